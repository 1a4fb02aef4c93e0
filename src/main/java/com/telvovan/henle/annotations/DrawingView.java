/*
 * A custom Android view that paints annotation drawings and fingering marks over a score page and
 * turns touch gestures into new symbols, text anchors and freehand paths, or into selecting,
 * dragging and deleting existing drawings. onTouchEvent records the down point and dispatches by
 * mode to drawPathActionMove and drawPathActionUp. Those methods share gesture state (the live
 * preview path, the stroke lines collected so far, the last path drawing and the current
 * selection) and call invalidate so onDraw repaints. Each add or remove is mirrored in
 * UndoRedoManager, and the listener is told the new stack sizes. setOnDrawingDrawnListener and
 * setStaveVO (or setStaveBounds) must run before the first drawing is added, because add
 * dereferences the listener field and placement reads the stave bounds.
 */
package com.telvovan.henle.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovan.henle.annotations.brushes.Brush;
import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.annotations.drawings.FingeringSymbolDrawing;
import com.telvovan.henle.annotations.drawings.MaskDrawing;
import com.telvovan.henle.annotations.drawings.PathDrawing;
import com.telvovan.henle.annotations.drawings.SvgPath;
import com.telvovan.henle.annotations.drawings.SymbolDrawing;
import com.telvovan.henle.annotations.drawings.TextDrawing;
import com.telvovan.henle.api.model.score.AnnotationSymbol;
import com.telvovan.henle.api.model.score.Bound;
import com.telvovan.henle.api.model.score.HitArea;
import com.telvovan.henle.api.model.score.layer_annotation.FingeringLayerVisibility;
import com.telvovan.henle.score.StaveVO;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {
    /**
     * A gesture counts as a drag only once it leaves the down point by 10 px on either axis; after
     * that, steps smaller than 3 px on both axes are ignored to limit point count and jitter.
     */
    private static final float START_MOVE_DETECT_THRESHOLD = 10;
    private static final float MIN_MOVE_THRESHOLD = 3;

    public enum Mode {SYMBOL, TEXT, PATH, TOUCH_DISABLED}

    /**
     * Starts as TOUCH_DISABLED, which passes events to View and hides bounding boxes in onDraw.
     */
    private Mode mode;
    /**
     * Live preview of the stroke being drawn, in view pixels; it is only painted, never stored,
     * and is replaced once a stroke is committed.
     */
    private Path currentPath;
    private PaintTool paintTool;
    /**
     * All lines of the path drawing being built; several strokes started inside the previous
     * path's bounds accumulate here so they become one PathDrawing.
     */
    private List<List<SerializablePointF>> currentPathLines;
    /**
     * Position of the last ACTION_DOWN; later steps use it to decide what was tapped or where a
     * drag began, even after the finger has moved.
     */
    private float downX;
    private float downY;
    private List<Drawing> drawings;
    private List<Drawing> fingerings;
    private List<HitArea> hitAreas;
    /**
     * The PathDrawing most recently committed; new strokes that begin inside it are merged into
     * it, and clearing it forces the next stroke to start a separate drawing.
     */
    private PathDrawing previousPathDrawing;
    /**
     * Drawing shown with a highlighted bounding box; drags move it and a tap on its cross area
     * deletes or hides it.
     */
    private Drawing selectedDrawing;
    /**
     * Last point that passed the move threshold; drag deltas and curve control points are measured
     * from it.
     */
    private float previousX;
    private float previousY;
    private List<SerializablePointF> currentLinePoints;
    /**
     * True once the current gesture has passed START_MOVE_DETECT_THRESHOLD; reset on ACTION_UP and
     * ACTION_CANCEL.
     */
    private boolean isMovingFinger;
    /**
     * Wrapped in Optional so callers may pass null, but the field itself stays null until
     * setOnDrawingDrawnListener is called.
     */
    private Optional<OnDrawingDrawnListener> onDrawingDrawnListener;
    private List<Bound> staveBounds;
    private UndoRedoManager undoRedoManager;
    /**
     * Indexes into fingerings of marks the user has hidden; fingerings are hidden by position
     * rather than removed from their list.
     */
    private List<Integer> hiddenFingerings;

    public DrawingView(final Context context) {
        this(context, null);
    }

    public DrawingView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so setup runs once for every construction path.
     */
    public DrawingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        undoRedoManager = new UndoRedoManager();
        currentPath = new Path();
        mode = Mode.TOUCH_DISABLED;
        downX = 0;
        downY = 0;
        drawings = new ArrayList<>();
        fingerings = new ArrayList<>();
        hiddenFingerings = new ArrayList<>();
        isMovingFinger = false;
        paintTool = new PaintTool(getContext());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The view size is pushed to paintTool on every frame so its coordinate conversions follow
        // layout changes.
        paintTool.setViewSize(getWidth(), getHeight());

        for (final Drawing fingering : fingerings) {
            // Hidden state is recomputed from the index list each frame, so undo or redo changes
            // to hiddenFingerings show on the next repaint.
            fingering.setHidden(hiddenFingerings.contains(fingerings.indexOf(fingering)));
            fingering.draw(canvas, paintTool);
            if (mode != Mode.TOUCH_DISABLED) {
                fingering.drawBoundingBox(canvas, paintTool, fingering == selectedDrawing);
            }
        }

        // Drawings are painted after fingerings, so user annotations appear on top; this matches
        // detectTouchedDrawing checking drawings first.
        for (final Drawing drawing : drawings) {
            drawing.draw(canvas, paintTool);
            if (mode != Mode.TOUCH_DISABLED) {
                drawing.drawBoundingBox(canvas, paintTool, drawing == selectedDrawing);
            }
        }

        if (hitAreas != null) {
            for (final HitArea hitArea : hitAreas) {
                // Hit-area rectangles are converted to pixels of the background image and then
                // offset by its left and top inside the view.
                final float[] coordinates = hitArea.getRect()
                        .getCoordinates(paintTool.getWidth(), paintTool.getHeight());
                canvas.drawRoundRect(paintTool.getLeft() + coordinates[0], paintTool.getTop() + coordinates[1],
                        paintTool.getLeft() + coordinates[2], paintTool.getTop() + coordinates[3],
                        paintTool.getHitAreaRadius(), paintTool.getHitAreaRadius(), paintTool.getHitAreasPaint());
            }
        }

        // The stroke in progress is painted last, above everything else.
        canvas.drawPath(currentPath, paintTool.getDrawPaint());
    }

    private void addPathDrawing() {
        // Removing the old drawing and re-adding one rebuilt from all collected lines keeps a
        // multi-stroke path as a single drawing; both steps go through the undo manager.
        if (previousPathDrawing != null) {
            remove(previousPathDrawing);
        }
        final SvgPath svgPath = new SvgPath(currentPathLines, paintTool.getWidth(),
                paintTool.getHeight(), paintTool.getLeft(), paintTool.getTop());
        previousPathDrawing = new PathDrawing(svgPath, paintTool);
        add(previousPathDrawing);
    }

    /**
     * Called after the text input dialog; the text is anchored at the tap that opened it, because
     * downX and downY still hold that position.
     */
    public void addTextDrawing(final String text) {
        final SerializablePointF point = paintTool.toOriginalPointF(downX, downY);
        add(new TextDrawing(text, point, paintTool.getTextFontSize(getStaveRatio(downY)), paintTool));
        invalidate();
    }

    private void add(final Drawing drawing) {
        drawings.add(drawing);
        undoRedoManager.add(drawing);
        activateOrDeactivateUndoRedo();
    }

    private void remove(final Drawing drawing) {
        drawings.remove(drawing);
        undoRedoManager.remove(drawing);
        activateOrDeactivateUndoRedo();
    }

    private void addSymbolDrawing() {
        final SerializablePointF point = paintTool.toOriginalPointF(downX, downY);
        add(new SymbolDrawing(point, paintTool.getSymbolFontSize(getStaveRatio(downY)), paintTool));
    }

    /**
     * Picks the first stave whose bottom plus half its height, in view pixels, lies at or below
     * the touch. Example: top 0, page height 1000, bound y 0.1 and height 0.2 give a limit of 400,
     * so a touch at y 350 returns 0.2. Touches below every stave fall back to the last stave. The
     * fallback is evaluated eagerly, so staveBounds must be non-empty.
     */
    private float getStaveRatio(final float touchDownY) {
        return Stream.of(staveBounds)
                .filter(bound -> touchDownY <= paintTool.getTop() + ((bound.getY() + bound.getHeight() + bound.getHeight() / 2.0) * paintTool.getHeight()))
                .findFirst()
                .orElse(staveBounds.get(staveBounds.size() - 1))
                .getHeight()
                .floatValue();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final float eventX = event.getX();
        final float eventY = event.getY();

        // The down point is stored in every mode, including TOUCH_DISABLED.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = eventX;
            downY = eventY;
        }

        switch (mode) {
            case TOUCH_DISABLED:
                return super.onTouchEvent(event);

            case SYMBOL:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A symbol is placed as soon as the finger touches; the listener is
                        // notified only on release.
                        addSymbolDrawing();
                        invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        onDrawingDrawnListener.ifPresent(OnDrawingDrawnListener::symbolDrawn);
                        break;
                    default:
                }
                break;

            // Text and path modes share gesture handling. In text mode a drag only moves the
            // selection, and a tap on empty space asks for text input.
            case TEXT:
            case PATH:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        drawPathActionMove(eventX, eventY);
                        break;
                    case MotionEvent.ACTION_UP:
                        drawPathActionUp(eventX, eventY);
                        onDrawingDrawnListener.ifPresent(OnDrawingDrawnListener::pathDrawn);
                        break;
                    default:
                }
                break;
            default:
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isMovingFinger = false;
        }
        // Returning true keeps the remaining events of the gesture coming to this view.
        return true;
    }

    private void drawPathActionMove(final float eventX, final float eventY) {
        // Once dragging, each step either moves the selection by the step delta or extends the
        // stroke.
        if (isMovingFinger) {
            final float dx = Math.abs(eventX - previousX);
            final float dy = Math.abs(eventY - previousY);
            if (dx >= MIN_MOVE_THRESHOLD || dy >= MIN_MOVE_THRESHOLD) {
                switch (mode) {
                    case TEXT:
                        if (selectedDrawing != null) {
                            selectedDrawing.translateDrawing(eventX - previousX, eventY - previousY, paintTool, getStaveRatio(eventY));
                        }
                        break;
                    case PATH:
                        if (selectedDrawing == null) {
                            // Quadratic curve with the previous point as control point, ending at the midpoint
                            currentPath.quadTo(previousX, previousY, (eventX + previousX) / 2, (eventY + previousY) / 2);
                            currentLinePoints.add(new SerializablePointF(eventX, eventY));
                        } else {
                            // After a drag moves a drawing, the next stroke must not merge into
                            // the old path.
                            previousPathDrawing = null;
                            selectedDrawing.translateDrawing(eventX - previousX, eventY - previousY, paintTool, getStaveRatio(eventY));
                        }
                        break;
                    default:
                }
                previousX = eventX;
                previousY = eventY;
            }
        } else {
            final float dx = Math.abs(eventX - downX);
            final float dy = Math.abs(eventY - downY);
            // Example: down at (100,100); a move to (105,108) is ignored, while a move to
            // (111,100) starts the drag with (111,100) as the previous point.
            if (dx >= START_MOVE_DETECT_THRESHOLD || dy >= START_MOVE_DETECT_THRESHOLD) {
                isMovingFinger = true;
                previousX = eventX;
                previousY = eventY;
                if (selectedDrawing != null && !selectedDrawing.contains(downX, downY, paintTool)) {
                    selectedDrawing = null;
                }
                switch (mode) {
                    case TEXT:
                        if (selectedDrawing != null && !selectedDrawing.contains(downX, downY, paintTool)) {
                            selectedDrawing = null;
                        }
                        break;
                    case PATH:
                        // A drag that starts inside the selection moves it, so no stroke is
                        // started.
                        if (selectedDrawing != null && selectedDrawing.contains(downX, downY, paintTool)) {

                            // noop

                        } else if (previousPathDrawing == null && selectedDrawing == null) {
                            drawInNewPath(eventX, eventY);
                        } else if (previousPathDrawing == null) {
                            // Reached only with a selection that does not contain the down point,
                            // so the selection is dropped and a fresh drawing begins.
                            if (!selectedDrawing.contains(downX, downY, paintTool)) {
                                selectedDrawing = null;
                                drawInNewPath(eventX, eventY);
                            }
                        } else if (selectedDrawing != null) {
                            // A drag that starts inside the last path adds a line to it; starting
                            // elsewhere begins a separate path drawing.
                            if (previousPathDrawing.contains(downX, downY, paintTool)) {
                                selectedDrawing = null;
                                drawInPreviousPath(eventX, eventY);
                            } else {
                                selectedDrawing = null;
                                previousPathDrawing = null;
                                drawInNewPath(eventX, eventY);
                            }
                        } else {
                            if (previousPathDrawing.contains(downX, downY, paintTool)) {
                                drawInPreviousPath(eventX, eventY);
                            } else {
                                previousPathDrawing = null;
                                drawInNewPath(eventX, eventY);
                            }
                        }
                        break;
                    default:
                }
            }
        }
        invalidate();
    }

    private void drawPathActionUp(final float eventX, final float eventY) {
        if (isMovingFinger) {
            switch (mode) {
                case TEXT:
                    break;
                case PATH:
                    // A finished stroke is committed with its final point, and the preview is
                    // cleared because the stroke is now painted by the stored drawing.
                    if (selectedDrawing == null) {
                        currentLinePoints.add(new SerializablePointF(eventX, eventY));
                        currentPathLines.add(currentLinePoints);
                        addPathDrawing();
                        currentPath = new Path(); // Forget previous strokes
                    }
                    break;
                default:
            }
        } else {
            // Without a drag the gesture is a tap: it selects, deselects, deletes, or in path mode
            // places a one-point line.
            final Drawing touchedDrawing = detectTouchedDrawing(eventX, eventY);
            if (selectedDrawing == null) {
                // There is no selected drawing
                if (touchedDrawing == null) {
                    // The touched drawing is null, draw!
                    switch (mode) {
                        case TEXT:
                            onDrawingDrawnListener.ifPresent(OnDrawingDrawnListener::showTextInputDialog);
                            break;
                        case PATH:
                            // A tap inside the last path adds a dot to that drawing; elsewhere it
                            // starts a new drawing holding only the dot.
                            if (previousPathDrawing != null && previousPathDrawing.contains(downX, downY, paintTool)) {
                                drawInPreviousPath(downX, downY);
                            } else {
                                previousPathDrawing = null;
                                drawInNewPath(downX, downY);
                            }
                            currentPathLines.add(currentLinePoints);
                            addPathDrawing();
                            break;
                        default:
                    }
                } else {
                    // The touched drawing is not null, select it!
                    selectedDrawing = touchedDrawing;
                }
            } else {
                // There is a selected drawing
                if (selectedDrawing.crossBoundingBoxContains(downX, downY, paintTool)) {
                    // User removes a symbol
                    if (selectedDrawing instanceof MaskDrawing || selectedDrawing instanceof FingeringSymbolDrawing) {
                        // Fingering marks are hidden by index and only dropped from the undo
                        // history; other drawings are removed from the list outright.
                        hiddenFingerings.add(fingerings.indexOf(selectedDrawing));
                        undoRedoManager.remove(selectedDrawing);
                        activateOrDeactivateUndoRedo();
                    } else {
                        remove(selectedDrawing);
                    }

                    // If the previous path has been deleted, forget it
                    if (previousPathDrawing == selectedDrawing) {
                        previousPathDrawing = null;
                    }

                    selectedDrawing = null;
                } else {
                    // User doesn't remove the symbol
                    if (touchedDrawing != selectedDrawing) {
                        // User selects another symbol or none (i.e. the backdrop)
                        selectedDrawing = null;
                    }
                }
            }
        }
        invalidate();
    }

    /**
     * Starts a new line at the given point while keeping the lines already collected, so the
     * result joins the existing path drawing.
     */
    private void drawInPreviousPath(final float eventX, final float eventY) {
        currentPath = new Path();
        currentLinePoints = new ArrayList<>();
        currentLinePoints.add(new SerializablePointF(eventX, eventY));
        currentPath.moveTo(eventX, eventY);
    }

    /**
     * Discards collected lines so the next committed drawing holds only strokes from here on.
     */
    private void drawInNewPath(final float eventX, final float eventY) {
        currentPathLines = new ArrayList<>();
        drawInPreviousPath(eventX, eventY);
    }

    public void setMode(final Mode mode) {
        this.mode = mode;
    }

    /**
     * Pushes the current undo and redo sizes at once so the caller's buttons match the state.
     */
    public void setOnDrawingDrawnListener(final OnDrawingDrawnListener onDrawingDrawnListener) {
        this.onDrawingDrawnListener = Optional.ofNullable(onDrawingDrawnListener);
        activateOrDeactivateUndoRedo();
    }

    private void activateOrDeactivateUndoRedo() {
        onDrawingDrawnListener.ifPresent(listener -> listener.onUndoStackSizeChange(undoRedoManager.getUndoSize()));
        onDrawingDrawnListener.ifPresent(listener -> listener.onRedoStackSizeChange(undoRedoManager.getRedoSize()));
    }

    public void setStaveBounds(final List<Bound> staveBounds) {
        this.staveBounds = staveBounds;
    }

    public void setBackgroundImageSize(final int width, final int height, final int left, final int top) {
        paintTool.setBackgroundImageSize(width, height, left, top);
    }

    public List<Drawing> getDrawings() {
        return drawings;
    }

    public List<Integer> getHiddenFingerings() {
        return hiddenFingerings;
    }

    /**
     * Uses the stave's own size as the background size.
     */
    public void setStaveVO(final StaveVO staveVO, final int left, final int top) {
        setStaveVO(staveVO, staveVO.getWidth(), staveVO.getHeight(), left, top);
    }

    /**
     * Loads a stave page: sizes and bounds first, then a zoom ratio from stave width over page
     * width (600 over 1200 gives 0.5), then its annotations and the hidden fingerings stored for
     * the selected fingering. Missing annotations or visibility data give empty lists.
     */
    public void setStaveVO(final StaveVO staveVO, final int width, final int height, final int left, final int top) {
        setBackgroundImageSize(width, height, left, top);

        setStaveBounds(staveVO.getStaveBounds());

        paintTool.checkZoomRation((float) staveVO.getWidth() / staveVO.getPageWidth());

        List<Drawing> drawings = new ArrayList<>();
        List<Integer> hiddenFingerings = new ArrayList<>();
        if (staveVO.getStaveAnnotations() != null) {
            drawings = staveVO.getStaveAnnotations().getDrawings();
            if (staveVO.getSelectedFingering() != null) {
                final FingeringLayerVisibility fingeringLayerVisibility = staveVO.getStaveAnnotations()
                        .getFingeringLayerVisibility(staveVO.getSelectedFingering().getHk());
                if (fingeringLayerVisibility != null) {
                    hiddenFingerings = fingeringLayerVisibility.getHiddenFingerings();
                }
            }
        }
        setDrawings(drawings, staveVO.getSelectedFingeringLayer(), hiddenFingerings);

        hitAreas = staveVO.getHitAreas();
    }

    /**
     * The given lists are stored by reference, so later edits in this view change the caller's
     * lists; null becomes a new empty list.
     */
    public void setDrawings(final List<Drawing> drawings,
                            final List<Drawing> fingerings,
                            final List<Integer> hiddenFingerings) {

        if (drawings == null) {
            this.drawings = new ArrayList<>();
        } else {
            this.drawings = drawings;
        }

        if (fingerings == null) {
            this.fingerings = new ArrayList<>();
        } else {
            this.fingerings = fingerings;
        }

        if (hiddenFingerings == null) {
            this.hiddenFingerings = new ArrayList<>();
        } else {
            this.hiddenFingerings = hiddenFingerings;
        }

        invalidate();
    }

    public void setZoomRatio(final float zoomRatio) {
        paintTool.setZoomRatio(zoomRatio);
    }

    /**
     * Drawings are scanned from last to first so the topmost painted one wins, and they take
     * priority over fingerings; hidden fingerings cannot be touched.
     */
    private Drawing detectTouchedDrawing(final float x, final float y) {
        if (!drawings.isEmpty()) {
            for (int i = drawings.size() - 1; i >= 0; i--) {
                final Drawing drawing = drawings.get(i);
                if (drawing.isTouched(x, y, paintTool)) {
                    return drawing;
                }
            }
        }

        if (!fingerings.isEmpty()) {
            for (final Drawing drawing : fingerings) {
                if (drawing.isTouched(x, y, paintTool) &&
                        !hiddenFingerings.contains(fingerings.indexOf(drawing))) {
                    return drawing;
                }
            }
        }

        return null;
    }

    /**
     * Clears the last path so a stroke in the new colour is not merged into a path drawn in the
     * old one; a selected drawing is recoloured immediately.
     */
    public void onColorSelected(final int color) {
        paintTool.onColorSelected(color);

        previousPathDrawing = null;
        if (selectedDrawing != null) {
            selectedDrawing.setColorHex(paintTool.getDrawHexColor());
            invalidate();
        }
    }

    /**
     * As with colours, a new brush ends merging into the last path. Only path drawings take the
     * new stroke width and opacity, and text brushes never change them.
     */
    public void onBrushSelected(final Brush brush) {
        paintTool.onBrushSelected(brush.getSize(), brush.getAlpha());

        previousPathDrawing = null;
        if (!brush.isText()) {
            if (selectedDrawing != null && selectedDrawing instanceof PathDrawing) {
                ((PathDrawing) selectedDrawing).setStrokeWidthInPt(paintTool.getStrokeWidthInPt());
                ((PathDrawing) selectedDrawing).setOpacity(paintTool.getDrawOpacity());
                invalidate();
            }
        }
    }

    public void setSelectedSymbol(final AnnotationSymbol annotationSymbol) {
        paintTool.setSelectedSymbol(annotationSymbol);
    }

    /**
     * The live lists are handed over so the manager can restore or remove drawings and hidden
     * indexes directly.
     */
    public void undo() {
        undoRedoManager.undo(hiddenFingerings, drawings, fingerings);
        activateOrDeactivateUndoRedo();
        invalidate();
    }

    public void redo() {
        undoRedoManager.redo(hiddenFingerings, drawings, fingerings);
        activateOrDeactivateUndoRedo();
        invalidate();
    }

    /**
     * Callbacks for finished gestures, text input requests and changes in undo or redo
     * availability.
     */
    public interface OnDrawingDrawnListener {
        void symbolDrawn();

        void showTextInputDialog();

        void pathDrawn();

        void onUndoStackSizeChange(final int size);

        void onRedoStackSizeChange(final int size);
    }
}
