/*
 * A palette cell painted in its color that shows a selection mark when its entry is selected and
 * passes clicks to a listener. The mark child is found in onFinishInflate, so setBrushColor needs
 * a view created through inflate; entries whose white flag is set get the mark tinted black.
 */
package com.telvovan.henle.annotations.brushes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;

public class ColorItemView extends FrameLayout implements View.OnClickListener {

    private BrushColor color;
    private AppCompatImageView selected;
    private OnColorSelectedListener onColorSelectedListener;

    public ColorItemView(@NonNull Context context) {
        super(context);
    }

    public ColorItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The layout's root must be a ColorItemView or the cast fails; it is not attached, so the
     * caller adds it.
     */
    public static ColorItemView inflate(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.layout_brush_toolbar_color_item, parent, false);
        return (ColorItemView) view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        selected = findViewById(R.id.selected);
    }

    public void setBrushColor(BrushColor brushColor, OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
        color = brushColor;
        // The color resolves through this view's context, and the click handler is set only once a
        // color is bound, so unbound cells ignore clicks.
        setBackgroundColor(color.getColor(getContext()));
        setOnClickListener(this);
        if (brushColor.isSelected()) {
            selected.setVisibility(View.VISIBLE);
        } else {
            selected.setVisibility(View.GONE);
        }

        if (brushColor.isWhite()) {
            selected.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    @Override
    public void onClick(View v) {
        if (onColorSelectedListener != null) onColorSelectedListener.onColorSelected(color);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(BrushColor color);
    }
}
