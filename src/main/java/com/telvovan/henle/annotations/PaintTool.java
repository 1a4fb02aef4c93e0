/*
 * Holds the shared Paint objects and resource sizes used to draw annotations over a background
 * image, and converts between view pixels and image-relative fractions. Brush and colour choices
 * change drawPaint. Every stroke width is scaled by zoomRatio and by a 0.5 factor, so widths stay
 * 0 until setZoomRatio or checkZoomRation gives a nonzero zoom. Stored drawings are replayed
 * through resetPathPaint, resetTextPaint and resetSymbolPaint, which reconfigure one shared paint
 * per call and return glyph bounds. Font sizes are fractions of the image height, so
 * setBackgroundImageSize must run before text or symbols are measured.
 */
package com.telvovan.henle.annotations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.drawings.PathDrawing;
import com.telvovan.henle.annotations.drawings.SymbolDrawing;
import com.telvovan.henle.annotations.drawings.TextDrawing;
import com.telvovan.henle.api.model.score.AnnotationSymbol;

import io.github.inflationx.calligraphy3.TypefaceUtils;

public class PaintTool {
  private static final int BACKGROUND_COLOR = Color.WHITE;
  /**
   * Applied to both drawPaint and pathPaint widths, so a 10 px brush at zoom 1 is stroked 5 px
   * wide.
   */
  private static final float EMPIRICAL_PATH_WIDTH_RATIO = 0.5f;
  private static final float TOUCH_RADIUS_RATIO = 0.05f;
  private static final float HIT_AREA_OPACITY = 0.4f;
  /**
   * Target symbol glyph height is this fraction of fontSize * height, and getSymbolFontSize
   * divides by it to go the other way.
   */
  private static final float EMPIRICAL_SYMBOL_RATIO = 0.75f;
  private static final float EMPIRICAL_TEXT_RATIO = 0.65f;

  private final Paint drawPaint;
  private final Paint textPaint;
  private final Paint symbolPaint;
  private final Paint pathPaint;
  private final Paint maskPaint;
  private final Drawable crossBitmap;
  private final int crossHitArea;
  private final int crossImageSize;
  private final int boundingBoxPadding;
  private final Paint boundingBoxUnselectedPaint;
  private final Paint boundingBoxSelectedPaint;
  private final int hitAreaRadius;
  private final Paint hitAreasPaint;
  /**
   * Used for pt/px conversion at 72 points per inch.
   */
  private final float densityDpi;
  private AnnotationSymbol selectedSymbol;
  /**
   * Raw brush width in px before zoom and ratio scaling, kept so the drawn width can be recomputed
   * when zoom changes.
   */
  private float strokeWidth;

  /**
   * Background image size in px; height also sets text and symbol sizes.
   */
  private int width;
  private int height;
  /**
   * Total margins around the image; half of each is applied as the left or top offset.
   */
  private int horizontalMargin;
  private int verticalMargin;
  /**
   * Stays 0 until a zoom is given; while 0, every computed stroke width is 0.
   */
  private float zoomRatio;
  private int viewHeight;
  private int viewWidth;

  public PaintTool(Context context) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    this.densityDpi = displayMetrics.densityDpi;
    crossImageSize = context.getResources().getDimensionPixelSize(R.dimen.annotation_cross_image_size);
    crossHitArea = context.getResources().getDimensionPixelSize(R.dimen.annotation_cross_hit_area);
    boundingBoxPadding = context.getResources().getDimensionPixelSize(R.dimen.annotation_bounding_box_padding);
    boundingBoxUnselectedPaint = new Paint();
    boundingBoxUnselectedPaint.setStyle(Paint.Style.STROKE);
    boundingBoxUnselectedPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.annotation_unselected_bounding_box_stroke));
    int annotation_bounding_box_dash_size = context.getResources().getDimensionPixelSize(R.dimen.annotation_bounding_box_dash_size);
    int annotation_bounding_box_dash_space = context.getResources().getDimensionPixelSize(R.dimen.annotation_bounding_box_dash_space);
    boundingBoxUnselectedPaint.setPathEffect(new DashPathEffect(new float[]{annotation_bounding_box_dash_size, annotation_bounding_box_dash_space}, 0));
    boundingBoxUnselectedPaint.setColor(Color.GRAY);
    // The copy keeps the stroke style and dash effect; only width and colour differ from the
    // unselected box.
    boundingBoxSelectedPaint = new Paint(boundingBoxUnselectedPaint);
    boundingBoxSelectedPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.annotation_selected_bounding_box_stroke));
    boundingBoxSelectedPaint.setColor(Color.RED);
    drawPaint = new Paint();
    drawPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    drawPaint.setStyle(Paint.Style.STROKE);
    drawPaint.setStrokeJoin(Paint.Join.ROUND);
    drawPaint.setStrokeCap(Paint.Cap.ROUND);
    textPaint = new Paint();
    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.pt_serif_italic));
    symbolPaint = new Paint();
    symbolPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    symbolPaint.setStyle(Paint.Style.FILL);
    symbolPaint.setTypeface(TypefaceUtils.load(context.getAssets(), "symbols/AnnotationSymbols.otf"));
    pathPaint = new Paint();
    pathPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    pathPaint.setStyle(Paint.Style.STROKE);
    pathPaint.setStrokeJoin(Paint.Join.ROUND);
    pathPaint.setStrokeCap(Paint.Cap.ROUND);
    maskPaint = new Paint();
    maskPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    maskPaint.setStyle(Paint.Style.FILL);
    maskPaint.setColor(BACKGROUND_COLOR);
    hitAreaRadius = context.getResources().getDimensionPixelSize(R.dimen.hit_area_radius);
    hitAreasPaint = new Paint();
    hitAreasPaint.setStyle(Paint.Style.FILL);
    hitAreasPaint.setColor(ContextCompat.getColor(context, R.color.hyperlink));
    // 255 * 0.4 truncates to alpha 102.
    hitAreasPaint.setAlpha((int) (255 * HIT_AREA_OPACITY));
    crossBitmap = ResourcesCompat.getDrawable(context.getResources(), R.drawable.annotation_btn_delete, null);
  }


  public Paint getDrawPaint() {
    return drawPaint;
  }

  public Drawable getCrossBitmap() {
    return crossBitmap;
  }

  public Paint getTextPaint() {
    return textPaint;
  }

  public Paint getSymbolPaint() {
    return symbolPaint;
  }

  public Paint getPathPaint() {
    return pathPaint;
  }

  public Paint getMaskPaint() {
    return maskPaint;
  }

  public Paint getHitAreasPaint() {
    return hitAreasPaint;
  }

  public Paint getBoundingBoxUnselectedPaint() {
    return boundingBoxUnselectedPaint;
  }

  public Paint getBoundingBoxSelectedPaint() {
    return boundingBoxSelectedPaint;
  }

  public String getDrawHexColor() {
    // Drops the alpha byte and zero-pads to six hex digits, e.g. opaque red 0xFFFF0000 gives
    // "#FF0000".
    return String.format("#%06X", (0xFFFFFF & drawPaint.getColor()));
  }

  public float getDrawOpacity() {
    // Maps alpha 0..255 onto (0, 1]: 255 gives 256/256 = 1.0, while 0 gives 1/256, never exactly
    // 0.
    return (drawPaint.getAlpha() + 1) / 256f;
  }

  /**
   * Clearing the xfermode makes later strokes paint normally; e.g. width 10 at zoom 2 gives 10 * 2
   * * 0.5 = 10 px.
   */
  public void onBrushSelected(float strokeWidth, int alpha) {
    this.strokeWidth = strokeWidth;
    drawPaint.setXfermode(null);
    drawPaint.setStrokeWidth(strokeWidth * zoomRatio * EMPIRICAL_PATH_WIDTH_RATIO);
    drawPaint.setAlpha(alpha);
  }

  public void onColorSelected(int color) {
    // setColor also overwrites alpha with the colour's own, so the brush opacity is saved and
    // restored around it.
    int alpha = drawPaint.getAlpha();
    drawPaint.setColor(color);
    drawPaint.setAlpha(alpha);
    drawPaint.setXfermode(null);
  }

  /**
   * E.g. at 320 dpi, 40 px gives 40 * 72 / 320 = 9 pt.
   */
  private float getPtFromPx(float pxInDpi) {
    return (pxInDpi * 72) / densityDpi;
  }

  /**
   * Inverse of getPtFromPx: at 320 dpi, 9 pt gives 40 px.
   */
  private float getPxFromPt(float ptInPx) {
    return (ptInPx * densityDpi) / 72;
  }

  public float getStrokeWidthInPt() {
    return getPtFromPx(strokeWidth);
  }

  /**
   * Recomputes the drawn width from the stored raw width so zooming does not compound earlier
   * scaling.
   */
  public void setZoomRatio(float zoom) {
    zoomRatio = zoom;
    drawPaint.setStrokeWidth(strokeWidth * zoom * EMPIRICAL_PATH_WIDTH_RATIO);
  }

  /**
   * Stored widths are in points, so they go back to px for this density before zoom and the 0.5
   * ratio; Color.parseColor throws IllegalArgumentException on a malformed hex string.
   */
  public void resetPathPaint(PathDrawing pathDrawing) {
    pathPaint.setColor(Color.parseColor(pathDrawing.getColorHex()));
    float widthInPx = getPxFromPt(pathDrawing.getStrokeWidthInPt()) * zoomRatio * EMPIRICAL_PATH_WIDTH_RATIO;
    pathPaint.setStrokeWidth(widthInPx);
    pathPaint.setAlpha(pathDrawing.getAlpha());
  }

  public Rect resetTextPaint(TextDrawing textDrawing) {
    textPaint.setColor(Color.parseColor(textDrawing.getColorHex()));
    return resetAndGetTextPaintBounds(textDrawing);
  }

  /**
   * Font size is a fraction of image height, e.g. 0.02 on a 1000 px image is 20 px; the returned
   * bounds are relative to the text baseline.
   */
  public Rect resetAndGetTextPaintBounds(TextDrawing textDrawing) {
    Rect textBounds = new Rect();
    textPaint.setTextSize(textDrawing.getFontSize() * height);
    textPaint.getTextBounds(textDrawing.getText(), 0, textDrawing.getText().length(), textBounds);
    return textBounds;
  }

  public Rect resetSymbolPaint(SymbolDrawing symbolDrawing) {
    symbolPaint.setColor(Color.parseColor(symbolDrawing.getColorHex()));
    return resetAndGetSymbolPaintBounds(symbolDrawing);
  }

  public Rect resetAndGetSymbolPaintBounds(SymbolDrawing symbolDrawing) {
    Rect textBounds = new Rect();
    // E.g. 0.05 on a 1000 px image with the 0.75 ratio asks for a 37.5 px tall glyph.
    float fontSize = symbolDrawing.getFontSize() * height * EMPIRICAL_SYMBOL_RATIO;
    setPaintTextHeight(symbolPaint, fontSize, symbolDrawing.getSymbol().getFontCharacter());
    // An opening quote is measured with the closing-quote glyph; in every case only the first
    // character is measured.
    if ("“".equals(symbolDrawing.getSymbol().getFontCharacter())) {
      symbolPaint.getTextBounds("”", 0, 1, textBounds);
    } else {
      symbolPaint.getTextBounds(symbolDrawing.getSymbol().getFontCharacter(), 0, 1, textBounds);
    }
    return textBounds;
  }

  /**
   * Sets the text size so the glyph's ink height equals heightPx: it measures at size 42 and
   * scales linearly, e.g. target 37.5 with a measured height 30 gives 37.5 * 42 / 30 = 52.5.
   */
  private void setPaintTextHeight(Paint paint, float heightPx, String text) {
    float startTextSize = 42f;
    paint.setTextSize(startTextSize);
    Rect textBounds = new Rect();

    paint.getTextBounds(text, 0, text.length(), textBounds);

    if ("“".equals(text)) {
      paint.getTextBounds("”", 0, text.length(), textBounds);
    } else {
      paint.getTextBounds(text, 0, text.length(), textBounds);
    }
    float result = heightPx * startTextSize / textBounds.height();
    paint.setTextSize(result);
  }

  /**
   * Uses the symbol set by setSelectedSymbol, so that must be non-null before this call.
   */
  public float getSymbolFontSize(float fontSizeFromString) {
    return getSymbolFontSize(selectedSymbol, fontSizeFromString);
  }

  public float getSymbolFontSize(AnnotationSymbol symbol, float fontSizeFromString) {
    // E.g. size 12 with symbol scale 1.5 gives 12 * 1.5 / 0.75 = 24.
    return (fontSizeFromString * symbol.getScale()) / EMPIRICAL_SYMBOL_RATIO;
  }

  public void setSelectedSymbol(AnnotationSymbol symbol) {
    this.selectedSymbol = symbol;
  }

  /**
   * Only fills in a zoom when none is set yet; unlike setZoomRatio, it does not recompute
   * drawPaint's width.
   */
  public void checkZoomRation(float invertScale) {
    if (zoomRatio == 0) {
      zoomRatio = invertScale;
    }
  }

  public AnnotationSymbol getSelectedSymbol() {
    return selectedSymbol;
  }

  public void setBackgroundImageSize(int width, int height, int horizontalMargin, int verticalMargin) {
    this.width = width;
    this.height = height;
    this.horizontalMargin = horizontalMargin;
    this.verticalMargin = verticalMargin;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * The margin is halved with integer division, e.g. 0.5 * 800 + 101 / 2 = 400 + 50 = 450.
   */
  public float fromOriginalX(float relativeX) {
    return (relativeX * width + horizontalMargin / 2);
  }

  public float fromOriginalY(float relativeY) {
    return (relativeY * height + verticalMargin / 2);
  }

  /**
   * Inverse of fromOriginalX, giving a fraction of the image width; width 0 yields infinity or
   * NaN.
   */
  public float toOriginalX(float x) {
    return (x - getLeft()) / width;
  }

  public float toOriginalY(float y) {
    return (y - getTop()) / height;
  }

  public int getTop() {
    return verticalMargin / 2;
  }

  public int getLeft() {
    return horizontalMargin / 2;
  }

  public SerializablePointF toOriginalPointF(float x, float y) {
    return new SerializablePointF(toOriginalX(x), toOriginalY(y));
  }

  public float getTouchRadiusRatio() {
    return TOUCH_RADIUS_RATIO;
  }

  public float getBoundingBoxPadding() {
    return boundingBoxPadding;
  }

  public float getCrossHitAreaSize() {
    return crossHitArea;
  }

  public float getCrossImageSize() {
    return crossImageSize;
  }

  public void setViewSize(int width, int height) {
    this.viewWidth = width;
    this.viewHeight = height;
  }

  public int getViewHeight() {
    return viewHeight;
  }

  public int getViewWidth() {
    return viewWidth;
  }

  public int getHitAreaRadius() {
    return hitAreaRadius;
  }

  /**
   * Only this method uses the 0.65 text ratio, e.g. 20 gives 13.
   */
  public float getTextFontSize(float dpValue) {
    return dpValue * EMPIRICAL_TEXT_RATIO;
  }
}
