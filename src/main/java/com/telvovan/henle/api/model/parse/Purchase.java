/*
 * Gson model of a purchase tied to a user: part and sales unit references, a long price, the
 * bought work variants with versions, and timestamps as raw strings. Unlike ParsePurchase it
 * carries the buyer and has no type.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.VersionedHkModel;

import java.io.Serializable;
import java.util.List;

public class Purchase implements Serializable {

    @SerializedName("partReference")
    private String partReference;

    /**
     * The buyer, read with this package's User model.
     */
    @SerializedName("user")
    private User user;

    @SerializedName("price")
    private long price;

    @SerializedName("workVariants")
    private List<VersionedHkModel> workVariants;

    @SerializedName("salesUnitReference")
    private String salesUnitReference;

    /**
     * Timestamps stay unparsed strings; callers parse them if they need times.
     */
    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    public User getUser() {
        return user;
    }

    public String getSalesUnitReference() {
        return salesUnitReference;
    }

    public String getPartReference() {
        return partReference;
    }

    public List<VersionedHkModel> getWorkVariants() {
        return workVariants;
    }

    public long getPrice() {
        return price;
    }

    public String getCreatedAt() {
        return createdAt;
    }
    public String getUpdatedAt() {
        return updatedAt;
    }

}
