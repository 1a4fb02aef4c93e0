/*
 * Request body pairing a product ID with a purchase token. The JSON key here is productID, not
 * productId as in the Amazon request.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseRequest implements Serializable {

    @SerializedName("productID") private String productID;
    @SerializedName("purchaseToken") private String purchaseToken;

    public PurchaseRequest(String productID, String purchaseToken) {
        this.productID = productID;
        this.purchaseToken = purchaseToken;
    }
}
