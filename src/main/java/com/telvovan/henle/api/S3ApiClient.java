package com.telvovan.henle.api;

import com.telvovan.henle.R;
import com.telvovan.henle.common.dagger.ComponentsManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the static content files (S3Api) at <server_address>/s3/.
 */
public class S3ApiClient implements ApiClient {

    private final Retrofit retrofit;

    public S3ApiClient() {
        String server = ComponentsManager.get().getAppComponent().context().getString(R.string.server_address);
        retrofit = new Retrofit.Builder()
                .baseUrl(server + "/s3/")
                .addConverterFactory(GsonConverterFactory.create(GsonWrapper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Override
    public <T> T api(Class<T> service) {
        return retrofit.create(service);
    }
}
