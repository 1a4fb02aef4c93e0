/*
 * Records the outcome of opening a shared annotation layer: it wraps the AnnotationShare and marks
 * it as imported, not purchased or not downloaded. Each factory sets exactly one of the three
 * flags, and the others stay false. The hk, part and hk-with-part getters read straight through to
 * the wrapped share.
 */
package com.telvovan.henle.splash;

import com.telvovan.henle.api.model.store.HenleWorkVariant;

public class AnnotationImport {
    private AnnotationShare sharedLayer;
    private boolean isImported;
    private boolean isNotPurchased;
    private boolean isNotDownloaded;
    /**
     * Set only by notPurchased, so it is null for imported and not-downloaded results.
     */
    private HenleWorkVariant buyable;

    // prevent access
    AnnotationImport() {
    }

    /**
     * Keeps the store work variant so the caller can offer it for purchase.
     */
    public static AnnotationImport notPurchased(AnnotationShare share, HenleWorkVariant buyable) {
        AnnotationImport annotationImport = new AnnotationImport();
        annotationImport.sharedLayer = share;
        annotationImport.buyable = buyable;
        annotationImport.isNotPurchased = true;
        return annotationImport;
    }

    public static AnnotationImport imported(AnnotationShare share) {
        AnnotationImport annotationImport = new AnnotationImport();
        annotationImport.sharedLayer = share;
        annotationImport.isImported = true;
        return annotationImport;
    }

    public static AnnotationImport notDownloaded(AnnotationShare share) {
        AnnotationImport annotationImport = new AnnotationImport();
        annotationImport.sharedLayer = share;
        annotationImport.isNotDownloaded = true;
        return annotationImport;
    }

    public AnnotationShare getSharedLayer() {
        return sharedLayer;
    }

    public HenleWorkVariant getBuyable() {
        return buyable;
    }

    public boolean isImported() {
        return isImported;
    }

    public boolean isNotPurchased() {
        return isNotPurchased;
    }

    public boolean isNotDownloaded() {
        return isNotDownloaded;
    }

    /**
     * Delegates to the share, which joins key and part with a hyphen.
     */
    public String getHkWithPart() {
        return sharedLayer.getWorkVariantHkWithPart();
    }

    public String getHk() {
        return sharedLayer.getWorkVariantHk();
    }

    public String getPart() {
        return sharedLayer.getWorkVariantPart();
    }
}
