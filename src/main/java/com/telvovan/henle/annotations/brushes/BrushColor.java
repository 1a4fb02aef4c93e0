/*
 * Wraps a color resource id for the toolbar palette, with a flag that asks for a black selection
 * mark and a mutable selected flag. Equality and hash use only the resource id, so two entries
 * with the same id are equal whatever their flags.
 */
package com.telvovan.henle.annotations.brushes;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class BrushColor {

    @ColorRes
    private final int color;
    private final boolean isWhite;
    private boolean isSelected;

    public BrushColor(@ColorRes int resColor) {
        this.color = resColor;
        isWhite = false;
    }

    public BrushColor(@ColorRes int resColor, boolean isWhite, boolean initialValue) {
        this.color = resColor;
        this.isWhite = isWhite;
        this.isSelected = initialValue;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BrushColor that = (BrushColor) o;

        return color == that.color;
    }

    @Override
    public int hashCode() {
        return color;
    }

    /**
     * Resolves the stored resource id to a color int through the given context.
     */
    public int getColor(Context context) {
        return ContextCompat.getColor(context, color);
    }

    public boolean isWhite() {
        return isWhite;
    }
}
