/*
 * Text glyph annotation placed at an origin given in page fractions, drawn and boxed through the
 * tool's symbol paint. draw and getAdjustedBoundingBox place the glyph the same way, so the
 * selection box surrounds what is drawn. Dragging moves the origin, and adjustSize resets the font
 * size from the tool for the current zoom.
 */
package com.telvovan.henle.annotations.drawings;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telvovan.henle.annotations.PaintTool;
import com.telvovan.henle.annotations.SerializablePointF;
import com.telvovan.henle.api.model.score.AnnotationSymbol;

public class SymbolDrawing extends Drawing {
    private AnnotationSymbol symbol;
    private SerializablePointF origin;
    private String colorHex;
    private float fontSize;
    private float opacity;

    /**
     * Takes the tool's selected symbol, colour and opacity.
     */
    public SymbolDrawing(SerializablePointF origin, float fontSize, PaintTool paintTool) {
        this(paintTool.getSelectedSymbol(), origin, paintTool.getDrawHexColor(), fontSize, paintTool.getDrawOpacity());
    }

    public SymbolDrawing(AnnotationSymbol symbol, SerializablePointF origin, String colorHex, float fontSize, float opacity) {
        this.symbol = symbol;
        this.origin = origin;
        this.colorHex = colorHex;
        this.fontSize = fontSize;
        this.opacity = opacity;
    }

    public AnnotationSymbol getSymbol() {
        return symbol;
    }

    public void setSymbol(AnnotationSymbol symbol) {
        this.symbol = symbol;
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
    public void setColorHex(String color) {
        this.colorHex = color;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getFontSize() {
        return fontSize;
    }

    @Override
    protected void translate(float offsetX, float offsetY) {
        // Offsets come in page fractions, the units translateDrawing divides into.
        origin.offset(offsetX, offsetY);
    }

    @Override
    public void draw(Canvas canvas, PaintTool paintTool) {
        AnnotationSymbol symbol = getSymbol();
        if (symbol == null) {
            return;
        }

        Rect textBounds = paintTool.resetSymbolPaint(this);
        // Centres the glyph horizontally on the origin and puts its baseline half the text height
        // below it; width()/2 and height()/2 are integer divisions, so a width of 15 shifts by 7.
        canvas.drawText(symbol.getFontCharacter(), paintTool.fromOriginalX(origin.getX()) - textBounds.width() / 2, paintTool.fromOriginalY(origin.getY()) + textBounds.height() / 2, paintTool.getSymbolPaint());
    }

    @Override
    protected RectF getAdjustedBoundingBox(PaintTool paintTool) {
        // textBounds are relative to the text's start and baseline; padding is added to them and
        // they are then moved by the same start and baseline as in draw.
        Rect textBounds = paintTool.resetAndGetSymbolPaintBounds(this);
        float offsetX = paintTool.fromOriginalX(getOrigin().getX()) - textBounds.width() / 2;
        float offsetY = paintTool.fromOriginalY(getOrigin().getY()) + textBounds.height() / 2;

        RectF box = new RectF(textBounds);
        final float padding = paintTool.getBoundingBoxPadding();
        box.left -= padding;
        box.top -= padding;
        box.right += padding;
        box.bottom += padding;
        box.offset(offsetX, offsetY);
        return new RectF(box);
    }

    @Override
    protected void adjustSize(PaintTool tool, float touchpressZoom) {
        fontSize = tool.getSymbolFontSize(symbol, touchpressZoom);
    }
}
