/*
 * Holds a credit package's size and price, and orders packages by credit count with the smallest
 * first.
 */
package com.telvovan.henle.api.model.credits;

import com.telvovan.henle.api.model.HenleModel;

public class Credit extends HenleModel<Credit> implements Comparable<Credit> {

    private int credits;
    private double price;

    public double getPrice() {
        return price;
    }

    public int getCredits() {
        return credits;
    }

    public String getReference() {
        return "com.telvovan.henle.credits." + credits;
    }

    @Override
    public int compareTo(final Credit another) {
        // Returning -1 for null puts every non-null credit ahead of a null one when sorting.
        if (another == null) {
            return -1;
        }
        return credits - another.credits;
    }
}
