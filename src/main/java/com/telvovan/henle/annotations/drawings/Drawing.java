/*
 * Base for annotation drawings: subclasses draw themselves and may supply a bounding box in view
 * pixels through getAdjustedBoundingBox, which the shared code uses for hit tests, the selection
 * outline with its delete cross, and dragging. A null box means the drawing can't be hit, outlined
 * or dragged. translateDrawing works in view pixels but passes translate offsets divided by the
 * tool's width and height, so positions are kept as fractions of the page area, and
 * getBoundingBoxCorrection keeps moves inside the view.
 */
package com.telvovan.henle.annotations.drawings;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telvovan.henle.annotations.PaintTool;
import com.telvovan.henle.annotations.SerializablePointF;

import java.io.Serializable;

public abstract class Drawing implements Serializable {

    public abstract void draw(Canvas canvas, PaintTool paintTool);

    public abstract SerializablePointF getOrigin();

    protected RectF getAdjustedBoundingBox(PaintTool tool) {
        return null;
    }

    public RectF getBoundingBox() {
        return null;
    }

    protected boolean hasFixedPosition() {
        return false;
    }

    public void setHidden(boolean flag) {
        // optional
    }

    public void setColorHex(String color) {
        // optional
    }

    protected void translate(float offsetX, float offsetY) {
        // optional
    }

    protected void adjustSize(PaintTool tool, float touchpressZoom) {
        // optional
    }

    /**
     * Plain box test; PathDrawing overrides it with a test along the stroke.
     */
    public boolean isTouched(float x, float y, PaintTool tool) {
        RectF box = getAdjustedBoundingBox(tool);
        return box != null && box.contains(x, y);
    }

    public boolean contains(float x, float y, PaintTool paintTool) {
        RectF box = getAdjustedBoundingBox(paintTool);
        return box != null && box.contains(x, y);
    }

    public void drawBoundingBox(Canvas canvas, PaintTool tool, boolean showCross) {
        final RectF boundingBox = getAdjustedBoundingBox(tool);
        if (boundingBox == null) {
            return;
        }
        if (showCross) {
            canvas.drawRect(boundingBox, tool.getBoundingBoxSelectedPaint());
            Rect imageBounds = new Rect();
            RectF crossBox = getDeleteCrossBoundingBox(boundingBox, tool);
            crossBox.round(imageBounds);
            // Centres the cross image in its hit square: a hit size of 48 and an image size of 24
            // leave a margin of 12 on each side.
            int crossImageMargin = (int) (tool.getCrossHitAreaSize() - tool.getCrossImageSize()) / 2;
            imageBounds.set(imageBounds.left + crossImageMargin, imageBounds.top + crossImageMargin, imageBounds.right - crossImageMargin, imageBounds.bottom - crossImageMargin);
            tool.getCrossBitmap().setBounds(imageBounds);
            tool.getCrossBitmap().draw(canvas);
        } else {
            canvas.drawRect(boundingBox, tool.getBoundingBoxUnselectedPaint());
        }
    }

    /**
     * Needs a non-null adjusted box, since the cross square is built from its corners.
     */
    public boolean crossBoundingBoxContains(float x, float y, PaintTool tool) {
        final RectF boundingBox = getAdjustedBoundingBox(tool);
        RectF crossBoundingBox = getDeleteCrossBoundingBox(boundingBox, tool);
        return crossBoundingBox.contains(x, y);
    }

    /**
     * A square of hit-area size sitting above the box's top-right corner, shifted back into the
     * view when it would stick out.
     */
    private RectF getDeleteCrossBoundingBox(RectF boundingBox, PaintTool tool) {
        RectF crossBoundingBox = new RectF(boundingBox.right, boundingBox.top - tool.getCrossHitAreaSize(), boundingBox.right + tool.getCrossHitAreaSize(), boundingBox.top);
        float[] correction = getBoundingBoxCorrection(crossBoundingBox, tool);
        if (correction[0] != 0f || correction[1] != 0f) {
            crossBoundingBox.offset(correction[0], correction[1]);
        }
        return crossBoundingBox;
    }

    public void translateDrawing(float offsetX, float offsetY, PaintTool tool, float touchpressZoom) {
        if (hasFixedPosition()) {
            return;
        }
        final RectF boundingBox = getAdjustedBoundingBox(tool);

        if (boundingBox == null) {
            return;
        }

        adjustSize(tool, touchpressZoom);

        // A drawing already outside the view that still fits in it spends the whole step moving
        // back: view width 1000 and box right 1010 give correction -10, passed as -10 / tool
        // width, and the drag offset is dropped.
        float[] correction = getBoundingBoxCorrection(boundingBox, tool);

        // correct currently for wrong horizontal/vertical:
        if (correction[0] != 0 && boundingBox.width() <= tool.getViewWidth()) {
            translate(correction[0] / tool.getWidth(), 0f);
            return;
        }
        if (correction[1] != 0 && boundingBox.height() <= tool.getViewHeight()) {
            translate(0f, correction[1] / tool.getHeight());
            return;
        }

        // The move is tried on a copy; if it would leave the view, the edge is snapped to the
        // border instead: left 20 and offsetX -50 give new left -30 and correction 30, so the step
        // becomes -20 and the left edge stops at 0.
        RectF newBox = new RectF(boundingBox);
        newBox.offset(offsetX, offsetY);
        float[] newCorrection = getBoundingBoxCorrection(newBox, tool);

        float horizontalDirection;
        float verticalDirection;
        // snap to bounds if correction would cancel out translation

        if (boundingBox.width() > tool.getViewWidth()) {
            horizontalDirection = 0f;
        } else if (newCorrection[0] > 0) {
            horizontalDirection = -boundingBox.left;
        } else if (newCorrection[0] < 0) {
            horizontalDirection = tool.getViewWidth() - boundingBox.right;
        } else {
            horizontalDirection = offsetX;
        }

        if (boundingBox.height() > tool.getViewHeight()) {
            verticalDirection = 0f;
        } else if (newCorrection[1] > 0) {
            verticalDirection = -boundingBox.top;
        } else if (newCorrection[1] < 0) {
            verticalDirection = tool.getViewHeight() - boundingBox.bottom;
        } else {
            verticalDirection = offsetY;
        }

        if (horizontalDirection != 0 || verticalDirection != 0) {
            translate(horizontalDirection / tool.getWidth(), verticalDirection / tool.getHeight());
        }
    }

    /**
     * Returns {dx, dy} that bring the box back into the view, allowing 0.5 pixel of slack; right
     * is checked before left and top before bottom, so each axis gets one correction.
     */
    private float[] getBoundingBoxCorrection(RectF box, PaintTool tool) {
        final float maxTouchOffset = 0.5f;
        float[] correction = new float[]{0f, 0f};
        if (box.right > tool.getViewWidth() + maxTouchOffset) {
            correction[0] = tool.getViewWidth() - box.right;
        } else if (box.left < -maxTouchOffset) {
            correction[0] = -box.left;
        }
        if (box.top < -maxTouchOffset) {
            correction[1] = -box.top;
        }
        else if (box.bottom > tool.getViewHeight() + maxTouchOffset) {
            correction[1] = tool.getViewHeight() - box.bottom;
        }
        return correction;
    }
}
