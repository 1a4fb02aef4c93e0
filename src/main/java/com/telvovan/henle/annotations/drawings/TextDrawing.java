/*
 * Holds a text annotation (its string, top-left origin in original coordinates, font size, opacity
 * and hex colour) and renders it through a PaintTool. The PaintTool supplies the text paint, its
 * measured bounds and the mapping from original to screen coordinates, so draw and
 * getAdjustedBoundingBox place the text at the same screen point. Moving and resizing change the
 * stored origin and font size, which later draws read back.
 */
package com.telvovan.henle.annotations.drawings;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telvovan.henle.annotations.PaintTool;
import com.telvovan.henle.annotations.SerializablePointF;

public class TextDrawing extends Drawing {

    private String text;
    private float fontSize;
    private float opacity;
    private String colorHex;
    private SerializablePointF origin;

    /**
     * Colour and opacity are read from the tool once, at creation, so later tool changes do not
     * affect this drawing.
     */
    public TextDrawing(String text, SerializablePointF origin, float fontSize, PaintTool paintTool) {
        this(text, origin, paintTool.getDrawHexColor(), fontSize, paintTool.getDrawOpacity());
    }

    public TextDrawing(String text, SerializablePointF origin, String colorHex, float fontSize, float opacity) {
        this.text = text;
        this.origin = origin;
        this.colorHex = colorHex;
        this.fontSize = fontSize;
        this.opacity = opacity;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public SerializablePointF getOrigin() {
        return origin;
    }

    public String getOriginCoordinates() {
        return origin.getOriginalCoordinates();
    }

    public String getColorHex() {
        return colorHex;
    }

    @Override
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    @Override
    public void draw(Canvas canvas, PaintTool paintTool) {
        Rect bounds = paintTool.resetTextPaint(this);

        // drawText takes a baseline, so adding the text's bounds height lowers the baseline and
        // makes the origin act as the text's upper-left corner.
        canvas.drawText(
                getText(),
                paintTool.fromOriginalX(origin.getX()),
                paintTool.fromOriginalY(origin.getY()) + bounds.height(),
                paintTool.getTextPaint()
        );
    }

    @Override
    protected RectF getAdjustedBoundingBox(PaintTool paintTool) {
        Rect textPaintBounds = paintTool.resetAndGetTextPaintBounds(this);
        float translateX = paintTool.fromOriginalX(getOrigin().getX());
        float translateY = paintTool.fromOriginalY(getOrigin().getY()) + textPaintBounds.height();

        RectF textBounds = new RectF(textPaintBounds);

        // The box grows by the padding on every side before it moves to the same screen point used
        // by draw. For example, bounds from 0 to 50 wide with padding 4 span -4 to 54.
        float boundingBoxPadding = paintTool.getBoundingBoxPadding();
        textBounds.left -= boundingBoxPadding;
        textBounds.top -= boundingBoxPadding;
        textBounds.right += boundingBoxPadding;
        textBounds.bottom += boundingBoxPadding;

        textBounds.offset(translateX, translateY);
        return textBounds;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getOpacity() {
        return opacity;
    }

    @Override
    protected void translate(float translationX, float translationY) {
        // Shifts the stored origin in place, so any holder of the same point object sees the move.
        origin.offset(translationX, translationY);
    }

    @Override
    protected void adjustSize(PaintTool paintTool, float scaleFactor) {
        // The new size comes from the tool for this scale factor, not from multiplying the current
        // fontSize.
        fontSize = paintTool.getTextFontSize(scaleFactor);
    }

}
