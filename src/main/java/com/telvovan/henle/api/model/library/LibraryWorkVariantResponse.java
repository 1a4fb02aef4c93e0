/*
 * Holds one library work variant as Gson deserializes it from the server's JSON, with fields
 * matched by name except fingering authors. Localized text fields pass through
 * LocaliseStringTypeAdapter into LocaliseString, and their getters flatten them to plain strings
 * with LocaliseString.toString. Other fields are returned as stored. Sort data lives in a nested
 * SortValue, and the part, composer, instrumentation and list getters hand back the stored
 * references rather than copies.
 */
package com.telvovan.henle.api.model.library;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.Instrumentation;
import com.telvovan.henle.api.model.store.Part;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java object serialization, which also needs
 * the nested field types to be serializable.
 */
public class LibraryWorkVariantResponse implements Serializable {
    private String opus;
    private String hk;
    private Long id;
    /**
     * Each field annotated this way is read by LocaliseStringTypeAdapter instead of Gson's default
     * handling.
     */
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString bundleSortTitle;
    /**
     * When the key is absent from the JSON this stays 0, as do version and revision below.
     */
    private int bundlePosition;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString key;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString gradeABRSM;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString bundleTitle;
    private Instrumentation instrumentation;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString title;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString sortTitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString shortTitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString difficulty;
    /**
     * Unlike difficulty, this is kept as a plain string without localization.
     */
    private String difficultyLevel;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerExpandedOpus;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerMainTitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerSubtitleToMainTitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerDedicationToMainTitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerTitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerSubtitle;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerDedication;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString headerDates;
    private int version;
    /**
     * Server-side revision; LibraryWorkVariant compares it with its local revision to set the
     * update and old-revision flags.
     */
    private int revision;
    /**
     * LibraryWorkVariant's sort getters and comparators dereference this object directly, so it
     * must be present in the JSON.
     */
    private SortValue sortMetadata;
    /**
     * Read from the hyphenated JSON key "fingering-authors"; the initializer leaves an empty list
     * when the key is absent.
     */
    @SerializedName("fingering-authors") private List<Fingering> fingeringAuthors = new ArrayList<>();
    /**
     * This list is likewise empty when the JSON has no authors key.
     */
    private List<Author> authors = new ArrayList<>();
    private Part part;
    private Composer composer;
    private String purchaseType;
    @JsonAdapter(LocaliseStringTypeAdapter.class)
    private LocaliseString upgradeDescription;
    private String salesUnitReference;

    public String getBundleSortTitle() {
        // Each localized getter hands the raw LocaliseString, which is null when the key was
        // absent, to LocaliseString.toString.
        return LocaliseString.toString(bundleSortTitle);
    }

    public String getKey() {
        return LocaliseString.toString(key);
    }

    public String getGradeABRSM() {
        return LocaliseString.toString(gradeABRSM);
    }

    public String getBundleTitle() {
        return LocaliseString.toString(bundleTitle);
    }

    public String getTitle() {
        return LocaliseString.toString(title);
    }

    public String getSortTitle() {
        return LocaliseString.toString(sortTitle);
    }

    public String getShortTitle() {
        return LocaliseString.toString(shortTitle);
    }

    public String getDifficulty() {
        return LocaliseString.toString(difficulty);
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public String getHeaderMainTitle() {
        return LocaliseString.toString(headerMainTitle);
    }

    public String getHeaderSubtitleToMainTitle() {
        return LocaliseString.toString(headerSubtitleToMainTitle);
    }

    public String getHeaderDedicationToMainTitle() {
        return LocaliseString.toString(headerDedicationToMainTitle);
    }

    public String getHeaderTitle() {
        return LocaliseString.toString(headerTitle);
    }

    public String getHeaderSubtitle() {
        return LocaliseString.toString(headerSubtitle);
    }

    public String getHeaderDedication() {
        return LocaliseString.toString(headerDedication);
    }

    public String getHeaderDates() {
        return LocaliseString.toString(headerDates);
    }

    public String getHeaderExpandedOpus() {
        return LocaliseString.toString(headerExpandedOpus);
    }

    public int getVersion() {
        return version;
    }

    public int getRevision() {
        return revision;
    }

    public SortValue getSortMetadata() {
        return sortMetadata;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public List<Fingering> getFingeringAuthors() {
        return fingeringAuthors;
    }

    public List<Author> getAuthors() {
        return authors;
    }

    public Part getPart() {
        return part;
    }

    public Composer getComposer() {
        return composer;
    }

    public Instrumentation getInstrumentation() {
        return instrumentation;
    }

    public int getBundlePosition() {
        return bundlePosition;
    }

    public String getOpus() {
        // A null or one-character value gives "". Longer values have every space replaced by a
        // non-breaking space so the opus does not wrap; e.g. "Op. 27" keeps its gap but never
        // splits at it.
        if (opus != null && opus.length() > 1) {
            return opus.replace(" ", "\u00A0");
        } else {
            return "";
        }
    }

    public String getHk() {
        return hk;
    }

    /**
     * Boxed, so this is null when the JSON has no id.
     */
    public Long getId() {
        return id;
    }

    public String getUpgradeDescription() {
        return LocaliseString.toString(upgradeDescription);
    }

    public String getSalesUnitReference() {
        return salesUnitReference;
    }
}
