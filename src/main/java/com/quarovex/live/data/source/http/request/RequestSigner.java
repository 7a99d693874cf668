/*
 * Builds an MD5-based signature for an HTTP request from its method, its parameters and a key.
 * generateSignature turns the map into "key=value" strings, sorts them and joins them with "&". It
 * puts the method, that query and the key on separate lines, hashes the text as UTF-8, and hands
 * the lowercase hex digest to ByteEncoder.encode, whose result is returned. Every member is static
 * and keeps no state between calls.
 */
package com.quarovex.live.data.source.http.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import unnamed.ByteEncoder;

public class RequestSigner
{
    private static String encoderByMd5(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes("UTF-8"));
        byte[] bytes = md5.digest();
        int i;
        StringBuffer buf = new StringBuffer();
        // Each byte becomes exactly two hex digits. A negative byte gets 256 added so it reads as
        // 0..255, and values under 16 get a leading "0", so byte -1 gives "ff" and byte 10 gives
        // "0a".
        for (int offset = 0; offset < bytes.length; offset++)
        {
            i = bytes[offset];
            if (i < 0)
            {
                i += 256;
            }
            if (i < 16)
            {
                buf.append("0");
            }
            buf.append(Integer.toHexString(i));
        }
        String signature = buf.toString().toLowerCase();
        return ByteEncoder.encode(signature.getBytes());
    }

    private static String generateRandom()
    {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    public static String generateSignature(String httpMethod, Map<String, String> params, String key) throws Exception
    {
        // The method is upper-cased first, so "get" with {b=2, a=1} and key k hashes
        // "GET\na=1&b=2\nk"; a null map leaves the middle line empty.
        String cQuery = httpMethod.toUpperCase() + "\n" + getCQS(getAllParams(params)) + "\n" + key;
        return encoderByMd5(cQuery);
    }

    private static String generateTimestamp()
    {
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return formatter.format(curDate);
    }

    private static List<String> getAllParams(Map<String, String> params)
    {
        List<String> allParams = new ArrayList<String>();
        if (params != null)
        {
            Iterator<String> keyPair = params.keySet().iterator();
            while (keyPair.hasNext())
            {
                String key = keyPair.next();
                // Keys and values are joined as they stand, without percent-encoding, and a null
                // value becomes the text "null".
                allParams.add(key + "=" + params.get(key));
            }
        }
        return allParams;
    }

    private static String getCQS(List<String> params)
    {
        // Sorts the list in place by the whole "key=value" text. "a=1" comes before "ab=2" because
        // '=' is below 'b', and uppercase keys sort before lowercase ones.
        Collections.sort(params, new ParamsComparator());
        String retStr = "";
        for (int i = 0; i < params.size(); i++)
        {
            retStr += params.get(i);
            if (i != params.size() - 1)
            {
                retStr += "&";
            }
        }
        return retStr;
    }

    private static String percentEncode(String value)
    {
        try
        {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding throws; the input then comes back unchanged.
        return value;
    }

    public static class ParamsComparator implements Comparator<String>
    {
        private ParamsComparator()
        {
        }

        @Override
        public int compare(String lhs, String rhs)
        {
            return lhs.compareTo(rhs);
        }
    }
}
