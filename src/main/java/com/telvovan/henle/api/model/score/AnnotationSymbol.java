/*
 * Immutable description of one annotation symbol: a key, the font character that draws it, whether
 * it shows in the app, and two scale factors, one of them for the picker. Every field is final and
 * set once in the constructor. FingeringLayerDeserializer gets instances from
 * AnnotationSymbolCache and hands them to FingeringSymbolDrawing.
 */
package com.telvovan.henle.api.model.score;

import java.io.Serializable;

public class AnnotationSymbol implements Serializable {

    private final String key;
    private final String fontCharacter;
    private final boolean displayInApp;
    private final float scale;
    private final float scaleInPicker;

    public AnnotationSymbol(String key, String fontCharacter, boolean displayInApp, float scale, float scaleInPicker) {
        this.key = key;
        this.fontCharacter = fontCharacter;
        this.displayInApp = displayInApp;
        this.scale = scale;
        this.scaleInPicker = scaleInPicker;
    }

    public String getKey() {
        return key;
    }

    public String getFontCharacter() {
        return fontCharacter;
    }

    public boolean isDisplayInApp() {
        return displayInApp;
    }

    public float getScale() {
        return scale;
    }

    public float getScaleInPicker() {
        return scaleInPicker;
    }
}
