/*
 * Purchase request body with hk, part and price, where the price is sent as a decimal string.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;

import java.io.Serializable;

public class MakePurchaseRequest implements Serializable {

    @SerializedName("hk") private String hk;
    @SerializedName("part") private String part;
    @SerializedName("price") private String price;

    public MakePurchaseRequest(String hk, String part, int price) {
        this.hk = hk;
        this.part = part;
        this.price = Integer.toString(price);
    }

    /**
     * Leaves price null, for callers that send no price.
     */
    public MakePurchaseRequest(String hk, String part) {
        this.hk = hk;
        this.part = part;
    }

    /**
     * Takes the part reference from the sales unit and narrows its long sales price to int before
     * formatting, so 1299 becomes "1299".
     */
    public MakePurchaseRequest(SimplifiedSalesUnit salesUnit) {
        this(salesUnit.getHk(), salesUnit.getPart().getReference(), (int) salesUnit.getSalesPrice());
    }

}
