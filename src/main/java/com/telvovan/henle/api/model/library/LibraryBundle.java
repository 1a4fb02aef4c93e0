/*
 * Groups library work variants under one bundle title and presents the group as a single list
 * item. The titles come from the stored bundle title. Composer, instrumentation, sort keys and box
 * text are all read from the first work variant, so each of those calls needs a non-empty list.
 * The two comparators order bundles by one underscore-joined key compared without regard to case,
 * with either composer or instrumentation first.
 */
package com.telvovan.henle.api.model.library;

import android.content.Context;

import com.telvovan.henle.api.model.Bundle;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.Instrumentation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LibraryBundle extends Bundle<LibraryWorkVariant> {

    /**
     * The key is the composer sort string, instrumentation name, sort title and sort position,
     * e.g. "Surname, Given_Piano_Title_002_005_000".
     */
    public static final Comparator<? super LibraryBundle> COMPOSER_COMPARATOR =
            (bundle1, bundle2) -> (
                    bundle1.getComposerSortString() + "_" + bundle1.getInstrumentation().getName() + "_" + bundle1.getSortTitle() + "_" + bundle1.getSortPosition())
                    .compareToIgnoreCase (
                            bundle2.getComposerSortString() + "_" + bundle2.getInstrumentation().getName() + "_" + bundle2.getSortTitle() + "_" + bundle2.getSortPosition());

    /**
     * Uses the same key parts with instrumentation moved to the front, and takes the composer's
     * surname and name instead of the "Surname, Given" string.
     */
    public static final Comparator<? super LibraryBundle> INSTRUMENTATION_COMPARATOR =
            (o1, o2) -> (
                    o1.getInstrumentation().getName() + "_" + o1.getComposer().getSurname() + "_" + o1.getComposer().getName() + "_" + o1.getSortTitle() + "_" + o1.getSortPosition())
                    .compareToIgnoreCase (
                            o2.getInstrumentation().getName() + "_" + o2.getComposer().getSurname() + "_" + o2.getComposer().getName() + "_" + o2.getSortTitle() + "_" + o2.getSortPosition());

    private final String bundleTitle;

    protected final List<LibraryWorkVariant> workVariants;
    /**
     * Child bundles; this list starts empty and the constructor never fills it.
     */
    protected final List<LibraryBundle> bundles;

    public LibraryBundle(String bundleTitle, List<LibraryWorkVariant> workVariants) {
        // The incoming list is copied into a new list, so later changes to the caller's list do
        // not alter this bundle.
        this.workVariants = new ArrayList<>();
        this.bundles = new ArrayList<>();

        this.bundleTitle = bundleTitle;
        this.workVariants.addAll(workVariants);
    }

    @Override
    public String getComposersShort() {
        // Throws IndexOutOfBoundsException when the bundle was built with an empty list, as do the
        // other getters that read the first variant.
        return workVariants.get(0).getComposersShort();
    }

    @Override
    public String getComposers() {
        return workVariants.get(0).getComposers();
    }

    private Composer getComposer() {
        return workVariants.get(0).getComposer();
    }

    public String getComposerSortString() {
        Composer composer = getComposer();
        return composer.getSurname() + ", " + composer.getGivenName();
    }

    @Override
    public List<Bundle<LibraryWorkVariant>> getBundles() {
        // Returns a copy, so callers cannot add to or remove from the internal list.
        return new ArrayList<>(bundles);
    }

    @Override
    public ListItem.Type getType() {
        return ListItem.Type.BUNDLE;
    }

    @Override
    public String getTitle() {
        return bundleTitle;
    }

    @Override
    public Instrumentation getInstrumentation() {
        return this.workVariants.get(0).getInstrumentation();
    }

    @Override
    public String getSortTitle() {
        return this.workVariants.get(0).getSortTitle();
    }

    public String getSortPosition() {
        return this.workVariants.get(0).getSortPosition();
    }

    @Override
    public String getDisplayTitle(Context context) {
        return bundleTitle;
    }

    @Override
    public String getShortDisplayTitle(Context context) {
        return bundleTitle;
    }

    @Override
    public String getBoxBody(Context context) {
        return workVariants.get(0).getBoxBody(context);
    }

    @Override
    public List<WorkVariant<LibraryWorkVariant>> getWorkVariants() {
        return new ArrayList<>(workVariants);
    }

    @Override
    public String getRoles(Context context) {
        return "";
    }

    @Override
    public int getSortValue() {
        return 0;
    }

    @Override
    public boolean isBundle() {
        return true;
    }
}
