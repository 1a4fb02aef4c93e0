/*
 * Draws horizontal theme dividers between RecyclerView rows, inset on the left by a padding.
 * getItemOffsets reserves the divider height using the same predicates that onDrawOver uses to
 * paint, so the gaps and the drawing stay in step. Bottom dividers are skipped for header rows
 * (view type 0), for the row just above a header, and for the last adapter item. Top dividers are
 * off by default. The fluent setters return this so they can be chained.
 */
package com.telvovan.henle.score.popup.recording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.common.ui.ThemeUtils;

public final class ItemDividerDecoration extends RecyclerView.ItemDecoration {

  /**
   * Default instance with the left inset taken from a dimension resource; start is off, middle and
   * end are on.
   */
  public static ItemDividerDecoration get(Context context) {
    return new ItemDividerDecoration(context) //
        .setPaddingLeft((int) context.getResources()
            .getDimension(com.telvovan.henle.R.dimen.keyline_content_large));
  }

  /**
   * Comes from the AppCompat dividerHorizontal theme attribute, because the imported R is
   * AppCompat's. Its intrinsic height sets the size of each gap.
   */
  private final Drawable dividerDrawable;
  private boolean drawDividerStart = false;
  private boolean drawDividerMiddle = true;
  private boolean drawDividerEnd = true;
  private int paddingLeft;

  private ItemDividerDecoration(Drawable dividerDrawable) {
    this.dividerDrawable = dividerDrawable;
  }

  private ItemDividerDecoration(Context context) {
    this(ThemeUtils.getDrawable(context, R.attr.dividerHorizontal));
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Uses += so any offsets set by super are kept.
    if (isDrawDividerTop(view, parent)) {
      outRect.top += dividerDrawable.getIntrinsicHeight();
    }
    if (isDrawDividerBottom(view, parent)) {
      outRect.bottom += dividerDrawable.getIntrinsicHeight();
    }
  }

  @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

    // Only the children currently laid out are visited.
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (isDrawDividerTop(child, parent)) {
        drawDividerTop(c, child, layoutManager);
      }
      if (isDrawDividerBottom(child, parent)) {
        drawDividerBottom(c, child, layoutManager);
      }
    }
  }

  protected boolean isDrawDividerTop(View child, RecyclerView parent) {
    return drawDividerStart && hasViewBefore(child, parent);
  }

  protected boolean isDrawDividerBottom(View child, RecyclerView parent) {
    int itemCount = parent.getAdapter().getItemCount();
    // Example with types [0,1,1,0,1]: position 0 is a header and gets no divider, 1 has a type-1
    // row after it and gets one, 2 sits above a header and gets none, and 4 is last and gets none.
    int childAdapterPosition = parent.getChildAdapterPosition(child);
    // A child that has no adapter position gets no divider.
    if (childAdapterPosition == RecyclerView.NO_POSITION) return false;
    // no divider below a header or directly above the next header
    boolean isHeader = parent.getAdapter().getItemViewType(childAdapterPosition) == 0 
        || childAdapterPosition < itemCount - 1 && parent.getAdapter().getItemViewType(childAdapterPosition + 1) == 0;

    // The last position is excluded before the flags are checked, so hasViewAfter is true whenever
    // they are reached and drawDividerMiddle decides.
    return !isHeader && childAdapterPosition != parent.getAdapter().getItemCount() - 1 &&  //
        (drawDividerMiddle && hasViewAfter(child, parent)
            || drawDividerEnd && !hasViewAfter(child, parent));
  }

  private void drawDividerTop(Canvas c, View child, RecyclerView.LayoutManager layoutManager) {
    int left = layoutManager.getDecoratedLeft(child) + paddingLeft;
    int right = layoutManager.getDecoratedRight(child);
    // The decorated top includes the reserved top offset, so the divider fills the gap above the
    // child.
    int top = layoutManager.getDecoratedTop(child);
    int bottom = top + dividerDrawable.getIntrinsicHeight();
    dividerDrawable.setBounds(left, top, right, bottom);
    dividerDrawable.draw(c);
  }

  private void drawDividerBottom(Canvas c, View child, RecyclerView.LayoutManager layoutManager) {
    int left = layoutManager.getDecoratedLeft(child) + paddingLeft;
    int right = layoutManager.getDecoratedRight(child);
    // The undecorated bottom puts the divider in the offset gap just below the view.
    int top = child.getBottom();
    int bottom = top + dividerDrawable.getIntrinsicHeight();
    dividerDrawable.setBounds(left, top, right, bottom);
    dividerDrawable.draw(c);
  }

  private boolean hasViewBefore(View child, RecyclerView parent) {
    // False for position 0 and for NO_POSITION (-1).
    return parent.getChildAdapterPosition(child) > 0;
  }

  private boolean hasViewAfter(View child, RecyclerView parent) {
    return parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
  }

  public ItemDividerDecoration setPaddingLeft(int paddingLeft) {
    this.paddingLeft = paddingLeft;
    return this;
  }

  public ItemDividerDecoration setDrawDividerStart(boolean drawDividerStart) {
    this.drawDividerStart = drawDividerStart;
    return this;
  }

  public ItemDividerDecoration setDrawDividerMiddle(boolean drawDividerMiddle) {
    this.drawDividerMiddle = drawDividerMiddle;
    return this;
  }

  public ItemDividerDecoration setDrawDividerEnd(boolean drawDividerEnd) {
    this.drawDividerEnd = drawDividerEnd;
    return this;
  }
}
