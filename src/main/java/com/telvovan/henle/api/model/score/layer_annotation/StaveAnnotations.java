/*
 * Annotations for one stave: its index, the drawings on it, and per-key visibility entries for
 * fingering layers. AnnotationLayer finds an instance by stave index, and both lists are held by
 * reference, as passed in or set.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.telvovan.henle.annotations.drawings.Drawing;

import java.io.Serializable;
import java.util.List;

public class StaveAnnotations implements Serializable {

    private int staveIndex;
    private List<Drawing> drawings;
    private List<FingeringLayerVisibility> fingeringLayerVisibilityList;

    public StaveAnnotations(int staveIndex, List<Drawing> drawings, List<FingeringLayerVisibility> fingeringLayerVisibilityList) {
        this.staveIndex = staveIndex;
        this.drawings = drawings;
        this.fingeringLayerVisibilityList = fingeringLayerVisibilityList;
    }

    public int getStaveIndex() {
        return staveIndex;
    }

    public void setStaveIndex(int staveIndex) {
        this.staveIndex = staveIndex;
    }

    public List<Drawing> getDrawings() {
        return drawings;
    }

    public void setDrawings(List<Drawing> drawings) {
        this.drawings = drawings;
    }

    public List<FingeringLayerVisibility> getFingeringLayerVisibilityList() {
        return fingeringLayerVisibilityList;
    }

    /**
     * Linear scan that returns the first entry whose key equals the argument, or null. It expects
     * the visibility list to be set and each entry to have a key, since equals is called on the
     * entry's key.
     */
    public FingeringLayerVisibility getFingeringLayerVisibility(String key) {
        for (FingeringLayerVisibility entry : fingeringLayerVisibilityList) {
            if (entry.getKey().equals(key)) {
                return entry;
            }
        }

        return null;
    }

    public void setFingeringLayerVisibilityList(List<FingeringLayerVisibility> fingeringLayerVisibilityList) {
        this.fingeringLayerVisibilityList = fingeringLayerVisibilityList;
    }
}
