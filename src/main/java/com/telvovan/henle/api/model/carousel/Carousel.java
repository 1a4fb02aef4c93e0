/*
 * A titled carousel of store items, split into bundles and work variants when built and joined
 * back together by getBuyables.
 */
package com.telvovan.henle.api.model.carousel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.HenleModel;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.HenleBundle;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Carousel extends HenleModel<Carousel> {

    private String title;

    private final List<HenleBundle> bundles = new ArrayList<>();
    private final List<HenleWorkVariant> workvariants = new ArrayList<>();
    private List<Author> authors = new ArrayList<>();

    /**
     * Keeps only HenleBundle and HenleWorkVariant items, each in input order, and drops anything
     * else, so two bundles, one variant and one other item leave three. The authors list is not
     * filled here.
     */
    public Carousel(String title, List<Buyable> buyables) {
        this.title = title;
        bundles.addAll(Objects.requireNonNull(
                Stream.of(buyables).filter(buyable -> buyable instanceof HenleBundle)
                        .map(buyable -> (HenleBundle) buyable)
                        .collect(Collectors.toList())));
        workvariants.addAll(Objects.requireNonNull(
                Stream.of(buyables).filter(buyable -> buyable instanceof HenleWorkVariant)
                        .map(buyable -> (HenleWorkVariant) buyable)
                        .collect(Collectors.toList())));
    }

    public String getTitle() {
        return title;
    }

    public List<Author> getAuthors() {
        return authors;
    }

    /**
     * True when at least one bundle or work variant was kept.
     */
    public boolean isBuyable() {
        return getBuyables().size() > 0;
    }

    /**
     * Returns a new list on each call, with all bundles first and then all work variants, so
     * adding to it does not change the carousel.
     */
    public List<Buyable> getBuyables() {
        List<Buyable> buyables = new ArrayList<>();

        if (bundles != null && bundles.size() > 0) {
            buyables.addAll(bundles);
        }

        if (workvariants != null && workvariants.size() > 0) {
            buyables.addAll(workvariants);
        }
        return buyables;
    }

}
