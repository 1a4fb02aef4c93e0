/*
 * Carousel adapter for authors. It uses the author card layout and returns false from isBuyable,
 * so the base class creates author holders.
 */
package com.telvovan.henle.store.carousel.author;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.store.carousel.CarouselAdapter;

public class CarouselAuthorAdapter extends CarouselAdapter<Author> {
    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_author_carousel;
    }

    @Override
    public boolean isBuyable() {
        return false;
    }
}
