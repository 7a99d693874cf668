/*
 * Runs a JDK HttpServer on a loopback port, points the app's base URL at it and drives two
 * DataRepository calls through their callbacks. The server logs each request's method, URI, token
 * and sign headers. It answers the user path with a JSON user and every other path with status
 * 500. A successful call is checked field by field and against the expected signature, and a
 * failing one must reach onError. Setup must finish first, because the data-source singletons are
 * rebuilt there after the new address and token are in place.
 */
package com.quarovex.live.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.google.gson.Gson;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VisitorCountResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * A view model's call through DataRepository reaches a server on loopback, signed, and its answer
 * comes back parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryHttpTest {
    private HttpServer server;
    /**
     * Request lines are written by the server thread and read by the test, so each access is
     * synchronized on the list.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back when the base URL
        // is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " token="
                        + exchange.getRequestHeaders().getFirst("token") + " sign="
                        + exchange.getRequestHeaders().getFirst("sign"));
            }
            // Only this path answers successfully, so the visitor-count call below gets a 500.
            boolean known = exchange.getRequestURI().getPath().equals("/api/user/app/V1/users");
            byte[] body = (known ? "{\"code\":0,\"message\":\"ok\",\"data\":{\"uid\":7,\"name\":\"Ann\",\"gender\":1}}"
                    : "{\"code\":404}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(known ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("quarovex.api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Dropped so that the next getInstance calls build fresh instances after the base URL
        // property is set.
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        // The access token saved here is what the server should see in the token header and what
        // enters the signature.
        LocalDataSourceImpl.getInstance().saveUserInfo(
                new Gson().fromJson("{\"uid\":1,\"accessToken\":\"tok\"}", UserInfoEntity.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("quarovex.api.baseUrl");
        // Reset again so that a later test does not reuse an instance bound to this stopped
        // server.
        HttpDataSourceImpl.destroyInstance();
    }

    @Test
    public void signedRequestIsAnsweredAndParsedAndErrorsReachOnError() throws Exception {
        DataRepository repository = DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance());
        Object[] answer = new Object[1];
        repository.getUserInfo("V1", 7).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                answer[0] = response;
            }
        });
        BaseResponse<?> response = (BaseResponse<?>) await(answer);
        UserInfoEntity user = (UserInfoEntity) response.getData();
        assertTrue(response.isSuccess());
        assertEquals(7, user.getUid());
        assertEquals("Ann", user.getName());
        assertEquals(1, user.getGender());
        synchronized (seen) {
            // The expected sign joins method, query and token with newlines (here GET, uid=7 and
            // tok), then hashes them as sign does.
            assertEquals("GET /api/user/app/V1/users?uid=7 token=tok sign=" + sign("GET\nuid=7\ntok"), seen.get(0));
        }

        // A status other than 2xx ends in onError, on the main thread too.
        Object[] error = new Object[1];
        repository.getVisitorCount("V1").enqueue(new HttpCallback<BaseResponse<VisitorCountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<VisitorCountResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<VisitorCountResponse>> call, BaseResponse<VisitorCountResponse> r) {
                error[0] = "no error";
            }

            @Override
            public void onError(HttpCall<BaseResponse<VisitorCountResponse>> call, HttpError e) {
                error[0] = e;
            }
        });
        assertTrue(await(error) instanceof HttpError);
    }

    private static String sign(String canonical) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(canonical.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the digest non-negative and %032x pads it to 32 lowercase hex digits, so
        // leading zero bytes keep their place; the hex text, not the raw digest, is then
        // Base64-encoded.
        String hex = String.format("%032x", new BigInteger(1, md5));
        return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Answers reach the callback through the main looper; runs it until one has arrived.
     */
    private static Object await(Object[] slot) throws InterruptedException {
        // Runs at most 500 rounds of a 10 ms sleep and a main-looper drain, about five seconds,
        // before the assertion fails.
        for (int i = 0; i < 500 && slot[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(slot[0]);
        return slot[0];
    }
}
