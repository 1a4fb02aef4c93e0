package com.telvovan.henle.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.DrawingView;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.ScoreVO;
import com.telvovan.henle.score.StaveVO;
import com.telvovan.henle.score.ui.ScoreHeaderLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class PdfGeneratorObservable implements Observable.OnSubscribe<PdfPrintDocumentAdapter> {
    /**
     * Horizontal inset in page units. The content width is A4_WIDTH - 2*PRINT_MARGINS = 1470 - 280
     * = 1190, and PrintPresenter passes the same width as the layout width.
     */
    static final int PRINT_MARGINS = 140;
    /**
     * Used by PrintPresenter to derive the layout height: 2079 - 2*80 = 1919.
     */
    static final int VERTICAL_MARGINS = 80;

    /**
     * These are both the PDF page size and the buffer bitmap size, so each buffer pixel lands on
     * one page unit when the buffer is drawn at the origin.
     */
    static final int A4_HEIGHT = 2079;
    static final int A4_WIDTH = 1470;

    private static final int FOOTER_LEFT_MARGIN = 10;
    private static final int FOOTER_BOTTOM_MARGIN = 10;
    private static final int FOOTER_TEXT_SIZE = 30;

    private static final int TOP_MARGIN = 100;
    private static final int ADDITIONAL_DRAWING_HORIZONTAL_MARGIN = 60;
    private static final int ADDITIONAL_DRAWING_VERTICAL_MARGIN = 50;

    private final Context context;

    private BitmapFactory.Options options;

    private final ScoreVO scoreVO;
    private final ScoreSettings scoreSettings;

    private File file;
    private PdfDocument document;
    private Paint eraser;
    private Paint copyrightPaint;

    /**
     * Drawing cursor. x is the left content edge and y is the top of the next item. preparePage
     * resets both, and addTitleSection and drawStave advance y.
     */
    private int x;
    private int y;

    private boolean firstPage = true;

    private final LibraryWorkVariant libraryWorkVariant;
    private DrawingView drawingView;

    public PdfGeneratorObservable(Context context, ScoreSettings scoreSettings, ScoreVO scoreVO) {
        this.context = context;

        this.scoreVO = scoreVO;
        this.scoreSettings = scoreSettings;
        libraryWorkVariant = scoreSettings.getLibraryWorkVariant();
    }

    @Override
    public void call(Subscriber<? super PdfPrintDocumentAdapter> subscriber) {
        // Emits exactly one value or one error. On failure, onCompleted is not called.
        try {
            subscriber.onNext(createPdfDocument());
        } catch (Exception e) {
            subscriber.onError(e);
            return;
        }
        subscriber.onCompleted();
    }

    private PdfPrintDocumentAdapter createPdfDocument() throws IOException {
        init();

        PdfDocument.Page page = null;
        boolean written = false;
        try {
            for (int pageNumber = 0; pageNumber < scoreVO.getPages().size(); pageNumber++) {

                // Each page gets its own single-channel ALPHA_8 buffer, which is recycled once it
                // has been copied to the PDF page.
                Bitmap bitmap = Bitmap.createBitmap(A4_WIDTH, A4_HEIGHT, Bitmap.Config.ALPHA_8);
                Canvas bufferCanvas = new Canvas();
                bufferCanvas.setBitmap(bitmap);

                page = preparePage(new PdfDocument.PageInfo.Builder(A4_WIDTH, A4_HEIGHT, pageNumber).create());
                // The CLEAR xfermode sets every pixel of the buffer to zero before anything is
                // drawn.
                bufferCanvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), eraser);

                if (firstPage) {
                    addTitleSection(bufferCanvas);
                    firstPage = false;
                }

                for (StaveVO staveVO : scoreVO.getPage(pageNumber)) {
                    drawStave(options, staveVO, bufferCanvas);
                }
                drawFooter(bufferCanvas);

                // The buffer must be drawn onto the page canvas before finishPage, because a
                // finished page can no longer be drawn on.
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
                // Cleared so that, if a later step throws, the finally block does not finish this
                // page a second time.
                page = null;
                bitmap.recycle();
            }

            try (FileOutputStream output = new FileOutputStream(file)) {
                document.writeTo(output);
            }
            // Set only after every page and the file write have succeeded.
            written = true;
        } finally {
            if (!written) {
                if (page != null) {
                    document.finishPage(page);
                }
                document.close();
                file.delete();
            }
        }
        // Reached only after a successful write. The file is kept because the returned adapter
        // reads it later when printing.
        document.close();

        return new PdfPrintDocumentAdapter(file, libraryWorkVariant.getTitle());
    }

    private void addTitleSection(Canvas bufferCanvas) {
        ScoreHeaderLayout cl = new ScoreHeaderLayout(context);

        // The header height comes from the score settings; its width is the full page width, not
        // the content width.
        Bitmap b = Bitmap.createBitmap(A4_WIDTH, scoreSettings.getHeaderSize(), Bitmap.Config.ALPHA_8);
        Canvas snapshot = new Canvas(b);

        cl.setScoreSettings(scoreSettings);
        cl.measure(View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(scoreSettings.getHeaderSize(), View.MeasureSpec.EXACTLY));
        cl.layout(0, 0, A4_WIDTH, scoreSettings.getHeaderSize());
        cl.draw(snapshot);

        Matrix staveDrawing = new Matrix();
        // The header is placed at the current y, which is TOP_MARGIN on the first page. y then
        // moves below the header so the staves start under it.
        staveDrawing.postTranslate(0, y);
        bufferCanvas.drawBitmap(b, staveDrawing, null);

        b.recycle();
        y += scoreSettings.getHeaderSize();
    }

    private void init() {
        // The millisecond timestamp gives each run its own file in the cache directory.
        file = new File(context.getCacheDir(), System.currentTimeMillis() + "_print.pdf");
        document = new PdfDocument();

        options = new BitmapFactory.Options();

        eraser = new Paint();
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        copyrightPaint = new Paint();
        copyrightPaint.setAntiAlias(true);
        copyrightPaint.setTextSize(FOOTER_TEXT_SIZE);

        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
    }

    private PdfDocument.Page preparePage(PdfDocument.PageInfo pageInfo) {
        PdfDocument.Page page = document.startPage(pageInfo);
        x = PRINT_MARGINS;
        y = TOP_MARGIN;
        return page;
    }

    private void drawStave(BitmapFactory.Options options, final StaveVO staveVO, Canvas snapshot) {
        // First decode pass: with inJustDecodeBounds set, decodeFile only fills outWidth and
        // outHeight, which calculateInSampleSize reads. The flag is cleared before the real
        // decode.
        options.inJustDecodeBounds = true;
        String path = new File(staveVO.getImageUrl()).toString();
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        options.inSampleSize = calculateInSampleSize(options, staveVO.getWidth(), staveVO.getHeight());

        Bitmap currentStave = BitmapFactory.decodeFile(path, options);
        // The top margin is added before drawing and the bottom margin plus the stave height
        // after, which leaves y at the start of the next stave's top margin.
        y += staveVO.getTopMargin();

        // The decode may be downsampled by inSampleSize, so scaling back to the stave's declared
        // width and height keeps the printed size independent of it. For example, a
        // 1200-pixel-wide decode with a target of 1190 gives scaleX ≈ 0.992.
        float scaleX = (float) staveVO.getWidth() / (float) currentStave.getWidth();
        float scaleY = (float) staveVO.getHeight() / (float) currentStave.getHeight();

        Matrix staveDrawing = new Matrix();
        staveDrawing.postScale(scaleX, scaleY);
        staveDrawing.postTranslate(x + staveVO.getLeftMargin(), y);

        snapshot.drawBitmap(currentStave, staveDrawing, null);

        // The overlay is drawn only for staves with drawings or fingerings, using the decoded size
        // and while y is still at the stave's top.
        if (staveVO.hasDrawings() || staveVO.hasFingerings()) {
            drawDrawings(staveVO, snapshot, currentStave.getWidth(), currentStave.getHeight());
        }

        y += staveVO.getBottomMargin() + staveVO.getHeight();
        currentStave.recycle();
    }

    private void drawDrawings(StaveVO staveVO, Canvas snapshot, int originalWidth, int originalHeight) {
        // A single DrawingView is created on first use and reused for every later stave.
        if (drawingView == null) {
            drawingView = new DrawingView(context);
        }

        // The content width minus the stave's margins, divided by the decoded width. For example,
        // 1190 - 40 - 30 = 1120 against a 1400-pixel decode gives 0.8, so a 200-pixel-high decode
        // becomes 160.
        float zoomRatio = (float) (A4_WIDTH - 2 * PRINT_MARGINS - staveVO.getLeftMargin(A4_WIDTH - 2 * PRINT_MARGINS) - staveVO.getRightMargin()) / (float) originalWidth;
        float zoomedHeight = originalHeight * zoomRatio;

        // Same width as the numerator above, truncated to an int.
        int originalBitmapW = (int) (A4_WIDTH - 2 * PRINT_MARGINS - staveVO.getLeftMargin(A4_WIDTH - 2 * PRINT_MARGINS) - staveVO.getRightMargin());
        int originalBitmapH = (int) (zoomedHeight);

        // The view area is widened by ADDITIONAL_DRAWING_HORIZONTAL_MARGIN on each side and
        // heightened by TOP_MARGIN. setStaveVO receives matching offsets.
        int viewWidth = (int) (originalBitmapW + (2 * ADDITIONAL_DRAWING_HORIZONTAL_MARGIN));
        int viewHeight = (int) (originalBitmapH + TOP_MARGIN);

        Bitmap b = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ALPHA_8);
        Canvas snapshotInternal = new Canvas(b);

        drawingView.setStaveVO(staveVO, originalBitmapW, originalBitmapH, 2 * ADDITIONAL_DRAWING_HORIZONTAL_MARGIN, TOP_MARGIN);
        drawingView.setZoomRatio(1f);

        drawingView.layout(0, 0, viewWidth, viewHeight);
        drawingView.draw(snapshotInternal);

        Matrix drawingViewTransformations = new Matrix();
        // The overlay is shifted left by ADDITIONAL_DRAWING_HORIZONTAL_MARGIN and up by
        // ADDITIONAL_DRAWING_VERTICAL_MARGIN from the stave's top-left corner.
        drawingViewTransformations.postTranslate(x + staveVO.getLeftMargin(A4_WIDTH - 2 * PRINT_MARGINS) - ADDITIONAL_DRAWING_HORIZONTAL_MARGIN, y - ADDITIONAL_DRAWING_VERTICAL_MARGIN);

        snapshot.drawBitmap(b, drawingViewTransformations, null);
        b.recycle();
    }

    private void drawFooter(Canvas snapshot) {
        // The baseline sits FOOTER_TEXT_SIZE + FOOTER_BOTTOM_MARGIN = 40 units above the buffer's
        // bottom edge, which is 2079 - 40 = 2039.
        snapshot.drawText(context.getString(R.string.printed_copyright), FOOTER_LEFT_MARGIN, snapshot.getHeight() - FOOTER_TEXT_SIZE - FOOTER_BOTTOM_MARGIN, copyrightPaint);
    }

    /**
     * Returns 1 when the source fits. Otherwise it doubles the sample while both halved source
     * dimensions, divided by it, still exceed the targets. For example, a 4000x1000 source for
     * 1190x300 has halves 2000x500: 2000>1190 and 500>300 gives 2, then 1000>1190 fails, so the
     * result is 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


}
