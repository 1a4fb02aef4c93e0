package com.telvovan.henle.api;

/**
 * Retrofit client for the static content files (S3Api) at <server_address>/s3/.
 */
public class S3ApiClient extends HenleApiClient {

    public S3ApiClient() {
        super("/s3/");
    }
}
