/*
 * Gson model of the signed-in user's profile: name, email, timestamps, verification and language.
 * A nested restrictedData block supplies the credit balance.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable  {


    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("emailVerified")
    private boolean emailVerified;

    @SerializedName("sessionToken")
    private boolean sessionToken;

    @SerializedName("language")
    private String language;

    @SerializedName("restrictedData")
    private RestrictedData restrictedData;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Reads credits from the nested restrictedData block, so it needs that block present in the
     * JSON.
     */
    public long getCreditBalance(){
       return restrictedData.credits;
    }

    public boolean isSessionToken() {
        return sessionToken;
    }

    /**
     * Nested block holding the credit count with its own timestamps; only credits is read, through
     * getCreditBalance.
     */
    public static class RestrictedData implements Serializable {
        @SerializedName("credits")
        private long credits;
        @SerializedName("createdAt")
        private String createdAt;

        @SerializedName("updatedAt")
        private String updatedAt;
    }
}
