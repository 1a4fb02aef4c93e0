/*
 * Common base for store items that can be bought: single work variants and bundles. It holds the
 * title, sort title and short title, each of which may arrive from JSON as a plain string or as a
 * per-language map, plus an opus string. Subclasses supply display text, composers, roles,
 * instrumentation and an integer sort value. compareTo orders items by that sort value.
 */
package com.telvovan.henle.api.model;

import android.content.Context;

import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.store.Instrumentation;

import java.util.List;

public abstract class Buyable<T, V extends WorkVariant<V>> extends HkModel<Buyable<T, V>> implements ListItem, Comparable<Buyable<T, V>> {

    /**
     * The adapter accepts either a JSON string or a language-to-text object for each title field.
     */
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString title;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString sortTitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString shortTitle;
    private String opus;

    public Buyable() {
    }

    public Buyable(Long id, String hk, LocaliseString title, LocaliseString sortTitle, LocaliseString shortTitle, String opus) {
        super(id, hk);

        this.title = title;
        this.sortTitle = sortTitle;
        this.shortTitle = shortTitle;
        this.opus = opus;
    }

    public Buyable(Long id, String hk, String title, String sortTitle, String shortTitle, String opus) {
        // Plain strings are wrapped. A null title becomes a wrapper holding null, so getTitle
        // still returns null.
        this(id, hk, new LocaliseString(title), new LocaliseString(sortTitle), new LocaliseString(shortTitle), opus);
    }

    public String getTitle() {
        // When the wrapper holds a language map, the text is chosen for the device's default
        // locale.
        return title == null ? null : title.toString();
    }

    public String getSortTitle() {
        return sortTitle == null ? null : sortTitle.toString();
    }

    public String getShortTitle() {
        return shortTitle == null ? null : shortTitle.toString();
    }


    void setOpus(String opus) {
        this.opus = opus;
    }

    public String getOpus() {
        return opus != null && opus.length() > 1 ? opus.replace(" ", "\u00A0") : "";
    }

    @Override
    public int compareTo(Buyable<T, V> another) {
        // Ascending by the subclass's sort value; for example, 3 sorts before 10.
        return Integer.compare(getSortValue(), another.getSortValue());
    }

    public abstract String getDisplayTitle(Context context);

    public abstract String getShortDisplayTitle(Context context);

    public abstract ListItem.Type getType();

    public abstract List<WorkVariant<V>> getWorkVariants();

    public abstract List<Bundle<V>> getBundles();

    public abstract int getSortValue();

    public abstract String getComposers();

    public abstract String getComposersShort();

    public abstract String getRoles(Context context);

    public abstract String getBoxBody(Context context);

    public abstract Instrumentation getInstrumentation();

    /**
     * Any per-language map is replaced by a single plain value, so every locale then sees the same
     * title.
     */
    public void setTitle(String title) {
        this.title = new LocaliseString(title);
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = new LocaliseString(shortTitle);
    }

    /**
     * Both type checks default to false; subclasses can override them.
     */
    public boolean isWorkVariant() {
        return false;
    }

    public boolean isBundle() {
        return false;
    }


}
