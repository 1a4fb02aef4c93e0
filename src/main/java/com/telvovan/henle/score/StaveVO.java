/*
 * Wraps one stave's metadata together with the shared score settings and derives everything a view
 * needs to place and draw it: its size and margins, its image path, its fingering drawings, its
 * hit areas and its annotations. The piano-only setting picks between two sets of bounds and
 * aspect ratios, and the same choice runs through the width, height, image path and bound lookups.
 * The width comes from the page width and the first stave bound, and the height and top margin are
 * then derived from that width and the aspect ratio. The repeat-animation flag is the only value
 * that can change after construction.
 */
package com.telvovan.henle.score;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.api.model.score.AnchorPoint;
import com.telvovan.henle.api.model.score.Bound;
import com.telvovan.henle.api.model.score.HitArea;
import com.telvovan.henle.api.model.score.StaveMetadata;
import com.telvovan.henle.api.model.score.layer_annotation.StaveAnnotations;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StaveVO implements Serializable {

    private final StaveMetadata staveMetadata;
    private final int index;
    private final ScoreSettings scoreSettings;
    private final int movementNumber;
    /**
     * Built once in the constructor as the variant directory plus "StaveImages"; the piano-only
     * suffix is added per call in getImageBasePath, so a settings change is still picked up.
     */
    private final String imageBasePath;
    private boolean repeatAnimationEnabled;

    public StaveVO(int index, ScoreSettings scoreSettings, StaveMetadata staveMetadata, int movementNumber) {
        this.index = index;
        this.staveMetadata = staveMetadata;
        this.scoreSettings = scoreSettings;
        this.movementNumber = movementNumber;
        imageBasePath = scoreSettings.getLibraryWorkVariantDir() + File.separator + "StaveImages";
    }

    public int getIndex() {
        return index;
    }

    public int getRightMargin() {
        return scoreSettings.getHorizontalMargin();
    }

    public int getTopMargin() {
        // Height of the image scaled by the overlap with the previous stave, rounded up. Example:
        // width 1111, ratio 5.0 and overlap 0.1 give 1111 / 5.0 * 0.1 = 22.22, so 23.
        return (int) Math.ceil(getWidth() / getRatio() * staveMetadata.getPreviousStaveVerticalOverlap());
    }

    public int getBottomMargin() {
        return scoreSettings.getVerticalSpacing();
    }

    public int getLeftMargin(int width) {
        // X position of the first stave bound at the given size, as returned by
        // Bound.getCoordinates; the margin is reduced by it so the stave's drawn start lines up
        // with the page margin. Example: margin 100 and start 50 give 50.
        int staveStart = (int) getFirstStaveBound().getCoordinates(width, getHeight())[0];
        return scoreSettings.getHorizontalMargin() - staveStart;
    }

    public int getLeftMargin() {
        return getLeftMargin(getWidth());
    }

    public int getMovementNumber() {
        return movementNumber;
    }

    public int getStartBarNumber() {
        return staveMetadata.getStartBarNumber();
    }

    public int getEndBarNumber() {
        return staveMetadata.getEndBarNumber();
    }

    public boolean isNewPageInPrintedScore() {
        return staveMetadata.isNewPageInPrintedScore();
    }

    public List<Drawing> getSelectedFingeringLayer() {
        List<Drawing> fingerings = new ArrayList<>();
        // Any missing piece (no marking layers, no selection, or the "no-fingerings" choice)
        // leaves the result as an empty list rather than null.
        if (staveMetadata.getFingeringLayerMarkings() != null && !staveMetadata.getFingeringLayerMarkings().isEmpty()) {
            Fingering fingering = scoreSettings.getSelectedFingering();
            if (fingering != null && !"no-fingerings".equals(fingering.getHk())) {
                // The marking layers are matched to fingerings by position, so the layer at the
                // same index as the selected fingering in the settings' list is used.
                int fingeringIndex = scoreSettings.getFingerings().indexOf(fingering);
                fingerings = staveMetadata.getFingeringLayerMarkings().get(fingeringIndex);
            }
        }
        return fingerings;
    }

    private String getImageNameFingering() {
        return getImageBasePath() + getImageName();
    }

    private String getImageNameNoFingering() {
        return getImageBasePath() + "-NoFingerings" + getImageName();
    }

    private String getImageBasePath() {
        // The piano-only suffix is appended to the directory name itself, since getImageName
        // begins with a separator.
        return scoreSettings.isPianoOnly() ? imageBasePath + "-PianoOnly" : imageBasePath;
    }

    public String getImageUrl() {
        Fingering fingering = getSelectedFingering();
        int fingeringIndex = scoreSettings.getFingerings().indexOf(fingering);
        // Only the first fingering in the list has its own image; any other selection, no
        // selection or the "no-fingerings" choice uses the NoFingerings image. Example: not
        // piano-only, index 3, no selection gives the variant directory plus
        // "StaveImages-NoFingerings", a separator and "stave-3.png".
        if (fingering != null && !fingering.getHk().equals("no-fingerings") && fingeringIndex == 0) {
            return getImageNameFingering();
        }
        return getImageNameNoFingering();
    }

    public boolean isStartOfMovement() {
        return staveMetadata.isStartOfMovement();
    }

    public int getWidth() {
        Bound bound = getFirstStaveBound();
        // Usable width between the two margins, divided by the bound width. Example: page
        // 1200, margin 100, bound width 0.9 gives 1000 / 0.9 = 1111. The empty bound (width 0) of
        // missing metadata keeps the usable width.
        return (int) ((scoreSettings.getPageWidth() - scoreSettings.getHorizontalMargin() * 2) / (bound.getWidth() > 0 ? bound.getWidth() : 1.0));
    }

    public int getPageWidth() {
        return scoreSettings.getPageWidth();
    }

    public int getHeight() {
        // Rounded down, unlike the top margin. Example: width 1111 and ratio 5.0 give 222.
        return (int) Math.floor(getWidth() / getRatio());
    }

    public double getRatio() {
        return scoreSettings.isPianoOnly() ? staveMetadata.getStaveImageAspectRatioPianoOnly() : staveMetadata.getStaveImageAspectRatio();
    }

    public String getImageName() {
        return File.separator + "stave-" + index + ".png";
    }

    public Fingering getSelectedFingering() {
        return scoreSettings.getSelectedFingering();
    }

    public List<HitArea> getHitAreas() {
        // Returns null, not an empty list, when small staves are hidden or hit areas are switched
        // off, so callers have to check for null.
        if (scoreSettings.isHideSmallStave()) {
            return null;
        } else if (scoreSettings.isScoreHitAreasOn()) {
            return staveMetadata.getHitAreas();
        }
        return null;
    }

    public List<AnchorPoint> getAnchorPoints() {
        return staveMetadata.getAnchorPoints();
    }

    public ContentBlock getContentBlock(HitArea hitArea) {
        return scoreSettings.getBook().getContentBlock(hitArea.getReference(), hitArea.getType());
    }

    /**
     * Both branches report missing bounds to Crashlytics with the work's title, composer, hk_part
     * and stave index, then fall back to the empty bound so layout maths can go on. Since
     * getWidth, getHeight, getTopMargin and getLeftMargin all reach this method, each such call on
     * bad metadata files another report.
     */
    public Bound getFirstStaveBound() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (scoreSettings.isPianoOnly()) {
            if (staveMetadata.getStaveBoundsPianoOnly() == null || staveMetadata.getStaveBoundsPianoOnly().isEmpty()) {
                crashlytics.recordException(new Exception("Metadata error for score with title = " +
                        scoreSettings.getLibraryWorkVariant().getTitle() + ", composer = " +
                        scoreSettings.getLibraryWorkVariant().getComposers() + ", hk_part = " +
                        scoreSettings.getLibraryWorkVariant().getHkWithPart() + ", staveId = " + index));
                return Bound.getEmpty();
            }
            return staveMetadata.getStaveBoundsPianoOnly().get(0);
        } else if (staveMetadata.getStaveBounds() == null || staveMetadata.getStaveBounds().isEmpty()) {
            crashlytics.recordException(new Exception("Metadata error for score with title = " +
                    scoreSettings.getLibraryWorkVariant().getTitle() + ", composer = " +
                    scoreSettings.getLibraryWorkVariant().getComposers() + ", hk_part = " +
                    scoreSettings.getLibraryWorkVariant().getHkWithPart() + ", staveId = " + index));
            return Bound.getEmpty();
        }
        return staveMetadata.getStaveBounds().get(0);
    }

    public List<Bound> getStaveBounds() {
        return scoreSettings.isPianoOnly() ? staveMetadata.getStaveBoundsPianoOnly() : staveMetadata.getStaveBounds();
    }

    public StaveAnnotations getStaveAnnotations() {
        return scoreSettings.getStaveAnnotations(index);
    }

    public String getLibraryWorkVariantHkWithPart() {
        return scoreSettings.getLibraryWorkVariant().getHkWithPart();
    }

    public void enableAnimationForRepeat(boolean repeatAnimationEnabled) {
        this.repeatAnimationEnabled = repeatAnimationEnabled;
    }

    public boolean isRepeatAnimationEnabled() {
        return repeatAnimationEnabled;
    }

    public boolean hasDrawings() {
        StaveAnnotations staveAnnotations = getStaveAnnotations();
        return staveAnnotations != null && staveAnnotations.getDrawings() != null && staveAnnotations.getDrawings().size() > 0;
    }

    public boolean hasFingerings() {
        return getSelectedFingeringLayer() != null && getSelectedFingeringLayer().size() > 0;
    }

    public Bound getLastStaveBound() {
        // Reads the standard bound list whatever the piano-only setting, and expects it to hold at
        // least one entry.
        return staveMetadata.getStaveBounds().get(staveMetadata.getStaveBounds().size() - 1);
    }

    public boolean hasMoreStaves() {
        // True when the standard bound list has two or more entries.
        return staveMetadata.getStaveBounds().size() > 1;
    }
}
