/*
 * Gson maps the JSON key clientSecret onto paymentIntent, and either field stays null when its key
 * is absent.
 */
package com.telvovan.henle.api.model.parse

import com.google.gson.annotations.SerializedName

data class StripeResponse(
        @SerializedName("clientSecret")
        var paymentIntent: String? = null,
        @SerializedName("publicKey")
        var publicKey: String? = null
)
