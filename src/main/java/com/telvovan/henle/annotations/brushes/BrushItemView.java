/*
 * A clickable toolbar cell that shows one brush icon, tinted white when its brush is selected and
 * grey otherwise, and reports clicks to its owner through a callback. The view comes from a layout
 * whose root is this class; onFinishInflate finds the icon child and registers the click handler,
 * so setBrush works only on views created by inflation.
 */
package com.telvovan.henle.annotations.brushes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import com.telvovan.henle.databinding.LayoutBrushToolbarBrushItemBinding;

public class BrushItemView extends FrameLayout implements View.OnClickListener {

    private Brush brush;
    private AppCompatImageView brushImage;
    private OnBrushSelected onBrushSelected;

    public BrushItemView(@NonNull Context context) {
        super(context);
    }

    public BrushItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BrushItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates without attaching, so the caller adds the view itself; the binding root is this
     * view type, which is why it can be returned directly.
     */
    public static BrushItemView inflate(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final LayoutBrushToolbarBrushItemBinding binding = LayoutBrushToolbarBrushItemBinding.inflate(layoutInflater, parent, false);
        return binding.getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        brushImage = findViewById(R.id.brush_image);
        setOnClickListener(this);
    }

    public void setBrush(Brush brush, OnBrushSelected onBrushSelected) {
        this.brush = brush;
        this.onBrushSelected = onBrushSelected;

        // Loads the icon with the current theme; if it resolves to null, the previous icon and
        // tint are left as they were.
        @SuppressWarnings("deprecation") final Drawable brushDrawable = getResources().getDrawable(brush.getImageResource(), getContext().getTheme());
        if (brushDrawable == null) return;

        int colorToSet;
        if (brush.isSelected())
            colorToSet = ContextCompat.getColor(getContext(), R.color.white);
        else
            colorToSet = ContextCompat.getColor(getContext(), R.color.grey_60_solid);
        // SRC_IN keeps the icon's shape and replaces its colors with the chosen tint.
        brushDrawable.setColorFilter(colorToSet, PorterDuff.Mode.SRC_IN);

        brushImage.setBackground(brushDrawable);
    }

    @Override
    public void onClick(View v) {
        if (onBrushSelected != null) onBrushSelected.onBrushSelected(brush);
    }

    public interface OnBrushSelected {
        void onBrushSelected(Brush brush);
    }
}
