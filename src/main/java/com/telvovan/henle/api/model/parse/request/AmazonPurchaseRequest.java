/*
 * Carries a product ID, receipt ID and user ID as one Gson request body; the Java field productID
 * is written under the JSON key productId.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AmazonPurchaseRequest implements Serializable {
    @SerializedName("productId") private String productID;
    @SerializedName("receiptId") private String receiptId;
    @SerializedName("userId") private String userId;


    public AmazonPurchaseRequest(String productID, String receiptId, String userId) {
        this.productID = productID;
        this.receiptId = receiptId;
        this.userId = userId;
    }
}
