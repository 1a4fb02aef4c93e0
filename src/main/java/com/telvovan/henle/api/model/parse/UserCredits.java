/*
 * Gson model holding only a credit count, read from the "credits" key.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCredits implements Serializable {

    @SerializedName("credits")
    private long credits;

    public long getCredits() {
        return credits;
    }
}
