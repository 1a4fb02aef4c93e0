/*
 * Builds the annotation toolbar with a row of color swatches and a row of brush icons, both backed
 * by static lists that every instance shares, so the selection persists when the view is
 * recreated. Item views report clicks here; the toolbar clears every flag in the matching list,
 * marks the clicked entry, rebuilds that row and tells the optional external listener.
 */
package com.telvovan.henle.annotations.brushes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;

import java.util.ArrayList;
import java.util.List;

public class BrushToolbar extends LinearLayoutCompat implements ColorItemView.OnColorSelectedListener, BrushItemView.OnBrushSelected {

    /**
     * Sixteen palette entries; the first, second and last ask for a black selection mark, and the
     * fifth starts selected.
     */
    private static final List<BrushColor> COLORS;

    /**
     * Filled on the first construction with resources from that context, then reused by later
     * instances along with their selection flags.
     */
    private static final List<Brush> BRUSHES;

    static {
        COLORS = new ArrayList<>();
        COLORS.add(new BrushColor(R.color.annotations_01, true, false));
        COLORS.add(new BrushColor(R.color.annotations_02, true, false));
        COLORS.add(new BrushColor(R.color.annotations_03));
        COLORS.add(new BrushColor(R.color.annotations_04));
        COLORS.add(new BrushColor(R.color.annotations_05, false, true));
        COLORS.add(new BrushColor(R.color.annotations_06));
        COLORS.add(new BrushColor(R.color.annotations_07));
        COLORS.add(new BrushColor(R.color.annotations_08));
        COLORS.add(new BrushColor(R.color.annotations_09));
        COLORS.add(new BrushColor(R.color.annotations_10));
        COLORS.add(new BrushColor(R.color.annotations_11));
        COLORS.add(new BrushColor(R.color.annotations_12));
        COLORS.add(new BrushColor(R.color.annotations_13));
        COLORS.add(new BrushColor(R.color.annotations_14));
        COLORS.add(new BrushColor(R.color.annotations_15));
        COLORS.add(new BrushColor(R.color.annotations_16, true, false));
        BRUSHES = new ArrayList<>();
    }

    private ViewGroup brushesContainer;
    private ViewGroup colorsContainer;
    private Optional<BrushToolbarListener> brushToolbarListener = Optional.empty();

    public BrushToolbar(Context context) {
        super(context);
        init(context);
    }

    public BrushToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrushToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The brush list is seeded here in the constructor, so it is ready by the time
        // onFinishInflate builds the rows.
        LayoutInflater.from(context).inflate(R.layout.layout_brush_toolbar, this, true);
        // Only the first toolbar seeds the list; the first brush starts selected and the last one
        // is the text tool.
        if (BRUSHES.size() == 0) {
            BRUSHES.add(new Brush(context, R.drawable.annotation_pen_small, R.dimen.small_brush_width, R.integer.small_brush_alpha, false, true));
            BRUSHES.add(new Brush(context, R.drawable.annotation_pen_medium, R.dimen.medium_brush_width, R.integer.medium_brush_alpha));
            BRUSHES.add(new Brush(context, R.drawable.annotation_pen_large, R.dimen.large_brush_width, R.integer.large_brush_alpha));
            BRUSHES.add(new Brush(context, R.drawable.annotation_pen_marker, R.dimen.highlighter_brush_width, R.integer.highlighter_brush_alpha));
            BRUSHES.add(new Brush(context, R.drawable.annotation_text, R.dimen.text_brush_width, R.integer.text_brush_alpha, true));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        colorsContainer = findViewById(R.id.colors_container);
        brushesContainer = findViewById(R.id.brushes_container);
        updateColors();
        updateBrushes();
    }

    private Optional<Brush> getSelectedBrush() {
        for (Brush brush : BRUSHES) {
            if (brush.isSelected()) {
                return Optional.of(brush);
            }
        }
        return Optional.empty();
    }

    /**
     * Returns the resolved color int of the first selected palette entry, or empty when none is
     * selected.
     */
    private Optional<Integer> getSelectedColor() {
        for (BrushColor color : COLORS) {
            if (color.isSelected()) {
                return Optional.ofNullable(color.getColor(getContext()));
            }
        }
        return Optional.empty();
    }

    /**
     * Discards every existing brush cell and inflates a fresh one per brush, so each tint follows
     * the current flags; each cell gets this toolbar as its click callback.
     */
    private void updateBrushes() {
        brushesContainer.removeAllViews();
        for (Brush brush : BRUSHES) {
            BrushItemView brushItemView = BrushItemView.inflate(brushesContainer);
            brushesContainer.addView(brushItemView);
            brushItemView.setBrush(brush, this);
        }
    }

    private void updateColors() {
        colorsContainer.removeAllViews();
        for (BrushColor color : COLORS) {
            ColorItemView colorItemView = ColorItemView.inflate(colorsContainer);
            colorsContainer.addView(colorItemView);
            colorItemView.setBrushColor(color, this);
        }
    }

    /**
     * A null argument clears the listener; otherwise the stored brush and color selection are sent
     * to it at once, brush first.
     */
    public void setBrushToolbarListener(BrushToolbarListener brushToolbarListener) {
        this.brushToolbarListener = Optional.ofNullable(brushToolbarListener);

        getSelectedBrush().ifPresent(brush -> this.brushToolbarListener.ifPresent(brushToolbarListener1 -> brushToolbarListener1.onBrushSelected(brush)));
        getSelectedColor().ifPresent(color -> this.brushToolbarListener.ifPresent(brushToolbarListener1 -> brushToolbarListener1.onColorSelected(color)));
    }

    @Override
    public void onColorSelected(BrushColor color) {
        // The listener hears of the choice before the flags change, and it gets the resolved color
        // int rather than the palette entry.
        brushToolbarListener.ifPresent(brushToolbarListener -> brushToolbarListener.onColorSelected(color.getColor(getContext())));

        // Clears every flag so that only the clicked entry stays selected, then rebuilds the
        // swatch row to move the selection mark.
        for (BrushColor brushColor : COLORS) {
            brushColor.setSelected(false);
        }

        color.setSelected(true);
        updateColors();
    }

    @Override
    public void onBrushSelected(Brush brush) {
        brushToolbarListener.ifPresent(brushToolbarListener -> brushToolbarListener.onBrushSelected(brush));

        // Same exclusive selection for brushes; rebuilding the row tints the chosen icon white and
        // the rest grey.
        for (Brush b : BRUSHES) {
            b.setSelected(false);
        }

        brush.setSelected(true);
        updateBrushes();
    }

    /**
     * Receives the toolbar's choices: colors arrive as resolved color ints, brushes as entries of
     * the shared list.
     */
    public interface BrushToolbarListener {

        void onColorSelected(int color);

        void onBrushSelected(Brush brush);

        void onUndo();

        void onRedo();
    }
}
