package com.callavel.shlingzhang.Network;

import android.os.Handler;
import android.os.Looper;

import com.callavel.shlingzhang.Tools.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client on Api.BASE_API for the whole app. Every request carries the current
 * Constant.TOKEN in the "token" header; it is read per request, so login and logout take effect at
 * once. Callbacks run on the main thread, where the screens they update live.
 */
public class ServiceManager {

    private static ServiceManager instance;
    private final Retrofit retrofit;

    private ServiceManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", Constant.TOKEN)
                        .build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_API)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public <T> T creat(Class<T> service) {
        return retrofit.create(service);
    }
}
