/*
 * Renders a score into a PDF file in the app's cache directory, building one bitmap per page.
 * generatePages fits a private copy of the settings to the printable area and lays out the pages.
 * createPdfDocument then draws each page's staves into an off-screen bitmap, with the title header
 * on the first page and the footer on every page, and copies that bitmap onto a PdfDocument page.
 * The fields x and y act as a shared drawing cursor: preparePage resets them, and addTitleSection
 * and drawStave move y down as they draw.
 */
package com.telvovan.henle.score.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.view.View;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.DrawingView;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.ScoreVO;
import com.telvovan.henle.score.StaveVO;
import com.telvovan.henle.score.rx.ScorePagesGenerator;
import com.telvovan.henle.score.ui.ScoreHeaderLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class DocumentGenerator {

	private final boolean isColour;
	private final DrawingView drawingView;
	private final ScoreSettings scoreSettings;
	private final Context context;

	private final DocumentDimension dd;
	private final File file;
	private final BitmapFactory.Options options;

	private final Paint copyrightPaint;
	private final Paint eraser;

	/**
	 * Left edge of the score area, set from the print margin for each page.
	 */
	private int x;

	/**
	 * Vertical drawing cursor, reset to the top margin for each page and advanced past each item
	 * drawn.
	 */
	private int y;

	/**
	 * Set to false after the first page and never reset, so this instance draws the title only
	 * once.
	 */
	private boolean firstPage = true;

	private ScoreVO scoreVO;

	public DocumentGenerator(Context context, ScoreSettings scoreSettings, PrintAttributes printAttributes) {
		this.context = context;
		isColour = printAttributes.getColorMode() == PrintAttributes.COLOR_MODE_COLOR;
		drawingView = new DrawingView(context);
		this.scoreSettings = copyOf(scoreSettings);
		this.dd = new DocumentDimension(printAttributes.getMediaSize());
		// The timestamped name gives each generator its own output file.
		this.file = new File(context.getCacheDir(), System.currentTimeMillis() + "_print.pdf");
		this.options = new BitmapFactory.Options();
		this.eraser = new Paint();
		this.eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		this.copyrightPaint = new Paint();
		this.copyrightPaint.setAntiAlias(true);
		this.copyrightPaint.setTextSize(dd.getFooterTextSize());
		// Stave images are decoded in the same config as the page bitmaps, which is ALPHA_8 for
		// monochrome and ARGB_8888 for colour.
		options.inPreferredConfig = getBitmapConfig();
	}

	/**
	 * A copy through serialization, whose staves refer to the copy, so resizing it to the paper
	 * leaves the screen's settings as they are.
	 */
	private static ScoreSettings copyOf(ScoreSettings scoreSettings) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(scoreSettings);
			out.close();
			return (ScoreSettings) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (IOException | ClassNotFoundException e) {
			// Any serialization failure, such as a settings field that cannot be serialized,
			// surfaces as an unchecked IllegalStateException from the constructor.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * This resizes this generator's copy of the ScoreSettings to the printable area. It must run
	 * before getPageCount().
	 */
	public void generatePages() {
		scoreSettings.changeSize(dd.getScoreWidth(), dd.getScoreHeight());
		scoreVO = new ScorePagesGenerator(context, scoreSettings).getScoreVO();
	}

	File createPdfDocument() throws IOException {
		// Lays out the pages here if generatePages has not already run.
		if(scoreVO == null) {
			generatePages();
		}
		PdfDocument document = new PdfDocument();
		for (int i = 0; i < scoreVO.getPages().size(); i++) {
			Bitmap b = Bitmap.createBitmap(dd.getWidth(), dd.getHeight(), getBitmapConfig());
			Canvas c = new Canvas();
			c.setBitmap(b);
			PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(dd.getWidth(), dd.getHeight(), i).create();
			PdfDocument.Page page = preparePage(document, pageInfo);
			// The CLEAR mode wipes the whole bitmap to transparent, so each page starts blank.
			c.drawRect(0, 0, b.getWidth(), b.getHeight(), eraser);
			if (firstPage) {
				addTitleSection(c);
				firstPage = false;
			}
			for (StaveVO staveVO : scoreVO.getPage(i)) {
				drawStave(options, staveVO, c);
			}
			drawFooter(c);
			// The bitmap and the PDF page share the same size, so the bitmap is copied at a 1:1
			// scale.
			page.getCanvas().drawBitmap(b, 0, 0, null);
			document.finishPage(page);
			b.recycle();
		}
		// The nested finally blocks close the document and then the stream, so the stream still
		// closes if writeTo or document.close throws.
		OutputStream outputStream = DocumentFiles.newOutputStream(file);
		try {
			document.writeTo(outputStream);
		} finally {
			try {
				document.close();
			} finally {
				outputStream.close();
			}
		}
		return file;
	}

	private void addTitleSection(Canvas canvas) {
		ScoreHeaderLayout scoreHeaderView = new ScoreHeaderLayout(context);
		// The header is always rendered as ALPHA_8, at full page width and the header height from
		// the settings. It is drawn at the current y, and y then moves down by the header height
		// so that the first stave starts below it.
		Bitmap b = Bitmap.createBitmap(dd.getWidth(), scoreSettings.getHeaderSize(), Bitmap.Config.ALPHA_8);
		Canvas c = new Canvas(b);
		scoreHeaderView.setScoreSettings(scoreSettings);
		int widthSpec = View.MeasureSpec.makeMeasureSpec(dd.getWidth(), View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(scoreSettings.getHeaderSize(), View.MeasureSpec.EXACTLY);
		scoreHeaderView.measure(widthSpec, heightSpec);
		scoreHeaderView.layout(0, 0, dd.getWidth(), scoreSettings.getHeaderSize());
		scoreHeaderView.draw(c);
		Matrix m = new Matrix();
		m.postTranslate(0, y);
		canvas.drawBitmap(b, m, null);
		b.recycle();
		y += scoreSettings.getHeaderSize();
	}

	private PdfDocument.Page preparePage(PdfDocument document, PdfDocument.PageInfo pageInfo) {
		PdfDocument.Page page = document.startPage(pageInfo);
		// X-displacement for the following stave actions
		x = dd.getPrintMargins();
		// Y-displacement for the following stave actions
		y = dd.getTopMargin();
		return page;
	}

	private void drawStave(BitmapFactory.Options options, StaveVO staveVO, Canvas c) {
		// Two-pass decode: the first pass fills only outWidth and outHeight, and the second
		// decodes with a power-of-two sample size. The same options object is reused for every
		// stave, so inJustDecodeBounds must be cleared before the real decode.
		options.inJustDecodeBounds = true;
		String filePath = new File(staveVO.getImageUrl()).toString();
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = calculateInSampleSize(options, staveVO.getWidth(), staveVO.getHeight());

		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		// Layout order for each stave: move down by its top margin, draw it, then move down by its
		// bottom margin and its height. Drawings are placed at the y reached after the top margin.
		y += staveVO.getTopMargin();
		// Scaling maps the decoded, possibly subsampled bitmap back to the stave's layout size, so
		// the sample size never changes the drawn size.
		float scaleWidth = ((float) staveVO.getWidth()) / bitmap.getWidth();
		float scaleHeight = ((float) staveVO.getHeight()) / bitmap.getHeight();
		Matrix m = new Matrix();
		m.postScale(scaleWidth, scaleHeight);
		m.postTranslate(x + staveVO.getLeftMargin(), y);
		c.drawBitmap(bitmap, m, null);
		if (staveVO.hasDrawings() || staveVO.hasFingerings()) {
			drawDrawings(staveVO, c, bitmap.getWidth(), bitmap.getHeight());
		}
		y += staveVO.getBottomMargin();
		y += staveVO.getHeight();
		bitmap.recycle();
	}

	private void drawDrawings(StaveVO staveVO, Canvas c, int baseImageWidth, int baseImageHeight) {
		// The drawing width is the score width minus the stave's margins, and the height keeps the
		// decoded image's aspect ratio. Example: a score width of 1190, a left margin of 50 and a
		// right margin of 40 give 1100, and a 2200x300 image then gives a height of 150.
		float width = dd.getScoreWidth() - staveVO.getLeftMargin(dd.getScoreWidth()) - staveVO.getRightMargin();
		int drawingWidth = (int) width;
		int drawingHeight = (int) (baseImageHeight * (width / baseImageWidth));
		Bitmap b = Bitmap.createBitmap(drawingWidth + 2 * dd.getAdditionalDrawingHorizontalMargin(), drawingHeight + 2 * dd.getAdditionalDrawingVerticalMargin(), getBitmapConfig());
		Canvas canvas = new Canvas(b);
		drawingView.setStaveVO(staveVO, drawingWidth, drawingHeight, 2 * dd.getAdditionalDrawingHorizontalMargin(), 2 * dd.getAdditionalDrawingVerticalMargin());
		drawingView.setZoomRatio(1);
		drawingView.layout(0, 0, drawingWidth + 2 * dd.getAdditionalDrawingHorizontalMargin(), drawingHeight + 2 * dd.getAdditionalDrawingVerticalMargin());
		drawingView.draw(canvas);
		Matrix m = new Matrix();
		m.postTranslate(x + staveVO.getLeftMargin(dd.getScoreWidth()) - dd.getAdditionalDrawingHorizontalMargin(), y - dd.getAdditionalDrawingVerticalMargin());
		c.drawBitmap(b, m, null);
		b.recycle();
	}

	private void drawFooter(Canvas c) {
		// The baseline sits at the text size plus the bottom margin above the bitmap's bottom
		// edge, for example 2079 - 30 - 10 = 2039.
		c.drawText(context.getString(R.string.printed_copyright), dd.getFooterLeftMargin(), c.getHeight() - dd.getFooterTextSize() - dd.getFooterBottomMargin(), copyrightPaint);
	}

	private void init() {

	}

	/**
	 * Example: a 2400x400 image requested at 1100x150 has halves of 1200x200. Both halves exceed
	 * the request, so the sample size doubles to 2. Then 1200 / 2 = 600 is not above 1100, so the
	 * loop stops and returns 2, which decodes to 1200x200.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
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

	private Bitmap.Config getBitmapConfig() {
		return isColour? Bitmap.Config.ARGB_8888: Bitmap.Config.ALPHA_8;
	}

	public int getPageCount() {
		return scoreVO.getPageCount();
	}
}
