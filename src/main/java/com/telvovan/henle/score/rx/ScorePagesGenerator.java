/*
 * Splits a score's staves into pages, returned as a ScoreVO of page lists. The printed layout
 * keeps the printed page breaks and instead sets an extra margin in scoreSettings so the tallest
 * printed page fits the available height. The custom layout fills pages by height and can also
 * break at each new movement. Both paths first reset that extra margin to zero. The available
 * height, fixed at construction, is the settings' page height minus a vertical margin resource.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.score.score_user_data.StaveMargins;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.ScoreVO;
import com.telvovan.henle.score.StaveVO;

import java.util.ArrayList;
import java.util.List;

public class ScorePagesGenerator {

   private final int           availablePageHeight;
   private final ScoreSettings scoreSettings;

   public ScorePagesGenerator(Context context, ScoreSettings scoreSettings) {
      this.scoreSettings = scoreSettings;
      this.availablePageHeight = scoreSettings.getPageHeight() - context.getResources()
            .getDimensionPixelSize(R.dimen.stave_drawing_addition_vertical_margin);
   }


   public ScoreVO getScoreVO() {
      return new ScoreVO(getScorePages());
   }

   private List<List<StaveVO>> getScorePages() {
      if (scoreSettings.isPrintedLayout()) {
         return createScorePagesPrintedLayout();
      }
      return createScorePagesCustomLayout();
   }

   private List<List<StaveVO>> createScorePagesCustomLayout() {
      scoreSettings.setAdditionalMarginForPrintedLayout(0);

      final List<List<StaveVO>> scorePages = new ArrayList<>();
      final List<StaveVO> staveVOs = scoreSettings.getStaveVOs();
      if (staveVOs.size() <= 0) {
         return scorePages;
      }

      int x = scoreSettings.getHeaderSize();
      // Starting one above the first stave's movement means the first stave never counts as a new
      // movement.
      int expectedMovement = staveVOs.get(0).getMovementNumber() + 1;

      List<StaveVO> movement = new ArrayList<>();
      for (final StaveVO staveVO : staveVOs) {
         final int staveHeight = staveVO.getHeight() + staveVO.getTopMargin()
               + staveVO.getBottomMargin();
         x += staveHeight;

         final boolean isPageFull = isPageFull(x);
         final boolean isMovementEnded = isMovementEnded(expectedMovement, staveVO);
         // The stave that overflows or starts a movement opens the next page, so the running
         // height restarts at its own height without the header. For example, with 1000 available,
         // a header of 100 and staves of 300, the total reaches 400, 700, then 1000, which counts
         // as full, so page one holds two staves.
         if (isPageFull || isMovementEnded) {
            scorePages.add(movement);
            movement = new ArrayList<>();
            x = staveHeight;
         }

         movement.add(staveVO);
         expectedMovement = staveVO.getMovementNumber() + 1;
      }

      scorePages.add(movement);

      return scorePages;
   }

   /**
    * 1) available page height - printed score page height rational (zoomLevelRatio)
    * 2) get the new spacing, set the new score page max height
    * 3) check if max page height is more than the available page height -> one more addition to the spacing bigger than the page max height
    */
   private List<List<StaveVO>> createScorePagesPrintedLayout() {
      scoreSettings.setAdditionalMarginForPrintedLayout(0);

      int scoreMaxPageHeight = getScoreMaxPageHeight();
      int newSpacing;
      if (scoreMaxPageHeight < availablePageHeight) {
         newSpacing = StaveMargins.getNewEmpty().getPortrait();
      } else {
         // For example, 900 available, a tallest page of 1200 and a width of 800 give a ratio of
         // 0.75, a scaled height of 600, a spacing of 200 and a margin of 100.
         float zoomLevelRatio = ((float)availablePageHeight / (float)scoreMaxPageHeight);
         int scorePageHeight = (int) (scoreSettings.getPageWidth() * zoomLevelRatio);
         newSpacing = scoreSettings.getPageWidth() - scorePageHeight;
      }

      scoreSettings.setAdditionalMarginForPrintedLayout(newSpacing / 2);

      // The tallest page is measured again with the margin set. If it still overflows, the
      // overflow is added before halving, so a spacing of 200 and an overflow of 50 give a margin
      // of 125.
      scoreMaxPageHeight = getScoreMaxPageHeight();
      if (scoreMaxPageHeight > availablePageHeight) {
         int spacingForHigherPageMaxHeight = (newSpacing + (scoreMaxPageHeight - availablePageHeight)) / 2;
         scoreSettings.setAdditionalMarginForPrintedLayout(spacingForHigherPageMaxHeight);
      }

      List<List<StaveVO>> scorePages = new ArrayList<>();
      List<StaveVO> pageStaveVOs = new ArrayList<>();
      boolean firstLoop = true;
      for (final StaveVO staveVO : scoreSettings.getStaveVOs()) {
         // Every flagged stave except the first starts a new page; with no staves the result is
         // one empty page.
         if (staveVO.isNewPageInPrintedScore() && !firstLoop) {
            scorePages.add(pageStaveVOs);
            pageStaveVOs = new ArrayList<>();
         }

         pageStaveVOs.add(staveVO);
         firstLoop = false;
      }

      scorePages.add(pageStaveVOs);
      return scorePages;
   }

   private int getScoreMaxPageHeight() {
      int pageHeightX = 0;
      int maxPageHeight = 0;
      boolean firstLoop = true;
      // The header counts only toward the first page, because the running height resets to zero at
      // each later page break.
      pageHeightX += scoreSettings.getHeaderSize();
      for (final StaveVO sVO : scoreSettings.getStaveVOs()) {
         if (sVO.isNewPageInPrintedScore() && !firstLoop) {
            maxPageHeight = (pageHeightX > maxPageHeight) ? pageHeightX : maxPageHeight;
            pageHeightX = 0;
         }

         pageHeightX += sVO.getTopMargin() + sVO.getBottomMargin() + sVO.getHeight();
         firstLoop = false;
      }

      return (pageHeightX > maxPageHeight) ? pageHeightX : maxPageHeight;
   }

   private boolean isMovementEnded(final int expectedMovement, final StaveVO staveVO) {
      return scoreSettings.isMovementOnNewPage() && expectedMovement == staveVO.getMovementNumber();
   }

   private boolean isPageFull(final int height) {
      return availablePageHeight <= height;
   }

}
