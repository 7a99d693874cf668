/*
 * Checks RequestSigner.generateSignature against a reference built here from three lines: the
 * upper-cased method, the parameters sorted by name as key=value joined by &, and the key. A null
 * parameter map yields an empty middle line.
 */
package com.quarovex.live.data.source.http.request;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RequestSignerTest {

    /**
     * Takes the MD5 of the UTF-8 canonical text and writes it as 32 lowercase hex digits, with
     * %032x keeping leading zeros. It then Base64-encodes those hex characters, not the raw digest
     * bytes.
     */
    private static String expected(String canonical) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(canonical.getBytes(StandardCharsets.UTF_8));
        String hex = String.format("%032x", new BigInteger(1, md5));
        return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void signsUpperCasedMethodSortedParamsAndKey() throws Exception {
        Map<String, String> params = new HashMap<>();
        // b is put before a, so the expected "a=1&b=2" shows that the signer sorts the parameters
        // rather than relying on HashMap order.
        params.put("b", "2");
        params.put("a", "1");
        assertEquals(expected("GET\na=1&b=2\nK"), RequestSigner.generateSignature("get", params, "K"));
    }

    @Test
    public void nullParamsLeaveTheMiddleLineEmpty() throws Exception {
        assertEquals(expected("POST\n\nK"), RequestSigner.generateSignature("post", null, "K"));
    }
}
