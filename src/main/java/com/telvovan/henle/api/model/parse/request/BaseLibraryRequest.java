/*
 * Base for the library request bodies, holding the user ID that each subclass passes in and Gson
 * writes as userId.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BaseLibraryRequest implements Serializable {

    @SerializedName("userId")
    public String userId;

    public BaseLibraryRequest(String userId) {
        this.userId = userId;
    }
}
