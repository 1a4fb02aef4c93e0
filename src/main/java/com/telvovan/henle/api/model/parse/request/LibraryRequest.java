/*
 * Library request for one page of results: the caller gives the page number, and the page size is
 * fixed at 1000.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

public class LibraryRequest extends BaseLibraryRequest {

    @SerializedName("pageSize") public final int pageSize = 1000;
    @SerializedName("page") public int page;

    public LibraryRequest(String userId, int page) {
        super(userId);
        this.page = page;
    }
}
