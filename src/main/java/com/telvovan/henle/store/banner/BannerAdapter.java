/*
 * Shows banners as pages of a RecyclerView. The adapter owns its own list of Banner objects, and
 * setList replaces that list. Each holder wraps a BannerLayout made by BannerLayout.inflate.
 * Binding hands the banner and the shared ImageLoadedListener to that layout's update method.
 */
package com.telvovan.henle.store.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.api.model.banners.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    /**
     * The adapter's own copy of the banners; setList fills it, and nothing else writes to it.
     */
    private final List<Banner> list = new ArrayList<>();
    private final BannerLayout.ImageLoadedListener listener;

    public BannerAdapter(BannerLayout.ImageLoadedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BannerLayout bannerLayout = BannerLayout.inflate(parent);
        return new BannerHolder(bannerLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // Maps the position into the list by modulo; with three banners, position 2 gives 2 % 3 =
        // 2.
        int bannerPosition = position % list.size();
        ((BannerLayout) holder.itemView).update(list.get(bannerPosition), listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(List<Banner> banners) {
        // The list is cleared before copying, so a later list replaces the earlier one rather than
        // appending to it.
        list.clear();
        list.addAll(banners);
        notifyDataSetChanged();
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        public BannerHolder(@NonNull BannerLayout itemView) {
            super(itemView);
        }
    }
}
