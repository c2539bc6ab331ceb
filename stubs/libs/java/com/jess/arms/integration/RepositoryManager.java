// Stand-in for MVPArms (com.jess.arms): small working replacement, only the members this app calls.
package com.jess.arms.integration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// Retrofit on the configured base URL (built on first use), one cached instance per service interface.
public class RepositoryManager implements IRepositoryManager {
    private final String mBaseUrl;
    private final Gson mGson;
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(@Nullable String baseUrl, @NonNull Gson gson) {
        this.mBaseUrl = baseUrl;
        this.mGson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object cached = mServices.get(service);
        if (cached == null) {
            cached = retrofit().create(service);
            mServices.put(service, cached);
        }
        return service.cast(cached);
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            if (mBaseUrl == null) throw new IllegalStateException("No base URL configured (GlobalConfigModule.Builder#baseurl)");
            // The slash is appended here; Retrofit itself rejects a base URL whose path does not
            // end in a slash with an IllegalArgumentException.
            String url = mBaseUrl.endsWith("/") ? mBaseUrl : mBaseUrl + "/";
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
