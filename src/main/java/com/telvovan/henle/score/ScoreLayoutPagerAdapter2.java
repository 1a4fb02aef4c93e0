/*
 * Feeds a RecyclerView-backed pager whose item count is just a stored number of pages. Each item
 * is a new ScorePageLayout, and binding passes it only its page index.
 */
package com.telvovan.henle.score;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.score.ui.ScorePageLayout;

public class ScoreLayoutPagerAdapter2 extends RecyclerView.Adapter<ScoreLayoutPagerAdapter2.ViewHolder> {


    private int pages;

    /**
     * Replaces the count and rebinds every item, so all pages pick up their positions again; a
     * count of 0 empties the pager.
     */
    public void refreshViewPager(int pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ScorePageLayout scorePageLayout = new ScorePageLayout(parent.getContext());
        return new ViewHolder(scorePageLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reused layouts get their new index here, because a holder may be moved to a different
        // page.
        holder.layout.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return pages;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ScorePageLayout layout;
        public ViewHolder(@NonNull ScorePageLayout itemView) {
            super(itemView);
            this.layout = itemView;
        }
    }
}
