package com.samsung.concierge.data.net;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds each service's Retrofit: Rx 1 call adapter, the given Gson, OkHttp with the service's
 * interceptor, against the base URL (or the "concierge.backend" setting, see BaseUrls).
 */
final class Retrofits {

    private Retrofits() {
    }

    static Retrofit create(String baseUrl, Gson gson, Interceptor interceptor) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(BaseUrls.resolve(baseUrl))
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
