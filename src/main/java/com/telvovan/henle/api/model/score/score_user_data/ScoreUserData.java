/*
 * Holds the settings kept for one score variant: the selected fingering and annotation layers,
 * layout toggles, background colour, bookmark, and a reference to annotations. It is Serializable,
 * so it can be stored through Java serialization. Stave spacing and margins live in owned
 * StaveSpacing and StaveMargins objects, and their accessors here pass plain ints through to them.
 * The constructor sets the defaults, and the setters change single fields with no validation.
 */
package com.telvovan.henle.api.model.score.score_user_data;

import com.telvovan.henle.score.ScoreBookmark;

import java.io.Serializable;

public class ScoreUserData implements Serializable {
    private String workVariantPart;
    private String selectedFingeringLayerKey;
    private Annotations annotations;
    private long selectedAnnotationLayerId = 0;
    private boolean optimisePageTurns = false;
    private boolean scoreCommentsOn = false;
    /**
     * A boxed Integer so it can hold null; the constructor does not set it, so it stays null until
     * setBackgroundColor is called.
     */
    private Integer backgroundColor;
    private ScoreBookmark scoreBookmark;
    private boolean newMovementsOnNewPage;
    private StaveSpacing staveSpacing;
    private StaveMargins staveMargins;
    private boolean printedLayout;
    private String workVariantHK;
    private boolean displayPianoStavesOnly;

    /**
     * annotations, backgroundColor and scoreBookmark start as null, while the fingering layer key
     * starts as "no-fingerings" and every boolean starts as false.
     */
    public ScoreUserData(
            final String workVariantPart,
            final String workVariantHK
    ) {
        this.workVariantPart = workVariantPart;
        this.selectedFingeringLayerKey = "no-fingerings";
        this.newMovementsOnNewPage = false;
        // The spacing and margin accessors delegate without null checks, so these two objects must
        // exist; the constructor creates empty ones for that reason.
        this.staveSpacing = StaveSpacing.getNewEmpty();
        this.staveMargins = StaveMargins.getNewEmpty();
        this.printedLayout = false;
        this.workVariantHK = workVariantHK;
        this.displayPianoStavesOnly = false;
    }

    public String getSelectedFingeringLayerKey() {
        return selectedFingeringLayerKey;
    }

    public void setSelectedFingeringLayerKey(final String selectedFingeringLayerKey) {
        this.selectedFingeringLayerKey = selectedFingeringLayerKey;
    }

    public String getWorkVariantPart() {
        return workVariantPart;
    }

    public String getWorkVariantHK() {return workVariantHK;}

    public long getSelectedAnnotationLayerId() {
        return selectedAnnotationLayerId;
    }

    public void setSelectedAnnotationLayerId(final long selectedAnnotationLayerId) {
        this.selectedAnnotationLayerId = selectedAnnotationLayerId;
    }

    public boolean isDisplayPianoStavesOnly() {
        return displayPianoStavesOnly;
    }

    public void setDisplayPianoStavesOnly(final boolean displayPianoStavesOnly) {
        this.displayPianoStavesOnly = displayPianoStavesOnly;
    }

    public boolean isOptimisePageTurns() {
        return optimisePageTurns;
    }

    public boolean isPrintedLayout() {
        return printedLayout;
    }

    public void setPrintedLayout(final boolean printedLayout) {
        this.printedLayout = printedLayout;
    }

    public boolean isNewMovementsOnNewPage() {
        return newMovementsOnNewPage;
    }

    public void setNewMovementsOnNewPage(final boolean newMovementsOnNewPage) {
        this.newMovementsOnNewPage = newMovementsOnNewPage;
    }

    public boolean isScoreCommentsOn() {
        return scoreCommentsOn;
    }

    public void setScoreCommentsOn(final boolean scoreCommentsOn) {
        this.scoreCommentsOn = scoreCommentsOn;
    }

    public int getStaveSpacingLandscape() {
        return staveSpacing.getLandscape();
    }

    /**
     * Changes the shared StaveSpacing object in place instead of replacing it; the margin setters
     * below do the same with StaveMargins.
     */
    public void setStaveSpacingLandscape(final int staveSpacingLandscape) {
        this.staveSpacing.setLandscape(staveSpacingLandscape);
    }

    public int getStaveSpacingPortrait() {
        return staveSpacing.getPortrait();
    }

    public void setStaveSpacingPortrait(final int staveSpacingPortrait) {
        this.staveSpacing.setPortrait(staveSpacingPortrait);
    }

    public void setStaveMarginsLandscape(final int staveMarginsLandscape) {
        this.staveMargins.setLandscape(staveMarginsLandscape);
    }

    public int getStaveMarginsPortrait() {
        return staveMargins.getPortrait();
    }

    public void setStaveMarginsPortrait(final int staveMarginsPortrait) {
        this.staveMargins.setPortrait(staveMarginsPortrait);
    }

    /**
     * Both null checks are needed, because setAnnotations accepts null and an Annotations object
     * may have no state; either case returns null.
     */
    public String getAnnotationsJsonName() {
        if (annotations != null && annotations.getState() != null) {
            return annotations.getState().getName();
        }
        return null;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(final Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ScoreBookmark getScoreBookmark() {
        return scoreBookmark;
    }

    public void setScoreBookmark(final ScoreBookmark scoreBookmark) {
        this.scoreBookmark = scoreBookmark;
    }

    public void setOptimisePageTurns(final boolean optimisePageTurns) {
        this.optimisePageTurns = optimisePageTurns;
    }

    public void setAnnotations(final Annotations annotations) {
        this.annotations = annotations;
    }

}
