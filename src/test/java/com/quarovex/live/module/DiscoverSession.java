/*
 * Starts the backend replacement on a free loopback port and sets the app's base URL property to
 * it. It then registers a user there and stores that user and the server's user config locally, as
 * registration leaves the app. call() sends one signed request over its own OkHttp client for
 * setup the app's screens do not do. waitUntil and tap drive the main looper and touch input for
 * screen tests. stop() shuts the server and clears the property.
 */
package com.quarovex.live.module;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.common.architecture.http.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.data.source.http.request.RequestSigner;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The backend replacement on loopback with the app pointed at it, and a user registered there and
 * signed in on the app's side, as registration leaves the app.
 */
public final class DiscoverSession {
    /**
     * Media type for the JSON part of the registration form.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    /**
     * A plain client with no interceptors, so call() adds the sign and token headers itself.
     */
    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    public final BackendServer server;
    public final UserInfoEntity me;

    public DiscoverSession() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("quarovex.api.baseUrl", server.url());
        // Drops the data-source singletons, so the app's next getInstance builds new ones instead
        // of reusing those from an earlier test.
        HttpDataSourceImpl.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        me = register("Ann");
        // The user is saved locally as the app's signed-in user. The config request below still
        // passes the token explicitly.
        LocalDataSourceImpl.getInstance().saveUserInfo(me);
        // The explicit type argument is needed because call's return type depends on T, which the
        // arguments alone don't fix.
        UserConfigResponse config = this.<UserConfigResponse>call("GET", "api/user/app/V1/user/config", me.getAccessToken(),
                null, UserConfigResponse.class).getData();
        LocalDataSourceImpl.getInstance().setUserConfig(config);
    }

    public void stop() {
        server.stop();
        System.clearProperty("quarovex.api.baseUrl");
        HttpDataSourceImpl.destroyInstance();
    }

    public UserInfoEntity register(String name) throws Exception {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setName(name);
        bean.setBirthday("2000-01-02");
        bean.setGender(1);
        // Registration sends the bean as JSON in a multipart form part named "data", with no file
        // name.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", null, RequestBody.create(gson.toJson(bean), JSON)).build();
        return this.<UserInfoEntity>call("POST", "api/user/app/V1/users", null, body, UserInfoEntity.class).getData();
    }

    /** One request signed as the app's SignInterceptor signs it. */
    public <T> BaseResponse<T> call(String method, String path, String token, RequestBody body, java.lang.reflect.Type data)
            throws Exception {
        HttpUrl url = HttpUrl.get(server.url() + path);
        // Only the URL's query parameters are signed. The body does not enter the signature.
        Map<String, String> params = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        Request.Builder request = new Request.Builder().url(url).method(method, body)
                .header("sign", RequestSigner.generateSignature(method, params, token == null ? "" : token));
        if (token != null) {
            request.header("token", token);
        }
        // Blocks until the server answers and reads the whole body as text.
        String answer = http.newCall(request.build()).execute().body().string();
        // getParameterized builds the type BaseResponse<data>, so Gson fills the data field with
        // the requested class instead of a map.
        return gson.fromJson(answer, TypeToken.getParameterized(BaseResponse.class, data).getType());
    }

    /** Runs the main looper until done holds, while the app's calls come back from the server. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 20 ms, about 4 s, then returns without failing, so the caller
        // must still assert its condition.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs callbacks that arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the middle of the view as its window shows it; the click it posts runs. */
    public static void tap(View target) {
        View root = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // For example, a 200 × 80 view at (0, 100) in the window is tapped at (100, 140).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        // The tap needs a visible view with height whose centre lies inside the root, or the touch
        // would land elsewhere.
        assertTrue(target.isShown() && target.getHeight() > 0 && y < root.getHeight());
        // A down and an up at the same point, 10 ms apart, make a tap. The click it posts runs on
        // the following idle.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
