/*
 * Pairs an annotation layer with the key and part of the work variant it belongs to, in a form
 * Gson writes and reads as a share file. The layer is stored under the JSON name "annotation" and
 * the key and part sit in a nested score object.
 */
package com.telvovan.henle.splash;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;

public class AnnotationShare {

    @SerializedName("annotation")
    private AnnotationLayer annotationLayer;

    private Score score;

    /**
     * Copies the part and key at construction, so later changes to the library work variant are
     * not seen here.
     */
    public AnnotationShare(AnnotationLayer annotationLayer, LibraryWorkVariant libraryWorkVariant) {
        this.annotationLayer = annotationLayer;
        score = new Score();
        score.setWorkVariantPart(libraryWorkVariant.getPart());
        score.setWorkVariantHenleKey(libraryWorkVariant.getHk());
    }

    public AnnotationLayer getAnnotationLayer() {
        return annotationLayer;
    }

    public String getWorkVariantHk() {
        return score.workVariantHenleKey;
    }

    public String getWorkVariantPart() {
        return score.workVariantPart;
    }

    /**
     * For example, key "K1" and part "p" give "K1-p". A null part gives "K1-null".
     */
    public String getWorkVariantHkWithPart() {
        return score.workVariantHenleKey + "-" + score.workVariantPart;
    }

    private class Score {
        private String workVariantHenleKey;
        private String workVariantPart;

        public void setWorkVariantPart(String workVariantPart) {
            this.workVariantPart = workVariantPart;
        }

        public void setWorkVariantHenleKey(String workVariantHenleKey) {
            this.workVariantHenleKey = workVariantHenleKey;
        }
    }
}
