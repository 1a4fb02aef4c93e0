/*
 * Pairs a backend credit bundle with store product details, and exposes its price, product id and
 * credit count for display and sorting. The title is the bundle's credit count, captured as text
 * when the object is built. Product id, price and credits are read from the SkuInfo on each call.
 * Instances sort by price value.
 */
package com.telvovan.henle.common.services.credits;

import com.telvovan.henle.api.model.credits.Credit;

import java.io.Serializable;
import java.text.DecimalFormat;

public class CreditPurchase implements Serializable, Comparable<CreditPurchase> {

    private final String title;
    private final SkuInfo skuDetails;

    public CreditPurchase(Credit credit, SkuInfo googleSkuDetails) {
        this.title = String.valueOf(credit.getCredits());
        this.skuDetails = googleSkuDetails;
    }

    public String getProductId() {
        return skuDetails.getProductId();
    }

    public Double getPriceValue() {
        return skuDetails.getPriceValue();
    }

    public String getTitle() {
        return title;
    }

    public int getCredits() {
        return skuDetails.getCredits();
    }

    @Override
    public int compareTo(CreditPurchase other) {
        if (other == null) {
            return -1;
        } else {
            return (int) (this.getPriceValue() - other.getPriceValue());
        }
    }

    public String getFormattedPrice() {
        // Divides by 100 and then formats with grouping and at most two decimals, so 1299.0
        // becomes "12.99".
        DecimalFormat priceFormat = new DecimalFormat("#,###.##");
        return priceFormat.format(getPriceValue() / 100.0);
    }

    /**
     * A null price gives "0"; otherwise the fraction is dropped, so 4.99 becomes "4".
     */
    public String getStripePrice() {
        if (getPriceValue() == null) {
            return "0";
        } else {
            return String.valueOf(getPriceValue().intValue());
        }
    }

    public SkuInfo getSkuDetails() {
        return skuDetails;
    }

    public String getPriceForDisplay() {
        return skuDetails.getDisplayPrice();
    }

    /**
     * Store-side product data that a CreditPurchase reads from; it is Serializable so that it can
     * be serialized along with the purchase that holds it.
     */
    public interface SkuInfo extends Serializable {
        String getProductId();

        String getDisplayPrice();

        int getCredits();

        Double getPriceValue();

        boolean isStripePayment();
    }
}
