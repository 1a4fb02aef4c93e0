/*
 * Area of the page given as an SvgPath in page fractions, scaled into the view and filled with the
 * tool's mask paint; it cannot be dragged, and its selection box is the path bounds converted to
 * view pixels and padded.
 */
package com.telvovan.henle.annotations.drawings;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.telvovan.henle.annotations.PaintTool;
import com.telvovan.henle.annotations.SerializablePointF;

public class MaskDrawing extends Drawing {
    private SvgPath svgPath;
    private boolean isHidden;

    public MaskDrawing(SvgPath svgPath) {
        this.svgPath = svgPath;
    }

    @Override
    public boolean hasFixedPosition() {
        return true;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    @Override
    public SerializablePointF getOrigin() {
        return null;
    }

    @Override
    public void draw(Canvas canvas, PaintTool tool) {
        if (!isHidden) {
            return;
        }

        Path scaledPath = svgPath.getPathScaled(tool.getWidth(), tool.getHeight(), tool.getLeft(), tool.getTop());
        canvas.drawPath(scaledPath, tool.getMaskPaint());
    }

    @Override
    public RectF getBoundingBox() {
        return svgPath.getBoundingBox();
    }

    @Override
    protected RectF getAdjustedBoundingBox(PaintTool tool) {
        // While hidden the box is null, so the base class neither hit-tests nor outlines the mask.
        if (isHidden) {
            return null;
        }

        RectF box = getBoundingBox();
        // Path bounds are page fractions; fromOriginalX/Y turn them into view pixels before the
        // padding is added on every side.
        float adjustedLeft = tool.fromOriginalX(box.left) - tool.getBoundingBoxPadding();
        float adjustedTop = tool.fromOriginalY(box.top) - tool.getBoundingBoxPadding();
        float adjustedRight = tool.fromOriginalX(box.right) + tool.getBoundingBoxPadding();
        float adjustedBottom = tool.fromOriginalY(box.bottom) + tool.getBoundingBoxPadding();
        return new RectF(adjustedLeft, adjustedTop, adjustedRight, adjustedBottom);
    }
}
