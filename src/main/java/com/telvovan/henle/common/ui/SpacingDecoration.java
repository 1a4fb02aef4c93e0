package com.telvovan.henle.common.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing along a linear list, in pixels: before the first item, between items, after the last
 * item, and on both sides across the list. Callers pass (0, gap, 0, 0) for a gap between items.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int between;
    private final int end;
    private final int cross;

    public SpacingDecoration(int start, int between, int end, int cross) {
        this.start = start;
        this.between = between;
        this.end = end;
        this.cross = cross;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int before = position == 0 ? start : between;
        int after = position == count - 1 ? end : 0;
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, cross, after, cross);
        } else {
            outRect.set(cross, before, cross, after);
        }
    }
}
