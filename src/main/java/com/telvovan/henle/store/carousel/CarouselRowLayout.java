/*
 * Vertical row that shows a title above a horizontally scrolling carousel of either buyable items
 * or authors. The constructor injects the event bus and builds a touch listener. onFinishInflate
 * binds the title and list, then attaches a horizontal layout manager, the spacing and that
 * listener. update picks the adapter for the carousel's kind and fills it. A tap on a card posts
 * the tapped item itself to the event bus, so other code reacts to the item rather than to this
 * view.
 */
package com.telvovan.henle.store.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.carousel.Carousel;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.ui.RecyclerItemClickListener;
import com.telvovan.henle.common.ui.SpacingDecoration;
import com.telvovan.henle.common.ui.ThemeUtils;
import com.telvovan.henle.databinding.LayoutCarouselRowBinding;
import com.telvovan.henle.store.carousel.author.CarouselAuthorAdapter;
import com.telvovan.henle.store.carousel.buyable.CarouselBuyableAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class CarouselRowLayout extends LinearLayoutCompat {

    /**
     * Created in the constructor, before onFinishInflate runs, so it already exists when the list
     * is set up there.
     */
    private final RecyclerItemClickListener clickListener;
    @Inject
    EventBus e;

    /**
     * Raw type because it holds either the buyable or the author adapter. It is replaced on each
     * update call, and the click lambda reads it at tap time, so a tap resolves against the
     * adapter currently shown.
     */
    private CarouselAdapter adapter;
    TextView title;
    RecyclerView carouselView;

    public CarouselRowLayout(Context context) {
        this(context, null);
    }

    public CarouselRowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection fills e here; the listener built below reads e only when a card is tapped.
        ComponentsManager.get().getAppComponent().inject(this);
        setOrientation(LinearLayoutCompat.VERTICAL);

        this.clickListener = new RecyclerItemClickListener(getContext(), (view, position) ->
                e.post(adapter.getItem(position)));
    }

    public static CarouselRowLayout inflate(ViewGroup parent) {
        LayoutCarouselRowBinding binding = LayoutCarouselRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        // The cast holds as long as the row layout's root element is this class.
        return (CarouselRowLayout) binding.getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding reads child views that already exist inside this layout, which is why it runs
        // after inflation and not in the constructor.
        LayoutCarouselRowBinding binding = LayoutCarouselRowBinding.bind(this);
        this.title = binding.tvTitle;
        this.carouselView = binding.rvCarousel;

        // Only the second of the four spacing values is set, to the theme's keyLine size; the
        // other three stay zero.
        int spacing = ThemeUtils.getDimensionPixelSize(getContext(), R.attr.keyLine);
        SpacingDecoration decoration = new SpacingDecoration(0, spacing, 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        carouselView.setLayoutManager(layoutManager);
        carouselView.addItemDecoration(decoration);
        carouselView.addOnItemTouchListener(clickListener);
    }

    @Deprecated
    public void update(@DrawableRes int backgroundId,
                       Carousel carousel) {
        this.title.setText(carousel.getTitle());
        this.setBackgroundResource(backgroundId);

        // A new adapter is created on each call because the two kinds use different item types and
        // card layouts. Items are handed over as a fresh ArrayList built from the carousel's list.
        if (carousel.isBuyable()) {
            adapter = new CarouselBuyableAdapter();
            carouselView.setAdapter(adapter);
            adapter.setItems(new ArrayList<>(carousel.getBuyables()));
        } else {
            adapter = new CarouselAuthorAdapter();
            carouselView.setAdapter(adapter);
            adapter.setItems(new ArrayList<>(carousel.getAuthors()));
        }
    }
}
