/*
 * Holds one fingering layer title, listed in ScoreMetadata. The setter is package-private, so only
 * this package can change it.
 */
package com.telvovan.henle.api.model.score;

import java.io.Serializable;

public class FingeringLayerTitle implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }
}
