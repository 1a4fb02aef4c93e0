/*
 * Wraps a server-supplied library work variant response and adds state kept only on the device:
 * download status, progress, download id, last-used time, the locally held revision and a purchase
 * type that can be changed. Most catalogue getters pass straight through to the response, while
 * revision, progress and status come from local fields. Status moves between none, downloading,
 * decoding and downloaded through setDownloading, decoding, setDownloaded and setDeleted.
 * copyOverLocalFields carries that state from another instance into a freshly built one. Three
 * comparators sort variants by composer, by instrumentation or by most recent use.
 */
package com.telvovan.henle.api.model.library;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Bundle;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.PlaylistItem;
import com.telvovan.henle.api.model.RoleDisplayFormatter;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.Instrumentation;
import com.telvovan.henle.common.utils.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LibraryWorkVariant extends WorkVariant<LibraryWorkVariant> implements PlaylistItem {
    /**
     * Status codes held in status; only NONE counts as not started, and only DOWNLOADED counts as
     * ready.
     */
    private static final int NONE = -1;
    private static final int DOWNLOADING = 1;
    private static final int DECODING = 2;
    private static final int DOWNLOADED = 3;

    /**
     * Orders by one underscore-joined key compared case-insensitively. The key is composer surname
     * and name, instrumentation, sort title, sort position, then the three-digit part sort order,
     * so parts of the same work fall into part order.
     */
    public static final Comparator<? super LibraryWorkVariant> COMPOSER_COMPARATOR =
            (o1, o2) -> (
                    o1.getComposer().getSurname() + "_" + o1.getComposer().getName() + "_" + o1.getInstrumentation().getName() + "_" + o1.response.getSortMetadata().getSortTitle() + "_" + o1.response.getSortMetadata().getSortPosition() + "_" + o1.getPartSortOrder())
                    .compareToIgnoreCase (
                            o2.getComposer().getSurname() + "_" + o2.getComposer().getName() + "_" + o2.getInstrumentation().getName() + "_" + o2.response.getSortMetadata().getSortTitle() + "_" + o2.response.getSortMetadata().getSortPosition() + "_" + o2.getPartSortOrder());
    /**
     * Uses the same fields as the composer key, with instrumentation moved to the front.
     */
    public static final Comparator<? super LibraryWorkVariant> INSTRUMENTATION_COMPARATOR =
            (o1, o2) -> (
                    o1.getInstrumentation().getName() + "_" + o1.getComposer().getSurname() + "_" + o1.getComposer().getName() + "_" + o1.response.getSortMetadata().getSortTitle() + "_" + o1.response.getSortMetadata().getSortPosition() + "_" + o1.getPartSortOrder())
                    .compareToIgnoreCase (
                            o2.getInstrumentation().getName() + "_" + o2.getComposer().getSurname() + "_" + o2.getComposer().getName() + "_" + o2.response.getSortMetadata().getSortTitle() + "_" + o2.response.getSortMetadata().getSortPosition() + "_" + o2.getPartSortOrder());
    /**
     * Sorts newest first: a larger last-used timestamp returns -1 and so comes earlier.
     */
    public static final Comparator<? super LibraryWorkVariant> RECENT_COMPARATOR =
            (o1, o2) -> {
                if (o1.getLastUsedTimestamp() < o2.getLastUsedTimestamp()) {
                    return 1;
                }
                if (o1.getLastUsedTimestamp() > o2.getLastUsedTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            };

    private final LibraryWorkVariantResponse response;
    private int status;
    /**
     * Revision of the content stored on the device; it starts at 0 and only updateRevision or
     * copyOverLocalFields change it.
     */
    private int localRevision;
    private int progress;
    /**
     * -1 means no download id; every status setter except decoding resets it to -1.
     */
    private long downloadingId;
    private long lastUsedTimestamp;
    private String upgradeDescription;
    /**
     * Copied from the response in the constructor, so resetPurchaseType can change it without
     * touching the response.
     */
    private String purchaseType;

    public LibraryWorkVariant(LibraryWorkVariantResponse response) {
        this.response = response;
        status = NONE;
        downloadingId = -1;

        this.upgradeDescription = response.getUpgradeDescription();
        this.purchaseType = response.getPurchaseType();
    }

    @Override
    public Composer getComposer() {
        return response.getComposer();
    }

    @Override
    public String getOpus() {
        return response.getOpus();
    }

    @Override
    public String getKey() {
        return response.getKey();
    }

    @Override
    public String getDifficulty() {
        return response.getDifficulty();
    }

    @Override
    public String getDifficultyLevel() {
        return response.getDifficultyLevel();
    }

    @Override
    public String getGradeABRSM() {
        return response.getGradeABRSM();
    }

    @Override
    public List<Author> getAuthors() {
        return response.getAuthors();
    }

    @Override
    public String getBundleTitle() {
        return response.getBundleTitle();
    }

    @Override
    public int getVersion() {
        return response.getVersion();
    }

    @Override
    public int getRevision() {
        // Returns the local revision rather than the response's, so callers see what is stored on
        // the device.
        return localRevision;
    }

    @Override
    public String getPart() {
        return response.getPart().getReference();
    }

    public String getPartName() {
        return response.getPart().getName();
    }

    public boolean isFullScore() {
        return response.getPart().isFullScore();
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getShortTitle() {
        return response.getShortTitle();
    }

    @Override
    public String getSortTitle() {
        return response.getSortMetadata().getSortTitle();
    }

    @Override
    public String getComposersShort() {
        return getComposer().getShortSurname();
    }

    @Override
    public String getComposers() {
        return getComposer().getGivenName() + " " + getComposer().getSurname();
    }

    @Override
    public String getRoles(Context context) {
        // Passes a copy of the authors list to the store formatter.
        return RoleDisplayFormatter.store(context, new ArrayList<>(getAuthors()));
    }

    @Override
    public String getRolesForInfo(Context context) {
        return RoleDisplayFormatter.info(context, getAuthors());
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    @Override
    public List<WorkVariant<LibraryWorkVariant>> getWorkVariants() {
        return new ArrayList<>();
    }

    @Override public List<Bundle<LibraryWorkVariant>> getBundles() {
        return new ArrayList<>();
    }

    @Override
    public ListItem.Type getType() {
        return ListItem.Type.WORK_VARIANT_LIBRARY;
    }

    @Override
    public String getHk() {
        return response.getHk();
    }

    @Override
    public Instrumentation getInstrumentation() {
        return response.getInstrumentation();
    }

    public List<Fingering> getFingerings() {
        return response.getFingeringAuthors();
    }

    public List<Author> getFingeringAuthors() {
        // Turns each fingering into an Author, copying id, hk, surname and given name and leaving
        // the last two fields empty.
        return Stream.of(response.getFingeringAuthors())
                .map(fingering -> new Author(Long.valueOf(fingering.getId()), fingering.getHk(), fingering.getSurname(), fingering.getGivenName(), "", "")).toList();
    }

    /**
     * Keeps the response order and drops every fingering flagged as an internal layer.
     */
    public List<Fingering> getFingeringsWithoutInternalLayer() {
        final List<Fingering> fingerings = new ArrayList<>();
        for (Fingering fingering : response.getFingeringAuthors()) {
            if (!fingering.isInternalLayer()) {
                fingerings.add(fingering);
            }
        }
        return fingerings;
    }

    @Override
    public long getId() {
        // Derived from the hash of the hk-part string, so two variants with the same hk and part
        // share an id.
        return getHkWithPart().hashCode();
    }

    @Override
    public boolean isWorkVariant() {
        return true;
    }

    public boolean isShowUpdateFlag() {
        Log.pin("---Response revision " + response.getRevision());
        Log.pin("---Local revision " + localRevision);

        // True only when the server revision is newer than the local one and the content is
        // downloaded. For example, response 4, local 3 and downloaded gives true, while a variant
        // that is not downloaded never shows the flag.
        return response.getRevision() > localRevision && isDownloaded();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isNotReady() {
        // True for NONE, DOWNLOADING and DECODING alike.
        return status != DOWNLOADED;
    }

    public long getDownloadingId() {
        return downloadingId;
    }

    public void setDownloadingId(long downloadingId) {
        this.downloadingId = downloadingId;
    }

    public boolean isDownloaded() {
        return status == DOWNLOADED;
    }

    /**
     * true marks the variant downloaded; false returns it to NONE as setDeleted does; both clear
     * the download id.
     */
    public void setDownloaded(boolean downloaded) {
        if (downloaded) {
            setDownloaded();
        } else {
            setDeleted();
        }
    }

    public boolean isDownloading() {
        return status == DOWNLOADING;
    }

    public boolean isDecoding() {
        return status == DECODING;
    }

    public long getLastUsedTimestamp() {
        return lastUsedTimestamp;
    }

    public boolean isProgressChanged(int progress) {
        return getProgress() != progress;
    }

    @Override
    public String getHkWithPart() {
        // Joins hk and the part reference with "-"; the result also feeds getId.
        return getHk() + "-" + getPart();
    }

    public String getHeaderMainTitle() {
        return response.getHeaderMainTitle();
    }

    public String getHeaderSubtitleToMainTitle() {
        return response.getHeaderSubtitleToMainTitle();
    }

    public String getHeaderDedicationToMainTitle() {
        return response.getHeaderDedicationToMainTitle();
    }

    public String getHeaderTitle() {
        return response.getHeaderTitle();
    }

    public String getHeaderSubtitle() {
        return response.getHeaderSubtitle();
    }

    public String getHeaderDedication() {
        return response.getHeaderDedication();
    }

    public String getHeaderDates() {
        return response.getHeaderDates();
    }

    public boolean isEquals(String hk, String part) {
        // A null argument gives false instead of a NullPointerException.
        if (hk == null) return false;
        if (part == null) return false;

        return hk.equals(getHk())
                && part.equals(getPart());
    }

    public void setDeleted() {
        status = NONE;
        downloadingId = -1;
    }

    public void setDownloaded() {
        status = DOWNLOADED;
        downloadingId = -1;
    }

    public void setDownloading() {
        // Starting a download resets progress to 0, stamps the last-used time with the current
        // clock and clears any old download id, which setDownloadingId can then set.
        status = DOWNLOADING;
        setProgress(0);
        lastUsedTimestamp = System.currentTimeMillis();
        downloadingId = -1;
    }

    /**
     * Leaves the download id and progress as they are, unlike the other status setters.
     */
    public void decoding() {
        status = DECODING;
    }

    /**
     * True for downloading, decoding and downloaded.
     */
    public boolean isInProgressOrDownloaded() {
        return status != NONE;
    }

    public void updateRevision() {
        Log.pin("Initial revision " + localRevision);
        // Adopts the server revision as the local one, after which both isShowUpdateFlag and
        // isOldRevision return false.
        localRevision = response.getRevision();
        Log.pin("final revision " + localRevision);
        Log.pin("response revision " + response.getRevision());
    }

    public boolean isOldRevision() {
        // True when the local revision is ahead of the response, e.g. local 5 against response 4.
        return localRevision > response.getRevision();
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    @Override
    public String toString() {
        return getId() + " " + getHkWithPart() + " " + getVersion() + " " + getRevision() + " " + getTitle();
    }

    /**
     * Joins the names of fingerings that are not internal layers. The first name stands alone.
     * Each later name is joined with " and " when it is the last entry of the full fingering list,
     * and with the comma separator otherwise, e.g. "A, B and C".
     */
    private String getFingeringsString(Context context) {
        final String and = " " + context.getString(R.string.and_separator) + " ";
        final String comma = context.getString(R.string.comma_separator) + " ";

        String fingeringsString = "";
        for (Fingering fingering : getFingeringsWithoutInternalLayer()) {
            if (TextUtils.isEmpty(fingeringsString)) {
                fingeringsString = fingering.getName();
            } else {
                if (response.getFingeringAuthors().indexOf(fingering) == response.getFingeringAuthors().size() - 1) {
                    fingeringsString = fingeringsString + and + fingering.getName();
                } else {
                    fingeringsString = fingeringsString + comma + fingering.getName();
                }
            }
        }
        return fingeringsString;
    }

    public String getPartSortOrder() {
        // Pads to three digits with Locale.UK, so digits stay ASCII and string order matches
        // number order up to 999; e.g. 7 gives "007" and 12 gives "012".
        return String.format(Locale.UK, "%03d", response.getPart().getSortOrder());
    }

    public boolean isTransferred() {
        // Only the exact, case-sensitive value "transfer" counts.
        return "transfer".equals(getPurchaseType());
    }

    public void resetPurchaseType() {
        purchaseType = "standard";
    }

    public String getSalesUnitHk() {
        return response.getSalesUnitReference();
    }

    public void setLastUsedTimestamp(long lastUsedTimestamp) {
        this.lastUsedTimestamp = lastUsedTimestamp;
    }

    /**
     * Merges device state from another instance of the same variant into this one. Revision,
     * progress and status are copied outright, while the purchase type is taken only when this one
     * has none.
     */
    public void copyOverLocalFields(LibraryWorkVariant workVariant) {
        localRevision = workVariant.localRevision;
        progress = workVariant.progress;
        status = workVariant.status;

        if (TextUtils.isEmpty(purchaseType)) {
            purchaseType = workVariant.purchaseType;
        }

        // Keeps the later of the two last-used times. If this one has no positive time and the
        // other's is not later, the current time is used; e.g. 0 and 0 gives now, and 100 against
        // 200 gives 200.
        if (lastUsedTimestamp < workVariant.getLastUsedTimestamp()) {
            setLastUsedTimestamp(workVariant.getLastUsedTimestamp());
        } else if (lastUsedTimestamp <= 0) {
            setLastUsedTimestamp(System.currentTimeMillis());
        }

        // A downloaded source marks this one downloaded and clears its download id. Otherwise the
        // source's pending download id is carried over only when this instance has none.
        if (workVariant.isDownloaded()) {
            setDownloaded(true);
        } else if (getDownloadingId() == -1
                && workVariant.getDownloadingId() > -1) {
            setDownloadingId(workVariant.getDownloadingId());
        }

    }

    public String getSortPosition() {
        return response.getSortMetadata().getSortPosition();
    }
}
