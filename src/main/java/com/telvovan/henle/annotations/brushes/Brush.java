/*
 * Holds one drawing tool for the brush toolbar: its icon resource, its stroke size and alpha read
 * from resources when it is built, whether it places text, and a selected flag that the toolbar
 * keeps exclusive across its brush list.
 */
package com.telvovan.henle.annotations.brushes;

import android.content.Context;

public class Brush {

    private boolean selected;
    private int imageResource;
    /**
     * Pixel size of the dimension resource, rounded to a whole number, so a 4.6px dimension is
     * stored as 5.0.
     */
    private float size;
    private int alpha;
    private final boolean isText;

    public Brush(Context context, int imageResId, int width, int alpha) {
        this(context, imageResId, width, alpha, false, false);

    }

    public Brush(Context context, int imageResId, int width, int alpha, boolean isText) {
        this(context, imageResId, width, alpha, isText, false);
    }

    public Brush(Context context, int imageResId, int width, int alpha, boolean isText, boolean initialValue) {
        this.imageResource = imageResId;
        this.selected = initialValue;
        this.size = Math.round(context.getResources().getDimension(width));
        this.alpha = context.getResources().getInteger(alpha);
        this.isText = isText;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public float getSize() {
        return size;
    }

    public int getAlpha() {
        return alpha;
    }

    public boolean isText() {
        return isText;
    }

}
