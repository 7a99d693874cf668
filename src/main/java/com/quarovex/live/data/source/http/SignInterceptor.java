package com.quarovex.live.data.source.http;

import androidx.annotation.NonNull;

import com.quarovex.live.data.source.http.request.RequestSigner;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request the way RequestSigner says: the method, the sorted query parameters and the
 * signed-in user's access token as the key. The token goes in the "token" header (left out when
 * no one is signed in, and the key is then empty), the signature in the "sign" header.
 */
public class SignInterceptor implements Interceptor {
    static final String HEADER_TOKEN = "token";
    static final String HEADER_SIGN = "sign";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        String token = user != null && user.getAccessToken() != null ? user.getAccessToken() : "";

        HttpUrl url = request.url();
        Map<String, String> params = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String sign;
        try {
            sign = RequestSigner.generateSignature(request.method(), params, token);
        } catch (Exception e) {
            throw new IOException("Cannot sign " + url, e);
        }

        Request.Builder builder = request.newBuilder().header(HEADER_SIGN, sign);
        if (!token.isEmpty()) {
            builder.header(HEADER_TOKEN, token);
        }
        return chain.proceed(builder.build());
    }
}
