/*
 * Each test starts its own backend server on a free port, creates users through the multipart
 * register endpoint, and then calls the profile, visitor, gold and Play order endpoints. Every
 * request goes through call. It reads the URL's query parameters, signs them with the method and
 * token through RequestSigner, and sends the token header only when a token is given. It then
 * parses the body into BaseResponse of the wanted type. register and gold are built on call.
 * Results are checked through the envelope's success flag and code, and the gold balance is read
 * again after each spend to show what changed.
 */
package backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.data.source.http.request.RequestSigner;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VisitorListResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The backend stand-in answered over HTTP the way the app's service calls it: requests signed by
 * the app's RequestSigner (as SignInterceptor does), bodies and answers in the app's beans.
 * DataRepository and HttpDataSourceImpl are still out of the build, so plain OkHttp calls stand
 * for them here.
 */
public class BackendServerTest {
    /**
     * Media type of the gold and order bodies and of the register form's data part.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so tests never clash on a fixed one. Every path
        // is appended to server.url() with no separator added here.
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        // Stops the server that setUp started for this test.
        server.stop();
    }

    @Test
    public void registeredUserIsFetchedAndTheirVisitorsRecorded() throws Exception {
        // The exact byte values do not matter: the bytes served back are compared one by one with
        // these.
        byte[] avatar = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        UserInfoEntity ann = register("Ann", avatar);
        assertNotNull(ann.getAccessToken());
        // The avatar field is a full URL that is fetched with no token or sign, and its body must
        // match the upload byte for byte.
        assertArrayEquals(avatar, http.newCall(new Request.Builder().url(ann.getAvatar()).build()).execute().body().bytes());

        BaseResponse<UserInfoEntity> self = call("GET", "api/user/app/V1/users?uid=" + ann.getUid(), ann.getAccessToken(),
                null, UserInfoEntity.class);
        assertTrue(self.isSuccess());
        assertEquals("Ann", self.getData().getName());
        // The gender is the 1 that register always sends.
        assertEquals(1, self.getData().getGender());

        UserInfoEntity bob = register("Bob", null);
        // Bob reading Ann's profile is what the visitor list below must show at its head.
        assertTrue(call("GET", "api/user/app/V1/users?uid=" + ann.getUid(), bob.getAccessToken(), null, UserInfoEntity.class).isSuccess());
        BaseResponse<VisitorListResponse> visitors = call("GET", "api/look/app/V1/list/look?page=1&size=20",
                ann.getAccessToken(), null, VisitorListResponse.class);
        assertEquals(bob.getUid(), visitors.getData().getResult().get(0).getUid());

        // A request whose signature does not match is refused in the envelope.
        Request forged = new Request.Builder().url(server.url() + "api/user/app/V1/users?uid=" + ann.getUid())
                .header("token", ann.getAccessToken()).header("sign", "forged").build();
        // The token is valid and only the sign is wrong. The refusal still arrives as a parseable
        // envelope with code 10001, so it is read without a typed data field.
        BaseResponse<?> refused = gson.fromJson(http.newCall(forged).execute().body().string(), BaseResponse.class);
        assertFalse(refused.isSuccess());
        assertEquals(10001, refused.getCode());
    }

    @Test
    public void spendingPastTheBalanceIsRefusedWithTheCodeTheAppHandles() throws Exception {
        String token = register("Cid", null).getAccessToken();
        long start = gold(token);
        BaseResponse<JsonElement> spent = call("POST", "api/asset/app/V1/user/gold", token,
                RequestBody.create("{\"gold\":30}", JSON), JsonElement.class);
        assertTrue(spent.isSuccess());
        // With a start of 100, for example, 70 must be left.
        assertEquals(start - 30, gold(token));

        // Asks for one more than remains: with a start of 100, 70 is left and this asks for 71.
        BaseResponse<JsonElement> refused = call("POST", "api/asset/app/V1/user/gold", token,
                RequestBody.create("{\"gold\":" + (start - 29) + "}", JSON), JsonElement.class);
        // HeartMatchViewModel and the unlock calls read 20000 as "balance not enough".
        assertEquals(20000, refused.getCode());
        // The refused spend leaves the balance where the first spend put it.
        assertEquals(start - 30, gold(token));

        // A Play purchase the server cannot verify grants nothing.
        BaseResponse<JsonElement> play = call("POST", "api/payment/app/V1/google/order/product", token,
                RequestBody.create("{\"productId\":101,\"receipt\":\"{}\",\"signature\":\"\"}", JSON), JsonElement.class);
        // The receipt is an empty object and the signature is empty, so nothing can be verified.
        // The unchanged balance shows that no gold was granted.
        assertFalse(play.isSuccess());
        assertEquals(start - 30, gold(token));
    }

    /**
     * Signs up with a fixed birthday and gender 1, sending the bean as a JSON part named data and
     * the avatar, when given, as a PNG part named image.
     */
    private UserInfoEntity register(String name, byte[] avatar) throws Exception {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setName(name);
        bean.setBirthday("2000-01-02");
        bean.setGender(1);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", null, RequestBody.create(gson.toJson(bean), JSON));
        if (avatar != null) {
            body.addFormDataPart("image", "avatar.png", RequestBody.create(avatar, MediaType.get("image/png")));
        }
        // There is no token yet, so call signs with an empty token and sends no token header.
        BaseResponse<UserInfoEntity> answer = call("POST", "api/user/app/V1/users", null, body.build(), UserInfoEntity.class);
        assertTrue(answer.isSuccess());
        return answer.getData();
    }

    private long gold(String token) throws Exception {
        // The data is an object whose gold field holds the balance as a long.
        return this.<JsonElement>call("GET", "api/asset/app/V1/user/gold", token, null, JsonElement.class).getData().getAsJsonObject().get("gold").getAsLong();
    }

    /** One request signed as the app's SignInterceptor signs it: method, query and token. */
    private <T> BaseResponse<T> call(String method, String path, String token, RequestBody body, Type data) throws Exception {
        HttpUrl url = HttpUrl.get(server.url() + path);
        Map<String, String> params = new HashMap<>();
        // Only query parameters go into the signature; the body plays no part. A repeated name
        // keeps just its first value, since queryParameter returns the first and the map holds one
        // entry per name.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        Request.Builder request = new Request.Builder().url(url).method(method, body)
                .header("sign", RequestSigner.generateSignature(method, params, token == null ? "" : token));
        if (token != null) {
            request.header("token", token);
        }
        // The try block closes the response once its body has been read.
        try (Response response = http.newCall(request.build()).execute()) {
            // getParameterized builds BaseResponse<data> at run time, so Gson fills getData() with
            // the requested class and not a generic map.
            return gson.fromJson(response.body().string(), TypeToken.getParameterized(BaseResponse.class, data).getType());
        }
    }
}
