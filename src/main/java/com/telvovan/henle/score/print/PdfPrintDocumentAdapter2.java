/*
 * Connects the Android print framework to DocumentGenerator. onLayout builds a new generator for
 * the chosen attributes and lays out the score to report the page count. onWrite renders the PDF
 * to a cache file and copies it into the destination descriptor. The pdfGen field is shared
 * between the two, so each write uses the generator created by the latest layout.
 */
package com.telvovan.henle.score.print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.telvovan.henle.score.ScoreSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfPrintDocumentAdapter2 extends PrintDocumentAdapter {
    private final String jobName;
	private final ScoreSettings scoreSettings;
	private final Context context;
	private DocumentGenerator pdfGen;
    public PdfPrintDocumentAdapter2(Context context, ScoreSettings scoreSettings) {
        // The job name is the title of the work variant, and getFileName appends ".pdf" to it.
        this.jobName = scoreSettings.getLibraryWorkVariant().getTitle();
		this.scoreSettings = scoreSettings;
		this.context = context;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
		if (cancellationSignal.isCanceled()) {
			callback.onLayoutCancelled();
			return;
		}
		// Each layout pass replaces the earlier generator and its layout.
		pdfGen = new DocumentGenerator(context, scoreSettings, newAttributes);
		pdfGen.generatePages();

		PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(getFileName())
				.setPageCount(pdfGen.getPageCount())
				.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
				.build();

		// Content is reported as changed whenever the attributes differ, which makes the framework
		// request a new write.
		callback.onLayoutFinished(pdi, !oldAttributes.equals(newAttributes));
    }

    @Override
	public void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor destination, final CancellationSignal cancellationSignal, final WriteResultCallback callback) {
		if (cancellationSignal.isCanceled()) {
			callback.onWriteCancelled();
			return;
		}

		// A Handler made without a Looper uses the calling thread's looper, so the copy runs later
		// on that same thread rather than on a background thread.
		final Handler handler = new Handler();
		Runnable r = () -> {
			InputStream in = null;
			OutputStream out = null;
            try {
				in = DocumentFiles.newInputStream(pdfGen.createPdfDocument());
				out = DocumentFiles.newOutputStream(destination.getFileDescriptor());

				// The file is copied in 4092-byte chunks, with a cancellation check after each
				// one. A cancel leaves partial output behind, and the finally block still closes
				// both streams.
				byte[] buf = new byte[4092];
				int size;
				while ((size = in.read(buf)) > 0) {
					out.write(buf, 0, size);
					if (cancellationSignal.isCanceled()) {
						callback.onWriteCancelled();
						return;
					}
				}
				callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, whether from rendering or from copying, is reported to the
				// framework as a failed write.
				callback.onWriteFailed(e.getMessage());
            } finally {
                // Errors while closing are only printed, because the write result has already been
                // sent.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        handler.post(r);
    }
    @Override
    public void onFinish() {
        super.onFinish();
    }
    public String getJobName() {
        return jobName;
    }
    public String getFileName() {
        return jobName + ".pdf";
    }
}
