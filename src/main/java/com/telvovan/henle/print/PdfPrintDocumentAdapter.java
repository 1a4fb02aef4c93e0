/*
 * Feeds an already written PDF file to the Android print framework. onLayout reports a document
 * named after the job, with no page count. onWrite copies the file's bytes unchanged to the
 * destination descriptor and reports the requested page ranges back as written.
 */
package com.telvovan.henle.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfPrintDocumentAdapter extends PrintDocumentAdapter {
    private final File pdfFile;
    private final String jobName;
    private final String fileName;

    public PdfPrintDocumentAdapter(File pdfFile, String jobName) {
        this.pdfFile = pdfFile;
        // The file name offered to the print framework is the job name plus ".pdf".
        this.fileName = jobName + ".pdf";
        this.jobName = jobName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle
            metadata) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(fileName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();

        // Passing true reports the layout as changed on every call.
        callback.onLayoutFinished(pdi, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            input = new FileInputStream(pdfFile);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[4092];
            int byteRead;
            // read returns -1 at the end of the file. Cancellation is checked again after each
            // chunk, so a cancelled job stops partway through the copy and reports cancellation.
            while ((byteRead = input.read(buf)) > 0) {
                output.write(buf, 0, byteRead);
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
            }

            callback.onWriteFinished(pageRanges);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getJobName() {
        return jobName;
    }
}
