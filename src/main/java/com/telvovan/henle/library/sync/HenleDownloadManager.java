/*
 * Wraps the Android system download service to fetch a work variant's .tar.gz archive into the
 * app's external library directory, and reports progress as whole percentages. Each enqueued
 * download gets its own broadcast receiver; on success it hands extraction to
 * LibraryDownloadIntentService and then tells the caller's callback. The file system is the shared
 * state. A variant counts as downloaded when its directory under library exists and its archive is
 * gone, so extracting and then deleting the archive is what completes a download. Static path
 * helpers give the same layout to code that has no instance.
 */
package com.telvovan.henle.library.sync;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class HenleDownloadManager {

    /**
     * Layout on external storage: library/<hkWithPart>/ per variant, library/<hkWithPart>.tar.gz
     * while a download or extraction is pending, and user_data/<userId>/ for per-user JSON files.
     */
    private static final String USER_DATA_DIR_NAME = "user_data";
    private static final String LIBRARY_DIR_NAME = "library";
    private static final String SCORE_METADATA_FILE = "score-metadata.json";
    /**
     * Always the application context: receivers are registered and unregistered through this same
     * field.
     */
    private final Context context;

    public HenleDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private DownloadManager getDownloadManager(){
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * In the receiver below, onDownload is reached only with success true, after the unzip job is
     * enqueued but before extraction runs. onFailure follows any other final status.
     */
    public interface DownloadCallback {
        void onDownload(long id, LibraryWorkVariant workVariant, boolean success);

        void onFailure(LibraryWorkVariant workVariant);
    }

    /**
     * Maps each download id to its percent done, truncated: 250 of 1000 bytes gives 25, and 999 of
     * 1000 gives 99. Rows whose total size is -1 (not yet known) are left out, as are ids the
     * system no longer knows. If anything throws, the entries collected so far are returned.
     */
    Map<Long, Integer> query(Long[] downloadIds) {
        Cursor c = null;
        Map<Long, Integer> map = new HashMap<>();
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(toPrimitives(downloadIds));
            c = getDownloadManager().query(query);
            while (c.moveToNext()) {
                long totalBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long so_far = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long _id = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_ID));
                if (totalBytes != -1) {
                    map.put(_id, (int) (so_far * 100.0 / totalBytes));
                }
            }
            c.close();
        } catch (Exception e) {
            if (c != null) {
                c.close();
            }
        }
        return map;
    }

    /**
     * Percent done for one download, worked out as in the array version (1 of 3 bytes gives 33).
     * Returns 0 when the id is not found, when the total size is still -1, or when the query
     * throws.
     */
    Integer query(Long downloadId) {
        Cursor c = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            c = getDownloadManager().query(query);
            if (c.moveToFirst()) {
                long totalBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long so_far = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                if (totalBytes != -1) {
                    c.close();
                    return (int) (so_far * 100.0 / totalBytes);
                }
            }
            c.close();
        } catch (Exception e) {
            if (c != null) {
                c.close();
            }
        }
        return 0;
    }

    /**
     * Unboxes for DownloadManager.Query.setFilterById(long...). A null element throws here, and
     * query(Long[]) catches that and returns an empty map.
     */
    private long[] toPrimitives(Long... values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            longs[i] = values[i];
        }
        return longs;
    }

    /**
     * Resolving the destination first means a NoExternalMemoryException is thrown before anything
     * is queued. The download is hidden from notifications and the system downloads list. The
     * receiver is registered only after the system has assigned the id it must match.
     */
    long enqueue(Uri uri, LibraryWorkVariant workVariant, DownloadCallback callback) {
        Uri destination = Uri.fromFile(getTarGzFile(workVariant));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription(workVariant.getShortTitle());
        request.setTitle(workVariant.getComposersShort());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setVisibleInDownloadsUi(false);
        request.setDestinationUri(destination);
        long id = getDownloadManager().enqueue(request);
        setReceiver(id, workVariant, callback);
        return id;
    }

    /**
     * The filter lets every completion broadcast through, so each receiver checks the action and
     * its own id and ignores other downloads. It unregisters itself after handling its id,
     * including when the status row is missing; in that case neither callback runs.
     */
    private void setReceiver(final long id, final LibraryWorkVariant libraryWorkVariant, final DownloadCallback callback) {
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                String action = intent.getAction();
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action) || downloadId != id) {
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                Cursor c = getDownloadManager().query(query);
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        // Extraction is queued as separate work rather than done inside onReceive.
                        LibraryDownloadIntentService.unzip(ctxt, downloadId, libraryWorkVariant.getHk(), libraryWorkVariant.getPart());
                        callback.onDownload(id, libraryWorkVariant, true);
                    } else {
                        // Resets the variant's downloaded flag before reporting, so the failure
                        // listener sees it as not downloaded.
                        libraryWorkVariant.setDownloaded(false);
                        callback.onFailure(libraryWorkVariant);
                    }
                }
                c.close();
                context.unregisterReceiver(this);
            }
        };
        context.registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        );
    }

    /**
     * Extracts the archive next to itself, into the library directory, so entry names decide the
     * subfolder layout. The archive is deleted in finally even when extraction fails, which also
     * makes isInProgress false for this variant. IO errors are printed and the partly extracted
     * variant directory is removed.
     */
    void unTarGzFile(LibraryWorkVariant workVariant) {
        File tarGzFile = null;
        TarArchiveInputStream tarIn = null;
        GZIPInputStream gzipIn = null;
        try {
            tarGzFile = getTarGzFile(workVariant);
            // The archive sits directly in the library directory, so entries are written relative
            // to that directory. The trailing separator lets destPath + name form a child path.
            String destPath = tarGzFile.getParent() + File.separator;
            gzipIn = new GZIPInputStream(new BufferedInputStream(new FileInputStream(tarGzFile)));
            tarIn = new TarArchiveInputStream(new BufferedInputStream(gzipIn));
            TarArchiveEntry entry;
            byte[] buffer = new byte[1024];
            while (null != (entry = tarIn.getNextTarEntry())) {
                String name = entry.getName();
                // An entry whose path escapes destPath throws IOException. The catch below then
                // removes the variant directory and the finally block deletes the archive.
                File target = resolveEntry(destPath, name);
                if (entry.isDirectory()) {
                    // Only directory entries create folders. A file entry whose parent folder is
                    // missing makes FileOutputStream fail with an IOException.
                    target.mkdirs();
                } else {
                    FileOutputStream fout = new FileOutputStream(target);
                    try {
                        while (true) {
                            // Reads stop at the end of the current entry, where -1 is returned,
                            // not at the end of the archive.
                            int nRead = tarIn.read(buffer);
                            if (nRead != -1) {
                                fout.write(buffer, 0, nRead);
                            } else {
                                break;
                            }
                        }
                    } finally {
                        fout.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            deleteDirectory(getWorkVariantDir(workVariant.getHkWithPart(), context));
        } finally {
            try {
                if (tarIn != null) {
                    tarIn.close();
                }
                if (gzipIn != null) {
                    gzipIn.close();
                }
                if (tarGzFile != null) {
                    tarGzFile.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares canonical paths so that ".." and symlinks are resolved. With destPath /x/library/,
     * the entry ../a resolves to /x/a, which fails the prefix test and throws. The trailing
     * separator keeps a sibling such as /x/library2 from matching /x/library.
     */
    private static File resolveEntry(String destPath, String name) throws IOException {
        File target = new File(destPath + name);
        String basePath = new File(destPath).getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Archive entry is outside the target directory: " + name);
        }
        return target;
    }

    /**
     * Checks that external storage is available. getRelativeTarGzFile builds the same path without
     * this check.
     */
    private File getTarGzFile(LibraryWorkVariant workVariant) {
        if (context.getExternalFilesDir(null) == null) {
            throw new NoExternalMemoryException("Couldn't access external memory.");
        }
        return getRelativeTarGzFile(workVariant);
    }

    /**
     * True only when the variant directory exists and no archive is left. An archive still present
     * means the download or its extraction has not finished.
     */
    public boolean isDownloaded(LibraryWorkVariant workVariant) {
        File parent = getWorkVariantDir(workVariant.getHkWithPart(), context);
        if (!parent.exists()) {
            return false;
        } else {
            return !isInProgress(workVariant);
        }
    }

    /**
     * Variants that are absent or still pending are skipped, so their archive files stay in place.
     */
    void removeDownloads(List<LibraryWorkVariant> libraryWorkVariants) {
        Stream.of(libraryWorkVariants)
                .filter(this::isDownloaded)
                .forEach(workVariant ->
                        deleteDirectory(getWorkVariantDir(workVariant.getHkWithPart(), context)));
    }

    /**
     * Depth-first, so each directory is already emptied before its own delete. Failed deletes are
     * ignored. If listFiles returns null, requireNonNull throws NullPointerException.
     */
    private void deleteDirectory(File resource) {
        if (resource.isDirectory()) {
            for (File content : Objects.requireNonNull(resource.listFiles())) {
                deleteDirectory(content);
            }
        }
        resource.delete();
    }

    /**
     * The archive is deleted only in unTarGzFile's finally block, so its presence means
     * downloading or extraction is still pending.
     */
    private boolean isInProgress(LibraryWorkVariant workVariant) {
        return getRelativeTarGzFile(workVariant).exists();
    }

    private File getRelativeTarGzFile(LibraryWorkVariant workVariant) {
        File dir = getLibraryDir(context);
        return new File(dir, workVariant.getHkWithPart() + ".tar.gz");
    }

    /**
     * Creates the user directory as a side effect when it does not exist. The annotation and
     * score-user-data getters rely on this.
     */
    public File getUserDataDir(String userId) {
        File dir = new File(context.getExternalFilesDir(null), USER_DATA_DIR_NAME);
        File userDir = new File(dir, userId);
        if (!userDir.exists()) {
            userDir.mkdirs();
        }
        return userDir;
    }

    /**
     * Only builds the path; it does not check that the file exists.
     */
    public static File getScoreMetadataFile(String hkWithPart, Context context) {
        return new File(getWorkVariantDir(hkWithPart, context), SCORE_METADATA_FILE);
    }

    public static File getWorkVariantDir(String hkWithPart, Context context) {

        return new File(getLibraryDir(context), hkWithPart);
    }

    public static File getLibraryDir(Context context) {
        return new File(context.getExternalFilesDir(null), LIBRARY_DIR_NAME);
    }

    /**
     * The variant's Text subfolder, for example library/<hkWithPart>/Text.
     */
    public static File getBookDir(String hkWithPart, Context context) {
        return new File(getLibraryDir(context), hkWithPart + File.separator + "Text");
    }

    /**
     * For example, user u1 and asset a7 give user_data/u1/a7-annotations.json. The user directory
     * is created if it is missing.
     */
    public File getAnnotationsFile(String userId, String assetId) {
        File userDataDir = getUserDataDir(userId);
        return new File(userDataDir, assetId + "-annotations.json");
    }

    /**
     * Same user directory as annotations, with the suffix -scoreUserData.json.
     */
    public File getScoreUserDataFile(String userId, String assetId) {
        File userDataDir = getUserDataDir(userId);
        return new File(userDataDir, assetId + "-scoreUserData.json");
    }
}
