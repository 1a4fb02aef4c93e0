/*
 * Holds sort data for up to three nested bundle levels and turns it into a sort title and a
 * fixed-width position string for string comparison.
 */
package com.telvovan.henle.api.model.library;

import java.io.Serializable;
import java.util.Locale;

public class SortValue implements Serializable {
    private String parentParentBundleSortTitle;
    private int parentParentBundlePosition;
    private String parentBundleSortTitle;
    private int parentBundlePosition;
    private String bundleSortTitle;
    private int bundlePosition;

    public String getSortTitle() {
        // Picks the outermost level with a non-empty title, falling back to bundleSortTitle even
        // if that is null.
        if (parentParentBundleSortTitle != null && parentParentBundleSortTitle.length() > 0) {
            return parentParentBundleSortTitle;
        } else if (parentBundleSortTitle != null && parentBundleSortTitle.length() > 0) {
            return parentBundleSortTitle;
        } else {
            return bundleSortTitle;
        }
    }

    public String getSortPosition() {
        // Lists positions outermost first in three zero-padded slots and fills unused slots with
        // "000"; e.g. parent 2 and bundle 5 give "002_005_000".
        if (parentParentBundlePosition > 0) {
            return getFormattedInt(parentParentBundlePosition) + "_" + getFormattedInt(parentBundlePosition) + "_" + getFormattedInt(bundlePosition);
        } else if (parentBundlePosition > 0) {
            return getFormattedInt(parentBundlePosition) + "_" + getFormattedInt(bundlePosition) + "_" + getFormattedInt(0);
        } else {
            return getFormattedInt(bundlePosition) + "_" + getFormattedInt(0) + "_" + getFormattedInt(0);
        }
    }

    private String getFormattedInt(int value) {
        return String.format(Locale.UK, "%03d", value);
    }
}
