/*
 * Builds one Retrofit instance per client from the server_address string resource plus a path,
 * with Gson conversion from GsonWrapper and RxJava Observable call adapters; subclasses pick
 * another path of the same server.
 */
package com.telvovan.henle.api;

import com.telvovan.henle.R;
import com.telvovan.henle.common.dagger.ComponentsManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the catalogue API (HenleApi) at <server_address>/api/.
 */
public class HenleApiClient implements ApiClient {

    private final Retrofit retrofit;

    public HenleApiClient() {
        this("/api/");
    }

    /** A client for another path of the same server. */
    protected HenleApiClient(String path) {
        // This reads the context from the application component, so ComponentsManager must already
        // hold that component before any client is constructed.
        String server = ComponentsManager.get().getAppComponent().context().getString(R.string.server_address);
        retrofit = new Retrofit.Builder()
                .baseUrl(server + path)
                .addConverterFactory(GsonConverterFactory.create(GsonWrapper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Override
    public <T> T api(Class<T> service) {
        // Retrofit builds a new proxy for the interface on each call, so callers can keep the
        // returned service.
        return retrofit.create(service);
    }
}
