/*
 * Carousel adapter for buyable items. It uses the buyable card layout and returns true from
 * isBuyable, so the base class creates buyable holders.
 */
package com.telvovan.henle.store.carousel.buyable;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.store.carousel.CarouselAdapter;

public class CarouselBuyableAdapter extends CarouselAdapter<Buyable> {
    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_carousel;
    }

    @Override
    public boolean isBuyable() {
        return true;
    }
}
