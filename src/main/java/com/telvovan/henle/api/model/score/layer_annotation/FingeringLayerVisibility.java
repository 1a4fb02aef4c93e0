/*
 * Pairs a string key with a list of integers named hiddenFingerings, and StaveAnnotations finds an
 * entry by its key. The constructor and the setter keep the list reference passed in, so later
 * changes to that list show here.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import java.io.Serializable;
import java.util.List;

public class FingeringLayerVisibility implements Serializable {

    private String key;

    private List<Integer> hiddenFingerings;

    public FingeringLayerVisibility(String key, List<Integer> hiddenFingerings) {
        this.key = key;
        this.hiddenFingerings = hiddenFingerings;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<Integer> getHiddenFingerings() {
        return hiddenFingerings;
    }

    public void setHiddenFingerings(List<Integer> hiddenFingerings) {
        this.hiddenFingerings = hiddenFingerings;
    }
}
