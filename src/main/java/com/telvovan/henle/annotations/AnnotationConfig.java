/*
 * Carries what the annotation screen needs about one tapped stave as a Serializable intent extra.
 * This covers the image paths of the stave and its neighbours, stave bounds, fingering layer data,
 * view size, touch position and page layout values. The constructor copies these out of StaveVO
 * objects once. Afterwards, layerId is the only value its methods can change.
 */
package com.telvovan.henle.annotations;

import android.net.Uri;
import android.text.TextUtils;

import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.api.model.score.Bound;
import com.telvovan.henle.score.StaveVO;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class AnnotationConfig implements Serializable {
  private String imageUrl;
  private String selectedFingeringKey;
  private List<Drawing> selectedFingeringLayer;
  private String libraryWorkVariantHkWithPart;
  private List<Bound> staveBounds;
  private String topImageUrl;
  private int topImageHeight;
  private String bottomImageUrl;
  private int bottomImageHeight;
  private int staveIndex;
  private long layerId;
  /**
   * Touch x divided by view width, a fraction between 0 and 1 when the touch lies inside the view.
   */
  private float touchRelativePosition; //x position
  private int viewWidth;
  private int viewHeight;
  private final boolean printedLayoutOnly;
  private final int headerHeight;
  private final int staveIndexInPage;
  private final int currentPage;
  private int stavesInPage;
  private float touchPositionY;

  public AnnotationConfig(float width, float height, StaveVO staveVO, float touchPositionX, float touchPositionY, StaveVO topStave, StaveVO bottomStave,
                   long layerId, boolean printedLayoutOnly, int stavesInPage, int headerHeight, int staveIndexInPage, int currentPage) {
    this.imageUrl = staveVO.getImageUrl();

    // The key stays null when the stave has no selected fingering.
    if (staveVO.getSelectedFingering() != null) {
      this.selectedFingeringKey = staveVO.getSelectedFingering().getHk();
    }
    this.selectedFingeringLayer = staveVO.getSelectedFingeringLayer();
    this.libraryWorkVariantHkWithPart = staveVO.getLibraryWorkVariantHkWithPart();
    this.staveBounds = staveVO.getStaveBounds();
    staveIndex = staveVO.getIndex();
    // The casts truncate toward zero; for example, a width of 1079.8 becomes 1079.
    this.viewWidth = (int) width;
    this.viewHeight = (int) height;

    // Divides by the float width, not the truncated viewWidth, so a touch at x=270 in a 1080-wide
    // view gives 0.25. A width of 0 gives Infinity or NaN rather than an exception.
    this.touchRelativePosition = touchPositionX / width; // x position relative to the view width
    this.touchPositionY = touchPositionY;
    this.printedLayoutOnly = printedLayoutOnly;
    this.stavesInPage = stavesInPage;
    this.headerHeight = headerHeight;
    this.staveIndexInPage = staveIndexInPage;
    this.currentPage = currentPage;
    this.layerId = layerId;

    // A missing neighbour stave leaves its URL null and its height 0, so hasTopStaveUri or
    // hasBottomStaveUri then report false.
    if (topStave != null) {
      this.topImageUrl = topStave.getImageUrl();
      this.topImageHeight = topStave.getHeight();
    }

    if (bottomStave != null) {
      this.bottomImageUrl = bottomStave.getImageUrl();
      this.bottomImageHeight = bottomStave.getHeight();
    }


  }

  public String getImageUrl() {
    return imageUrl;
  }

  public float getTouchRelativePosition() {
    return touchRelativePosition;
  }

  public int getViewWidth() {
    return viewWidth;
  }

  public int getViewHeight() {
    return viewHeight;
  }

  public Uri getMainStaveUri() {
    // Image URLs are treated as local file paths and wrapped as file URIs.
    return Uri.fromFile(new File(getImageUrl()));
  }

  public Uri getTopStaveUri() {
    // Call this only after hasTopStaveUri returns true, because a null path makes the File
    // constructor throw NullPointerException. The same holds for getBottomStaveUri.
    return Uri.fromFile(new File(topImageUrl));
  }

  public boolean hasTopStaveUri() {
    return !TextUtils.isEmpty(topImageUrl);
  }

  public Uri getBottomStaveUri() {
    return Uri.fromFile(new File(bottomImageUrl));
  }

  public boolean hasBottomStaveUri() {
    return !TextUtils.isEmpty(bottomImageUrl);
  }

  public List<Bound> getStaveBounds() {
    return staveBounds;
  }

  public int getStaveIndex() {
    return staveIndex;
  }

  public long getLayerId() {
    return layerId;
  }

  public String getSelectedFingeringKey() {
    return selectedFingeringKey;
  }

  public List<Drawing> getSelectedFingeringLayer() {
    return selectedFingeringLayer;
  }

  public String getLibraryWorkVariantHkWithPart() {
    return libraryWorkVariantHkWithPart;
  }

  public int getBottomImageHeight() {
    return bottomImageHeight;
  }

  public int getTopImageHeight() {
    return topImageHeight;
  }

  public void setLayerId(long layerId) {
    this.layerId = layerId;
  }

  public boolean isPrintedLayoutOnly() {
    return printedLayoutOnly;
  }

  public boolean multipleStaveInPage() {
    // True only for two or more staves; for example, 1 gives false.
    return stavesInPage > 1;
  }

  public float getTouchPositionY() {
    return touchPositionY;
  }

  public int getHeaderHeight() {
    return headerHeight;
  }

  public int getStaveIndexInPage() {
    return staveIndexInPage;
  }

  public int getCurrentPage() {
    return currentPage;
  }
}
