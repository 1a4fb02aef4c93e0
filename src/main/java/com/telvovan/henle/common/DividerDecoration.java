/*
 * Reserves room under list items and paints a strip in it. getItemOffsets adds size pixels below
 * every item except the last adapter position, and onDraw fills that strip for each attached
 * child, beneath the item views. The three factories differ only in the left inset.
 */
package com.telvovan.henle.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.ThemeUtils;

/**
 * A divider line under every list item but the last, in the theme's colorDivider and
 * dividerSize, starting at the list's left edge or indented by a key line.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int inset;

    private DividerDecoration(Context context, int inset) {
        paint.setColor(ThemeUtils.getColor(context, R.attr.colorDivider));
        this.size = ThemeUtils.getDimensionPixelSize(context, R.attr.dividerSize);
        this.inset = inset;
    }

    public static DividerDecoration get(Context context) {
        return new DividerDecoration(context, 0);
    }

    public static DividerDecoration withKeyline(Context context) {
        return new DividerDecoration(context, context.getResources().getDimensionPixelSize(R.dimen.keyLine));
    }

    public static DividerDecoration withLargeKeyLine(Context context) {
        return new DividerDecoration(context, context.getResources().getDimensionPixelSize(R.dimen.keyLineLarge));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with 5 items positions 0 to 3 get a bottom offset of size and position 4
        // gets 0; a view without an adapter position (NO_POSITION, -1) also gets size.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? size : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The inset moves only the left end of the line; the right end always stops at the list's
        // right padding.
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // This repeats the last-item test from getItemOffsets, so a line is drawn only where
            // space was reserved.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // Adding the translation keeps the line under its child while the child is moved by an
            // item animation.
            int top = child.getBottom() + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }
}
