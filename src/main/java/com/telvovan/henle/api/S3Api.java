package com.telvovan.henle.api;

import com.telvovan.henle.api.model.about.Versions;
import com.telvovan.henle.api.model.s3.FingeringResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Static content files, base <server_address>/s3/ (S3ApiClient).
 */
public interface S3Api {

    /**
     * e.g. fingering/WV101/piano_score/v3/r2.json -> {"fingering-authors":[...]}
     */
    @GET("fingering/{hk}/{part}/{version}/{revision}.json")
    Observable<FingeringResponse> fingering(@Path("hk") String hk, @Path("part") String part,
                                            @Path("version") String version, @Path("revision") String revision);

    /**
     * {"dev-version": n, "live-version": n}
     */
    @GET("about/versions.json")
    Observable<Versions> aboutVersions();
}
