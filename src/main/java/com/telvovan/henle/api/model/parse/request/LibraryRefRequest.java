/*
 * Library request that adds a list of sales unit references to the inherited user ID. The list is
 * stored as passed, not copied.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LibraryRefRequest extends BaseLibraryRequest {

    @SerializedName("salesUnitReferences") public List<String> salesUnitReferences;

    public LibraryRefRequest(String userId, List<String> salesUnitReferences) {
        super(userId);
        this.salesUnitReferences = salesUnitReferences;
    }
}
