/*
 * Collects, for one score viewer session, a set of yes/no flags that UI code raises by calling
 * marker methods, and exposes them for reporting. Every flag starts false, and the marker methods
 * only ever set flags to true, so a raised flag stays raised for the life of the object. Some
 * markers raise more than one flag, which is how the summary flags for any pedal use and for
 * press-and-hold annotating get their values. Values are read back as "Yes"/"No" strings for event
 * properties or, for ten of the flags, as plain booleans that let the caller decide whether to
 * record a flag at all.
 */
package com.telvovan.henle.analytics;

/**
 * One instance covers one session. No method clears a flag, so fresh "No" values need a new
 * instance.
 */
public class ScoreSessionTracking {

    /**
     * Field defaults of false make every flag read as "No" until its marker method runs.
     */
    private boolean enteredAnnotationMode;
    /**
     * Has no marker of its own. Only enteredAnnotationMode raises it, together with two other
     * flags.
     */
    private boolean usedAnnotationTools;
    private boolean usedPedalForRepeat;
    private boolean usedPedalToChangePage;
    private boolean usedTwoFingerTapForRepeat;
    private boolean hasEditedScoreSpacing;
    private boolean pianoStavesOnly;
    private boolean newMovementsOnNewPage;
    private boolean staveLayoutMode;
    private boolean printedLayoutMode;
    private boolean jumpedToStudyScore;
    private boolean hasSharedAnnotationLayer;
    private boolean hasChangedFingeringLayer;
    private boolean createdNewAnnotationLayer;
    /**
     * Holds only whether scoreBackgroundColour() was called, not a colour value.
     */
    private boolean scoreBackgroundColour;
    private boolean hasPrintedTheScore;
    private boolean viewedHelp;
    private boolean hasTappedAHitArea;
    private boolean hasJumpedPageUsingPageIndicator;
    private boolean hasUsedBarMovementJump;
    private boolean hasViewedScoreComments;
    private boolean hasUsedMetronome;
    private boolean hasUsedSoundRecorder;
    private boolean hasSharedSoundRecording;
    private boolean textUnitViewed;

    /**
     * Summary flags with no marker of their own: usedAPedal is raised by either pedal marker and
     * usedPressAndHoldToAnnotate by enteredAnnotationMode, so they read "Yes" exactly when one of
     * those calls happened.
     */
    private boolean usedAPedal;
    private boolean usedPressAndHoldToAnnotate;

    public void enteredAnnotationMode() {
        // Entering annotation mode counts as three things at once. Calling it again changes
        // nothing, since each assignment only sets true.
        usedAnnotationTools = true;
        enteredAnnotationMode = true;
        usedPressAndHoldToAnnotate = true;
    }

    public void usedPedalForRepeat() {
        // Also raises the shared pedal flag, so getUsedAPedal reports "Yes" after either this or
        // usedPedalToChangePage, even if only one of them ran.
        usedAPedal = true;
        usedPedalForRepeat = true;
    }

    public void usedPedalToChangePage() {
        // Mirrors usedPedalForRepeat: the shared flag is set first, then the page-change flag.
        usedAPedal = true;
        usedPedalToChangePage = true;
    }

    public void usedTwoFingerTapForRepeat() {
        usedTwoFingerTapForRepeat = true;
    }

    public void hasEditedScoreSpacing() {
        hasEditedScoreSpacing = true;
    }

    public void pianoStavesOnly() {
        pianoStavesOnly = true;
    }

    public void newMovementsOnNewPage() {
        newMovementsOnNewPage = true;
    }

    public void staveLayoutMode() {
        staveLayoutMode = true;
    }


    public void printedLayoutMode() {
        printedLayoutMode = true;
    }

    public void jumpedToStudyScore() {
        jumpedToStudyScore = true;
    }

    public void hasSharedAnnotationLayer() {
        hasSharedAnnotationLayer = true;
    }

    public void hasChangedFingeringLayer() {
        hasChangedFingeringLayer = true;
    }

    public void createdNewAnnotationLayer() {
        createdNewAnnotationLayer = true;
    }

    public void scoreBackgroundColour() {
        scoreBackgroundColour = true;
    }

    public void hasPrintedTheScore() {
        hasPrintedTheScore = true;
    }

    public void viewedHelp() {
        viewedHelp = true;
    }

    public void hasTappedAHitArea() {
        hasTappedAHitArea = true;
    }

    public void hasJumpedPageUsingPageIndicator() {
        hasJumpedPageUsingPageIndicator = true;
    }

    public void hasUsedBarMovementJump() {
        hasUsedBarMovementJump = true;
    }

    public void hasViewedScoreComments() {
        hasViewedScoreComments = true;
    }

    public void hasUsedMetronome() {
        hasUsedMetronome = true;
    }

    public void hasUsedSoundRecorder() {
        hasUsedSoundRecorder = true;
    }

    public void hasSharedSoundRecording() {
        hasSharedSoundRecording = true;
    }

    public void textUnitViewed() {
        textUnitViewed = true;
    }

    public String getEnteredAnnotationMode() {
        // Each string getter maps its flag through getString, so the result is always "Yes" or
        // "No" and never null.
        return getString(enteredAnnotationMode);
    }

    public String getUsedAnnotationTools() {
        // Reads "Yes" exactly when getEnteredAnnotationMode does, since both flags are set only
        // together.
        return getString(usedAnnotationTools);
    }

    public String getUsedPedalForRepeat() {
        return getString(usedPedalForRepeat);
    }

    public String getUsedPedalToChangePage() {
        return getString(usedPedalToChangePage);
    }

    public String getUsedAPedal() {
        // Summary flag: "Yes" if either pedal marker ran in this session.
        return getString(usedAPedal);
    }

    public String getUsedTwoFingerTapForRepeat() {
        return getString(usedTwoFingerTapForRepeat);
    }

    public String getHasEditedScoreSpacing() {
        return getString(hasEditedScoreSpacing);
    }

    public String getPianoStavesOnly() {
        return getString(pianoStavesOnly);
    }

    public String getNewMovementsOnNewPage() {
        return getString(newMovementsOnNewPage);
    }

    public String getStaveLayoutMode() {
        return getString(staveLayoutMode);
    }

    public String getPrintedLayoutMode() {
        return getString(printedLayoutMode);
    }

    public String getJumpedToStudyScore() {
        return getString(jumpedToStudyScore);
    }

    public String getHasSharedAnnotationLayer() {
        return getString(hasSharedAnnotationLayer);
    }

    public String getHasChangedFingeringLayer() {
        return getString(hasChangedFingeringLayer);
    }

    public String getCreatedNewAnnotationLayer() {
        return getString(createdNewAnnotationLayer);
    }

    public String getScoreBackgroundColour() {
        return getString(scoreBackgroundColour);
    }

    public String getHasPrintedTheScore() {
        return getString(hasPrintedTheScore);
    }

    public String getViewedHelp() {
        return getString(viewedHelp);
    }

    public String getUsedPressAndHoldToAnnotate() {
        // Set only through enteredAnnotationMode, so this always matches getEnteredAnnotationMode.
        return getString(usedPressAndHoldToAnnotate);
    }

    public String getHasTappedAHitArea() {
        return getString(hasTappedAHitArea);
    }

    public String getHasJumpedPageUsingPageIndicator() {
        return getString(hasJumpedPageUsingPageIndicator);
    }

    public String getHasUsedBarMovementJump() {
        return getString(hasUsedBarMovementJump);
    }

    public String getHasViewedScoreComments() {
        return getString(hasViewedScoreComments);
    }

    public String getHasUsedMetronome() {
        return getString(hasUsedMetronome);
    }

    public String getHasUsedSoundRecorder() {
        return getString(hasUsedSoundRecorder);
    }

    public String getHasSharedSoundRecording() {
        return getString(hasSharedSoundRecording);
    }

    public String getTextUnitViewed() {
        return getString(textUnitViewed);
    }

    public boolean isUsedAPedal() {
        // Boolean accessors exist only for the flags Track copies to the user profile. It tests
        // these first so that only raised flags are written there.
        return usedAPedal;
    }

    public boolean isPianoStavesOnly() {
        return pianoStavesOnly;
    }

    public boolean isHasPrintedTheScore() {
        return hasPrintedTheScore;
    }

    public boolean isHasViewedScoreComments() {
        return hasViewedScoreComments;
    }

    public boolean isHasSharedSoundRecording() {
        return hasSharedSoundRecording;
    }

    public boolean isHasUsedSoundRecorder() {
        return hasUsedSoundRecorder;
    }

    public boolean isHasUsedMetronome() {
        return hasUsedMetronome;
    }

    public boolean isTextUnitViewed() {
        return textUnitViewed;
    }

    public boolean isPrintedLayoutMode() {
        return printedLayoutMode;
    }

    public boolean isJumpedToStudyScore() {
        return jumpedToStudyScore;
    }

    private String getString(boolean value) {
        // Maps true to "Yes" and false to "No". These are the only two values any string getter
        // returns.
        return value ? "Yes" : "No";
    }
}
