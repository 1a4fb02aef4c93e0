/*
 * Freehand or slur stroke stored as an SvgPath in page fractions, with stroke width, colour and
 * opacity that the tool reads through resetPathPaint when drawing. Ordinary strokes are hit by
 * sampling points along the path and can be dragged, translate only accumulating an offset in the
 * SvgPath. Slurs are fixed: they have no adjusted box, never report a touch and ignore drags.
 */
package com.telvovan.henle.annotations.drawings;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.telvovan.henle.annotations.PaintTool;
import com.telvovan.henle.annotations.SerializablePointF;

import java.util.List;

public class PathDrawing extends Drawing {
    public static final String SLUR_STROKE_COLOR = "#000000";
    public static final float SLUR_STROKE_WIDTH = 0.9f;
    public static final float SLUR_OPACITY = 1f;

    private String colorHex;
    private float strokeWidthInPt;
    private float opacity;

    private SvgPath svgPath;
    private boolean isSlur;

    /**
     * Takes the tool's current stroke width, colour and opacity, so the stroke keeps the settings
     * in force when it was made; never a slur.
     */
    public PathDrawing(SvgPath svgPath, PaintTool paintTool) {
        this(svgPath, paintTool.getStrokeWidthInPt(), paintTool.getDrawHexColor(), paintTool.getDrawOpacity());
    }

    public PathDrawing(SvgPath svgPath, float strokeWidthInPt, String colorHex, float opacity) {
        this(svgPath, strokeWidthInPt, colorHex, opacity, false);
    }

    public PathDrawing(SvgPath svgPath, float strokeWidthInPt, String colorHex, float opacity, boolean isSlur) {
        this.svgPath = svgPath;
        this.strokeWidthInPt = strokeWidthInPt;
        this.colorHex = colorHex;
        this.opacity = opacity;
        this.isSlur = isSlur;
    }

    public float getStrokeWidthInPt() {
        return strokeWidthInPt;
    }

    public void setStrokeWidthInPt(float strokeWidthInPt) {
        this.strokeWidthInPt = strokeWidthInPt;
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

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * Maps opacity 0..1 to 0..255, truncating: 0.5 gives 127.
     */
    public int getAlpha() {
        return (int) (opacity * 255);
    }

    /**
     * Reading this writes any pending drag offset into the stored string (see
     * SvgPath.getTouchpressString).
     */
    public String getTouchpressPathString() {
        return svgPath.getTouchpressString();
    }

    public List<SerializablePointF> getShapePoints(float distanceBetweenPoints) {
        return svgPath.getShapePoints(distanceBetweenPoints);
    }

    @Override
    public RectF getBoundingBox() {
        return svgPath.getBoundingBox();
    }

    @Override
    public SerializablePointF getOrigin() {
        return null;
    }

    @Override
    protected void translate(float offsetX, float offsetY) {
        svgPath.addOffset(offsetX, offsetY);
    }

    /**
     * Path bounds in view pixels plus padding; null for slurs, which turns off the base class hit
     * test, outline and dragging.
     */
    @Override
    public RectF getAdjustedBoundingBox(PaintTool tool) {
        if (isSlur) {
            return null;
        }

        RectF box = getBoundingBox();
        float adjustedLeft = tool.fromOriginalX(box.left) - tool.getBoundingBoxPadding();
        float adjustedTop = tool.fromOriginalY(box.top) - tool.getBoundingBoxPadding();
        float adjustedRight = tool.fromOriginalX(box.right) + tool.getBoundingBoxPadding();
        float adjustedBottom = tool.fromOriginalY(box.bottom) + tool.getBoundingBoxPadding();
        return new RectF(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom);
    }

    @Override
    public boolean hasFixedPosition() {
        return isSlur;
    }

    @Override
    public void draw(Canvas canvas, PaintTool tool) {
        tool.resetPathPaint(this);
        Path scaledPath = svgPath.getPathScaled(tool.getWidth(), tool.getHeight(), tool.getLeft(), tool.getTop());
        canvas.drawPath(scaledPath, tool.getPathPaint());
    }

    @Override
    public boolean isTouched(float x, float y, PaintTool tool) {
        if (isSlur) {
            return false;
        }

        // The touch point goes to page fractions, the space the path points are in, and the path
        // is sampled every half touch radius along each contour; any sample strictly within the
        // radius counts, e.g. radius 0.02 samples every 0.01.
        float originalX = tool.toOriginalX(x);
        float originalY = tool.toOriginalY(y);

        List<SerializablePointF> shapePoints = getShapePoints(tool.getTouchRadiusRatio() / 2f);
        for (SerializablePointF shapePoint : shapePoints) {
            if (Math.pow((shapePoint.getX() - originalX), 2) + Math.pow((shapePoint.getY() - originalY), 2) < Math.pow(tool.getTouchRadiusRatio(), 2)) {
                return true;
            }
        }

        return false;
    }
}
