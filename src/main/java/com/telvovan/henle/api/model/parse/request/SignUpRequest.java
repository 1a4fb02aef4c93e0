/*
 * Immutable body of the signUpUser cloud function: e-mail, password and language, fixed at
 * construction and sent as JSON under those names.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpRequest implements Serializable {

    @SerializedName("email") private final String email;
    @SerializedName("password") private final String password;
    @SerializedName("language") private final String language;

    public SignUpRequest(String email, String password, String language) {
        this.email = email;
        this.password = password;
        this.language = language;
    }
}
