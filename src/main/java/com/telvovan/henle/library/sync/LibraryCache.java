/*
 * Holds the user's library variants as a Serializable list, together with the email of the user
 * they belong to. update merges server results into the list, and clear empties it; only these two
 * synchronize on LOCK. The other readers and remove touch the list without locking. Download
 * progress code reads the list through getDownloadingIds and findByDownloadId.
 */
package com.telvovan.henle.library.sync;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.utils.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LibraryCache implements Serializable {

    /**
     * The email of the last user seen by isSameUser or setEmail.
     */
    private String email;

    public LibraryCache() {
    }

    /**
     * name() embeds this value, giving "LibraryCache-2", so changing it changes the name.
     */
    private static final long serialVersionUID = 2L;
    /**
     * A string literal is interned, so every instance, and any other code locking on the same
     * literal, shares this one monitor.
     */
    private static final String LOCK = "lock";

    private List<LibraryWorkVariant> libraryWorkVariants = new ArrayList<>();

    public static String name() {
        return LibraryCache.class.getSimpleName() + "-" + serialVersionUID;
    }

    public boolean isEmpty() {
        // A null list counts as empty, so the check still holds when no list was set.
        return libraryWorkVariants == null || libraryWorkVariants.size() == 0;
    }

    /**
     * Only variants that are downloading and have an id above zero are included, in list order. An
     * empty list gives a zero-length array.
     */
    public long[] getDownloadingIds() {
        List<LibraryWorkVariant> variants = Stream.of(libraryWorkVariants)
                .filter(libraryWorkVariant ->
                        libraryWorkVariant.isDownloading() && libraryWorkVariant.getDownloadingId() > 0)
                .collect(Collectors.toList());

        long[] ids = new long[variants.size()];
        for (int i = 0; i < variants.size(); i++) {
            ids[i] = variants.get(i).getDownloadingId();
        }
        return ids;
    }

    /**
     * Returns a new list, so callers can change it without affecting the cache, though the variant
     * objects themselves are shared.
     */
    public List<LibraryWorkVariant> get() {
        return Stream.of(libraryWorkVariants).collect(Collectors.toList());
    }

    public void clear() {
        synchronized (LOCK) {
            libraryWorkVariants.clear();
        }
    }

    /**
     * A linear scan that returns the first variant whose downloading id matches, or null when none
     * does.
     */
    public LibraryWorkVariant findByDownloadId(long downloadId) {
        for (LibraryWorkVariant libraryWorkVariant : libraryWorkVariants) {
            if (downloadId == libraryWorkVariant.getDownloadingId()) {
                return libraryWorkVariant;
            }
        }
        return null;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Also stores the given email as a side effect. If "a" is stored, a call with "b" returns
     * false and stores "b", so the next call with "b" returns true. A null argument returns true
     * only if null was stored; otherwise it clears the stored email and returns false.
     */
    public boolean isSameUser(String email) {

        if (email == null && this.email == null) {
            return true;

        } else if (email != null) {
            boolean isEmailSame = email.equals(this.email);
            this.email = email;
            return isEmailSame;

        } else {
            this.email = null;
            return false;
        }
    }

    /**
     * Update the library content, adding new variants and replacing existing ones.
     */
    public void update(List<LibraryWorkVariant> response) {
        synchronized (LOCK) {
            addOrReplaceNewElements(response);
        }
    }

    private static void logVariant(LibraryWorkVariant lwv) {
        Log.pin("LibraryWorkVariant: " + lwv.getId() + " " + lwv.getHkWithPart());
    }

    /**
     * Matching uses equals. A matched variant is replaced at the same index, and an unmatched one
     * is appended to the end.
     */
    private void addOrReplaceNewElements(List<LibraryWorkVariant> response) {
        for (LibraryWorkVariant libraryWorkVariant : response) {
            boolean added = false;
            for (LibraryWorkVariant l : libraryWorkVariants) {
                if (libraryWorkVariant.equals(l)) {
                    replace(libraryWorkVariant, l);
                    added = true;
                    break;
                }
            }
            if (!added) { // add new items
                libraryWorkVariants.add(libraryWorkVariant);
            }
        }
    }

    /**
     * If incoming is at revision 3 and current at 2, incoming is flagged with 3 and setRevision(2,
     * 3) is called. Otherwise incoming is unflagged and both setRevision arguments are current's
     * revision.
     */
    private LibraryWorkVariant replace(LibraryWorkVariant incoming, LibraryWorkVariant current) {
        if (incoming.getRevision() > current.getRevision()) {
            int nextRevision = incoming.getRevision();
            incoming.setShowUpdateFlag(true, nextRevision, incoming.getUpgradeDescription());
            // revision to old revision
            incoming.setRevision(current.getRevision(), nextRevision);
            // update old revision
            current.setShowUpdateFlag(true, incoming.getRevision(), incoming.getUpgradeDescription());
        } else {
            incoming.setShowUpdateFlag(false, incoming.getRevision(), incoming.getUpgradeDescription());
            // revision to old revision
            incoming.setRevision(current.getRevision(), current.getRevision());
        }

        // carry over last used timestamp
        incoming.setLastUsedTimestamp(current.getLastUsedTimestamp());

        // indexOf matches by equals. Removing current and then inserting at its old index keeps
        // the list order.
        int idx = libraryWorkVariants.indexOf(current);
        // replace
        remove(current);
        libraryWorkVariants.add(idx, incoming);

        // current is updated after removal, so any other holder of that object sees the new
        // downloaded state.
        current.setDownloaded(incoming.isDownloaded());
        return incoming;
    }

    private void updateRevisionAndStatus(List<LibraryWorkVariant> response) {
        for (LibraryWorkVariant response_element : response) {
            for (LibraryWorkVariant cache_element : libraryWorkVariants) {
                if (response_element.equals(cache_element)) {
                    if (response_element.getRevision() > cache_element.getRevision()) {
                        cache_element.setShowUpdateFlag(true, response_element.getRevision(),
                                response_element.getUpgradeDescription());

                    } else {
                        cache_element.setShowUpdateFlag(false, cache_element.getRevision(),
                                cache_element.getUpgradeDescription());
                    }
                    cache_element.setDownloaded(response_element.isDownloaded());
                    break;
                }
            }
        }
    }

    /**
     * Not synchronized. It removes the first element equal to the argument, and does nothing if
     * none matches.
     */
    public void remove(LibraryWorkVariant element) {
        libraryWorkVariants.remove(element);
    }
}
