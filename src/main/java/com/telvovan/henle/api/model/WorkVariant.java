/*
 * Holds a work variant's authors, composer, instrumentation, localised key, ABRSM grade and bundle
 * title, plus its position inside a bundle, and turns them into display strings. Subclasses supply
 * difficulty, part, version and revision, and this class builds prefixed version and revision
 * labels from those numbers. Titles are formatted through Android string resources, and the
 * resource is chosen by whether a key is present. Sorting uses the bundle position.
 */
package com.telvovan.henle.api.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.Instrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * The self-referencing type parameter lets Buyable type its methods with the concrete subclass,
 * which is passed as both of its type arguments.
 */
public abstract class WorkVariant<T extends WorkVariant<T>> extends Buyable<T, T> {
    private List<Author> authors = new ArrayList<>();
    private Composer composer;
    private Instrumentation instrumentation;
    /**
     * Gson reads these three localised fields through LocaliseStringTypeAdapter instead of its
     * default field mapping.
     */
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString key;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString gradeABRSM;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString bundleTitle;
    /**
     * getSortValue returns this value, so it decides the order of variants.
     */
    private int bundlePosition;
    private int parentBundleParentPosition;

    /**
     * Leaves authors as an empty list and every other field null or zero.
     */
    public WorkVariant() {

    }

    /**
     * Stores the given author list itself in place of the empty default, and passes the first six
     * arguments to the Buyable constructor.
     */
    public WorkVariant(Long itemId, String title, LocaliseString localisedTitle, LocaliseString localisedShortTitle,
                       LocaliseString localisedSubtitle, String opus, List<Author> authors, Composer composer,
                       Instrumentation instrumentation, LocaliseString key, LocaliseString gradeABRSM,
                       LocaliseString bundleTitle, int bundlePosition, int parentBundleParentPosition) {

        super(itemId, title, localisedTitle, localisedShortTitle, localisedSubtitle, opus);
        this.authors = authors;
        this.composer = composer;
        this.instrumentation = instrumentation;
        this.key = key;
        this.gradeABRSM = gradeABRSM;
        this.bundleTitle = bundleTitle;
        this.bundlePosition = bundlePosition;
        this.parentBundleParentPosition = parentBundleParentPosition;
    }

    /**
     * Takes plain strings instead of localised values: it wraps each title, subtitle, key, grade
     * and bundle title in a new LocaliseString and then delegates.
     */
    public WorkVariant(Long itemId, String title, String localisedTitle, String localisedShortTitle,
                       String localisedSubtitle, String opus, List<Author> authors, Composer composer,
                       Instrumentation instrumentation, String key, String gradeABRSM,
                       String bundleTitle, int bundlePosition, int parentBundleParentPosition) {

        this(itemId, title, new LocaliseString(localisedTitle), new LocaliseString(localisedShortTitle),
                new LocaliseString(localisedSubtitle), opus, authors, composer, instrumentation, new LocaliseString(key),
                new LocaliseString(gradeABRSM), new LocaliseString(bundleTitle), bundlePosition, parentBundleParentPosition);
    }

    public abstract String getDifficulty();

    public abstract String getPart();

    @Override
    public Type getType() {
        return Type.WORK_VARIANT;
    }

    @Override
    public Instrumentation getInstrumentation() {
        return instrumentation;
    }

    @Override
    public String getComposersShort() {
        return composer.getShortSurname();
    }

    @Override
    public String getComposers() {
        return composer.getGivenName() + " " + composer.getSurname();
    }

    @Override
    public String getRoles(Context context) {
        // Hands the store formatter a fresh copy of the authors, so it cannot change this object's
        // list; getRolesForInfo below passes the list itself.
        return RoleDisplayFormatter.store(context, new ArrayList<>(getAuthors()));
    }

    public String getRolesForInfo(Context context) {
        return RoleDisplayFormatter.info(context, getAuthors());
    }

    public Composer getComposer() {
        return composer;
    }

    public List<Author> getAuthors() {
        return authors;
    }

    public String getGradeABRSM() {
        return LocaliseString.toString(gradeABRSM);
    }

    public String getKey() {
        String key = LocaliseString.toString(this.key);
        return key != null ? key.replace(" ", "\u00A0") : key;
    }

    public int getBundlePosition() {
        return bundlePosition;
    }

    public String getBundleTitle() {
        return LocaliseString.toString(bundleTitle);
    }

    @Override
    public String getDisplayTitle(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so a missing key selects the format without
        // a key slot, which takes only the title and opus.
        if (!TextUtils.isEmpty(getKey())) {
            return context.getString(R.string.work_variant_title, getTitle(), getKey(), getOpus());
        } else {
            return context.getString(R.string.work_variant_title_without_key, getTitle(), getOpus());
        }
    }

    @Override
    public String getShortDisplayTitle(Context context) {
        // Makes the same choice as getDisplayTitle, using the short title.
        if (!TextUtils.isEmpty(getKey())) {
            return context.getString(R.string.work_variant_title, getShortTitle(), getKey(), getOpus());
        } else {
            return context.getString(R.string.work_variant_title_without_key, getShortTitle(), getOpus());
        }
    }

    @Override
    public String getBoxBody(Context context) {
        // The box body reuses the full display title.
        return getDisplayTitle(context);
    }

    public abstract int getVersion();

    public String getVersionWithPrefix() {
        // Prefixes the subclass version number, so version 3 gives "v3"; getRevisionWithPrefix
        // does the same with "r".
        return "v" + getVersion();
    }

    public abstract int getRevision();

    public String getRevisionWithPrefix() {
        return "r" + getRevision();
    }

    @Override
    public boolean isWorkVariant() {
        return true;
    }

    @Override
    public int getSortValue() {
        // Variants sort by bundle position, so position 2 comes before position 5.
        return bundlePosition;
    }

    public abstract String getDifficultyLevel();

    public int getParentBundleParentPosition() {
        return parentBundleParentPosition;
    }

    public void setKey(String key) {
        // Overwrites any localised key with one built from the plain string.
        this.key = new LocaliseString(key);
    }
}
