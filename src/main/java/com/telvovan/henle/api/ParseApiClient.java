package com.telvovan.henle.api;

import com.parse.ParseInstallation;
import com.parse.ParseUser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the Parse server: every request carries the app id, this installation's id
 * and, when a user is logged in (anonymous included), the session token. With functions set the answers are cloud
 * function answers, whose error bodies become ParseApiException; files answer plain bytes.
 */
public class ParseApiClient implements ApiClient {

    public static final String APP_ID = "YOUR_PARSE_APP_ID";

    private final Retrofit retrofit;

    public ParseApiClient(String baseUrl, boolean functions) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder()
                            .header("X-Parse-Application-Id", APP_ID)
                            .header("X-Parse-Installation-Id", ParseInstallation.getCurrentInstallation().getInstallationId());
                    ParseUser user = ParseUser.getCurrentUser();
                    if (user != null && user.getSessionToken() != null) {
                        request.header("X-Parse-Session-Token", user.getSessionToken());
                    }
                    Response response = chain.proceed(request.build());
                    if (functions && !response.isSuccessful()) {
                        String body = response.body() == null ? "" : response.body().string();
                        throw ParseApiClient.<RuntimeException>handOn(ParseApiException.from(response.code(), response.message(), body));
                    }
                    return response;
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonWrapper.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /** Throws a checked exception that an interceptor does not declare; Retrofit's Rx call passes it to onError. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E handOn(Throwable error) throws E {
        throw (E) error;
    }

    @Override
    public <T> T api(Class<T> service) {
        return retrofit.create(service);
    }
}
