/*
 * Request body naming one purchasable item, either a bundle or a work variant. Callers use the two
 * static factories, and each picks a subclass that fills exactly one of the two fields and leaves
 * the other null.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BuyableRequest implements Serializable {
    public static BuyableRequest forBundle(String bundle) {
        return new BundleBuyableRequest(bundle);
    }

    public static BuyableRequest forWorkVariant(String workvariant) {
        return new WorkVariantBuyableRequest(workvariant);
    }

    @SerializedName("bundle")
    private String bundle;
    @SerializedName("workvariant")
    private String workVariant;

    /**
     * Package-private, so code outside this package can only create instances through the two
     * factories.
     */
    BuyableRequest(String bundle, String workVariant) {
        this.bundle = bundle;
        this.workVariant = workVariant;
    }

    static class BundleBuyableRequest extends BuyableRequest {
        BundleBuyableRequest(String bundle) {
            super(bundle, null);
        }
    }
    static class WorkVariantBuyableRequest extends BuyableRequest {
        WorkVariantBuyableRequest(String workVariant) {
            super(null, workVariant);
        }
    }
}
