package com.telvovan.henle.api;

/**
 * Builds Retrofit services for one server.
 */
public interface ApiClient {

    <T> T api(Class<T> service);
}
