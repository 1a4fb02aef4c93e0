/*
 * Request body that identifies one purchased part by its work variant HK and part reference, under
 * the keys workVariantHK and partReference.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoveTransferredPurchaseRequest implements Serializable {
    @SerializedName("workVariantHK") private String workVariantHK;
    @SerializedName("partReference") private String partReference;

    public RemoveTransferredPurchaseRequest(String hk, String ref) {
        workVariantHK = hk;
        partReference = ref;
    }
}
