/*
 * Holds one margin per orientation as plain ints. A new instance, including one from getNewEmpty,
 * starts at 0 for both, and the setters accept any int without checking it.
 */
package com.telvovan.henle.api.model.score.score_user_data;

import java.io.Serializable;

/**
 * Horizontal stave margins in px, per orientation.
 */
public class StaveMargins implements Serializable {

    private int portrait;
    private int landscape;

    public static StaveMargins getNewEmpty() {
        return new StaveMargins();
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
