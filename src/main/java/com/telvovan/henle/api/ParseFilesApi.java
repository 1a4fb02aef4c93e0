/*
 * Retrofit endpoints that fetch a score's file by name, relative to the base URL. One is parsed
 * into annotation layers and the other is returned as an unparsed response body.
 */
package com.telvovan.henle.api;

import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ParseFilesApi {

    @GET("{name}")
    Observable<LayersContainer> annotationLayers(
            @Path("name") String scoreName
    );

    @GET("{name}")
    Observable<ResponseBody> tempo(
            @Path("name") String scoreName
    );
}
