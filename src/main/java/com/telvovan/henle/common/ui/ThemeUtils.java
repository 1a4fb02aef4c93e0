/*
 * Resolves a theme attribute of the given context into a color, a pixel size or a drawable. Each
 * method asks the theme for a one-element attribute array, reads index 0 and recycles the array
 * before returning, so every call stands alone.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;

@SuppressWarnings("WeakerAccess")
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * Falls back to 0, a fully transparent color, when the theme does not define the attribute.
     */
    @ColorInt
    public static int getColor(Context context, @AttrRes int colorAttribute) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{colorAttribute});
        int result = a.getColor(0, 0);
        a.recycle();
        return result;
    }

    public static int getDimensionPixelSize(Context context, @AttrRes int dimensionAttribute) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{dimensionAttribute});
        int result = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return result;
    }

    public static Drawable getDrawable(Context context, @AttrRes int drawableAttribute) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{drawableAttribute});
        // Gives null when the attribute is not set in the theme.
        Drawable result = a.getDrawable(0);
        a.recycle();
        return result;
    }
}
