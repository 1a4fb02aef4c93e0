/*
 * Resolves app files under the external files directory and unpacks tar.gz archives in place.
 * unTarGzFile streams the archive through gzip and tar readers and writes each entry beside the
 * archive once resolveEntry confirms the entry stays inside that directory. The archive is deleted
 * afterwards. The nested About helper locates the about archive and its language-specific content
 * under the same base directory.
 */
package com.telvovan.henle.common.cache;

import android.content.Context;

import com.telvovan.henle.common.utils.LocalisationUtils;
import com.telvovan.henle.library.sync.NoExternalMemoryException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class FileManager {

    private final Context context;

    public FileManager(Context context) {
        this.context = context.getApplicationContext();
    }

    private File getBaseDir() {
        // getExternalFilesDir returns null when shared storage is unavailable, which surfaces as
        // NoExternalMemoryException from every About path method.
        File baseDir = context.getExternalFilesDir(null);
        if (baseDir == null) {
            throw new NoExternalMemoryException("Couldn't access external memory.");
        }
        return baseDir;
    }

    public void unTarGzFile(File tarFile) throws IOException {
        GZIPInputStream gzipInputStream = null;
        TarArchiveInputStream tarInputStream = null;

        // Entries land in the archive's own directory; for about() that is the base dir, so only
        // entries under about/ end up where aboutDir looks.
        String outputDir = tarFile.getParent() + File.separator;

        try {
            gzipInputStream = new GZIPInputStream(new BufferedInputStream(new FileInputStream(tarFile)));
            tarInputStream = new TarArchiveInputStream(new BufferedInputStream(gzipInputStream));

            byte[] data = new byte[1024];
            while (true) {
                TarArchiveEntry entry = tarInputStream.getNextTarEntry();
                if (entry == null) {
                    break;
                }
                String filename = entry.getName();
                File file = resolveEntry(outputDir, filename);
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // FileOutputStream needs the parent folder to exist, so a file entry extracts
                    // only if that folder already exists or its directory entry came earlier in
                    // the archive.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        int count;
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, so this loop copies exactly one file.
                        while ((count = tarInputStream.read(data)) != -1) {
                            fileOutputStream.write(data, 0, count);
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }
        } finally {
            if (tarInputStream != null) {
                tarInputStream.close();
            }
            if (gzipInputStream != null) {
                gzipInputStream.close();
            }
            // Deletion sits in finally, so the archive is removed even when extraction fails
            // partway, and any partly written files remain.
            if (tarFile != null) {
                tarFile.delete();
            }
        }
    }

    private static File resolveEntry(String outputDir, String filename) throws IOException {
        String base = new File(outputDir).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        File file = new File(outputDir + filename);
        String path = file.getCanonicalPath();
        // Example: with base /d/, the entry ../x canonicalises to /x and is rejected, while ./
        // yields /d, which the second test accepts as the directory itself.
        if (!path.startsWith(base) && !(path + File.separator).equals(base)) {
            throw new IOException("Tar entry is outside of the output directory: " + filename);
        }
        return file;
    }

    public About getAbout() {
        return new About();
    }

    public class About {
        private static final String ABOUT_FILE_NAME = "about.tar.gz";
        private static final String ABOUT_DIR_NAME = "about";

        public File aboutDir() {
            return new File(getBaseDir(), ABOUT_DIR_NAME);
        }

        public File about() {
            return new File(getBaseDir(), ABOUT_FILE_NAME);
        }

        /**
         * Falls back to the default language folder when the localised one is missing, so
         * hasContent is false only when neither folder exists.
         */
        public File aboutContent() {
            File localized = new File(aboutDir(), LocalisationUtils.getHenleLanguage());

            if (!localized.exists()) {
                return new File(aboutDir(), LocalisationUtils.getDefaultLanguageCode());
            }

            return localized;
        }

        public boolean hasContent() {
            return aboutContent().exists();
        }
    }
}
