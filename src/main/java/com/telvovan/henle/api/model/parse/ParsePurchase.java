/*
 * Gson model of a purchase record: part and sales unit references, an integer price, a type
 * string, the bought work variants with versions, and timestamps kept as raw strings.
 * isTransferred is the only derived value.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.VersionedHkModel;

import java.io.Serializable;
import java.util.List;

public class ParsePurchase implements Serializable {

    @SerializedName("partReference")
    private String partReference;

    /**
     * An int here, unlike the long price in Purchase.
     */
    @SerializedName("price")
    private int price;

    @SerializedName("type")
    private String type;

    @SerializedName("workVariants")
    private List<VersionedHkModel> workVariants;

    @SerializedName("salesUnitReference")
    private String salesUnitReference;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    public List<VersionedHkModel> getWorkVariants() {
        return workVariants;
    }

    public String getSalesUnitReference() {
        return salesUnitReference;
    }

    public String getPartReference() {
        return partReference;
    }

    public int getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getCreatedAt() {
        return createdAt;
    }
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * True only when type is exactly "transfer"; a null or differently cased type gives false.
     */
    public boolean isTransferred() {
        return "transfer".equals(type);
    }
}
