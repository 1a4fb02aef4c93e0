/*
 * Holds one spacing value per orientation as plain ints. A fresh instance from getNewEmpty or the
 * implicit constructor starts at 0 for both, and the setters store any int unchecked.
 */
package com.telvovan.henle.api.model.score.score_user_data;

import java.io.Serializable;

/**
 * Vertical space between staves in px, per orientation.
 */
public class StaveSpacing implements Serializable {

    private int portrait;
    private int landscape;

    public static StaveSpacing getNewEmpty() {
        return new StaveSpacing();
    }

    public int getPortrait() {
        return portrait;
    }

    public void setPortrait(int portrait) {
        this.portrait = portrait;
    }

    public int getLandscape() {
        return landscape;
    }

    public void setLandscape(int landscape) {
        this.landscape = landscape;
    }
}
