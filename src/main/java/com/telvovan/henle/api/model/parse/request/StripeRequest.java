/*
 * Body of the stripePaymentIntent function, filled through setters; credits stays 0 and email is
 * left out of the JSON until they are set.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StripeRequest implements Serializable {

    @SerializedName("credits") private int credits;
    @SerializedName("email") private String email;

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
