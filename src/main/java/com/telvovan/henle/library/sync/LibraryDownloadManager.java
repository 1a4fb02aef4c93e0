/*
 * Places score downloads from the platform DownloadManager into a library folder under the app's
 * external files directory, reports their progress, and unpacks each finished .tar.gz archive into
 * that folder. A work variant counts as downloaded once its folder exists and its archive is gone,
 * so the archive file also marks a download as in progress until unTarGzFile deletes it. The usual
 * order is enqueue, then query with the returned ids, then unTarGzFile. The same directory holds a
 * user_data tree for annotations and score user data, and clearAllFiles wipes all of it.
 */
package com.telvovan.henle.library.sync;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class LibraryDownloadManager {
    private static final String LIBRARY_DIR_NAME = "library";
    private static final String SCORE_METADATA_FILE = "score-metadata.json";

    private static final String USER_DATA_DIR_NAME = "user_data";

    private final Context context;
    private final DownloadManager downloadManager;

    public LibraryDownloadManager(Context context) {
        this.context = context;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Reports percent progress for each listed download id through onNext, skipping rows whose
     * total size is still -1 (unknown). Example: 512 of 2048 bytes gives 512 * 100.0 / 2048 = 25.
     * Any exception only closes the cursor, so no further updates are sent.
     */
    void query(long[] ids, OnNext onNext) {
        Cursor c = null;
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(ids);
            c = downloadManager.query(query);
            while (c.moveToNext()) {
                final long totalBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                final long downloadedBytes = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                final long id = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_ID));

                if (totalBytes != -1) {
                    final int progress = (int) (downloadedBytes * 100.0 / totalBytes);
                    onNext.update(id, progress);
                }
            }
            c.close();
        } catch (Exception e) {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Queues a download from url into the variant's .tar.gz path and returns the DownloadManager
     * id that query later filters on; once that file exists, isInProgress reports true.
     */
    long enqueue(Uri url, LibraryWorkVariant variant) {
        final Uri uri = Uri.fromFile(getTarGzFile(variant));
        DownloadManager.Request request = new DownloadManager.Request(url);
        request.setDescription(variant.getShortTitle());
        request.setTitle(variant.getComposersShort());
        request.setDestinationUri(uri);
        return downloadManager.enqueue(request);
    }

    // Extracts the downloaded archive next to itself and deletes the archive afterwards.
    void unTarGzFile(LibraryWorkVariant item) {
        GZIPInputStream gzip = null;
        TarArchiveInputStream tis = null;
        File targetFile = null;

        try {
            targetFile = getTarGzFile(item);
            // Entries are resolved against the archive's own folder, which is the library
            // directory.
            final String location = targetFile.getParent() + File.separator;
            final String canonicalLocation = new File(location).getCanonicalPath();

            gzip = new GZIPInputStream(new BufferedInputStream(new FileInputStream(targetFile)));
            tis = new TarArchiveInputStream(new BufferedInputStream(gzip));

            int count = 0;
            byte data[] = new byte[1024];

            TarArchiveEntry entry;
            while ((entry = tis.getNextTarEntry()) != null) {
                String entryName = entry.getName();
                // Entries whose canonical path leaves the target folder throw here, which stops
                // the whole extraction through the IOException branch.
                File entryFile = resolveEntryFile(canonicalLocation, location, entryName);
                if (entry.isDirectory()) {
                    entryFile.mkdirs();
                } else {
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    try {
                        // read returns only the current entry's bytes and -1 at its end, so each
                        // file receives just its own content.
                        while ((count = tis.read(data)) != -1) {
                            fos.write(data, 0, count);
                        }
                    } finally {
                        fos.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes partly extracted content for this variant so isDownloaded does not report it
            // as present.
            deleteDirectory(getWorkVariantDir(item.getHkWithPart()));
        } finally {
            try {
                if (tis != null) {
                    tis.close();
                }
                if (gzip != null) {
                    gzip.close();
                }
                // The archive is deleted after success and failure alike, which ends the
                // in-progress state seen by isInProgress.
                if (targetFile != null) {
                    targetFile.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: with canonicalLocation /a/library, entry ../x resolves to /a/x and is rejected.
     * Adding the separator to the prefix check also rejects /a/library2, which shares the plain
     * string prefix.
     */
    private File resolveEntryFile(String canonicalLocation, String location, String entryName) throws IOException {
        File entryFile = new File(location + entryName);
        String entryPath = entryFile.getCanonicalPath();
        if (!entryPath.equals(canonicalLocation) && !entryPath.startsWith(canonicalLocation + File.separator)) {
            throw new IOException("Archive entry is outside of the target directory: " + entryName);
        }
        return entryFile;
    }

    /**
     * Throws NoExternalMemoryException when external storage is unavailable, otherwise returns the
     * same path as getRelativeTarGzFile.
     */
    private File getTarGzFile(LibraryWorkVariant item) {
        File libraryDir = context.getExternalFilesDir(null);
        if (libraryDir == null) {
            throw new NoExternalMemoryException("Couldn't access external memory.");
        } else {
            return getRelativeTarGzFile(item);
        }
    }

    /**
     * A variant whose archive still exists reads as not downloaded even when its folder is
     * present.
     */
    public boolean isDownloaded(LibraryWorkVariant item) {
        return getWorkVariantDir(item.getHkWithPart()).exists() && !isInProgress(item);
    }

    /**
     * Variants that are absent or still in progress are skipped, and their archives are left
     * alone.
     */
    void removeDownloads(List<LibraryWorkVariant> items) {
        Stream.of(items).filter(this::isDownloaded).forEach(item -> {
                deleteDirectory(getWorkVariantDir(item.getHkWithPart()));
        });
    }

    /**
     * Deletes the whole external files directory, the library and user_data alike.
     */
    void clearAllFiles() {
        File externalFiles = context.getExternalFilesDir(null);
        if (externalFiles == null) {
            throw new NoExternalMemoryException("Couldn't access external memory.");
        } else {
            deleteDirectory(externalFiles);
        }
    }

    /**
     * Recurses depth first because File.delete only removes empty directories; a plain file is
     * deleted directly.
     */
    private void deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            for (File f : dir.listFiles()) {
                deleteDirectory(f);
            }
        }
        dir.delete();
    }

    private boolean isInProgress(LibraryWorkVariant item) {
        return getRelativeTarGzFile(item).exists();
    }

    /**
     * Example: a variant whose getHkWithPart is X maps to library/X.tar.gz, beside its folder
     * library/X.
     */
    private File getRelativeTarGzFile(LibraryWorkVariant item) {
        return new File(getLibraryDir(), item.getHkWithPart() + ".tar.gz");
    }

    public File getScoreMetadataFile(String hkWithPart) {
        return new File(getWorkVariantDir(hkWithPart), SCORE_METADATA_FILE);
    }

    public File getWorkVariantDir(String hkWithPart) {
        return new File(getLibraryDir(), hkWithPart);
    }

    /**
     * Creates user_data/relativePath under the external files directory on first use, so callers
     * get an existing folder unless mkdirs fails.
     */
    public File getUserDataDir(String relativePath) {
        File file = new File(context.getExternalFilesDir(null), USER_DATA_DIR_NAME);
        file = new File(file, relativePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private File getLibraryDir() {
        return new File(context.getExternalFilesDir(null), LIBRARY_DIR_NAME);
    }

    /**
     * Returns library/<hk>/Text; unlike getWorkVariantDir it is keyed by hk rather than
     * hkWithPart.
     */
    public File getBookDir(String hk) {
        return new File(getLibraryDir(), hk + File.separator + "Text");
    }

    /**
     * The file name is partRef followed by -annotations.json, inside the user data folder that
     * getUserDataDir creates if needed.
     */
    public File getAnnotationsFile(String relativePath, String partRef) {
        return new File(getUserDataDir(relativePath), partRef + "-annotations.json");
    }

    public File getScoreUserDataFile(String relativePath, String partRef) {
        return new File(getUserDataDir(relativePath), partRef + "-scoreUserData.json");
    }
}
