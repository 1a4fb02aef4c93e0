/*
 * Request body asking for a score location by work variant, version and part.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreUriRequest implements Serializable {

    /**
     * Fixed at "live": the field is final with an initializer, so every instance sends the same
     * value.
     */
    @SerializedName("env") private final String env = "live";
    @SerializedName("workVariant") private String workVariant;
    @SerializedName("version") private int version;
    @SerializedName("part") private String part;

    public ScoreUriRequest(String workVariant, int version, String part) {
        this.workVariant = workVariant;
        this.version = version;
        this.part = part;
    }
}
