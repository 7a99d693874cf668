package com.quarovex.live.data.source.http.service;

import com.common.architecture.base.BaseApplication;
import com.quarovex.live.data.source.http.SignInterceptor;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.HttpCall;

/**
 * Builds ServerApiService over OkHttp with Gson bodies and signed requests. The server is the one
 * named by the system property quarovex.api.baseUrl (for example http://127.0.0.1:8080/), else
 * DEFAULT_BASE_URL. Responses are cached in the app's cache folder, so the Cache-Control headers
 * of the service methods take effect.
 */
public class ServerApiServiceFactory implements ServiceFactory<ServerApiService> {
    public static final String BASE_URL_PROPERTY = "quarovex.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://api.service.example/";
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    @Override
    public ServerApiService create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(BaseApplication.getInstance().getCacheDir(), "http"), CACHE_SIZE))
                .addInterceptor(new SignInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addCallAdapterFactory(new HttpCall.AdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServerApiService.class);
    }

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
