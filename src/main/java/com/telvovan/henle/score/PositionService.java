/*
 * Tracks where the reader is in a score and keeps jump-back bookmarks between score variants. Page
 * changes and pauses store the bookmark for the top of the current page in the settings'
 * ScoreUserData. Saves triggered by page selection are skipped between onRefreshViewPagerStart and
 * onRefreshViewPagerEnd. A bookmark flagged as overriding, taken from an intent or from
 * overrideLastPosition, is held until userDataLoaded swaps it in. getScorePage turns the stored
 * bookmark back into a page index.
 */
package com.telvovan.henle.score;

import android.content.Intent;

import com.annimon.stream.Optional;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.score.score_user_data.ScoreUserData;

public class PositionService {

    /**
     * Set from the back bookmark of the bookmark read by setJumpBackScoreBookmark(Intent);
     * hasJumpBackScoreBookmark reports whether it is non-null.
     */
    private ScoreBookmark jumpBackScoreBookmark;
    /**
     * True while the view pager refreshes, so page-selected callbacks fired while it rebuilds do
     * not overwrite the saved position.
     */
    private boolean loading;
    private ScoreBookmark overridingBookmark;

    public void overrideLastPosition(ScoreBookmark overridingBookmark) {
        this.overridingBookmark = overridingBookmark;
    }

    public void onPageSelected(Optional<ScoreSettings> scoreSettings, int position) {
        if (loading) {
            return;
        }
        savePosition(scoreSettings, position);
    }

    /**
     * Unlike onPageSelected, this saves even while loading.
     */
    public void onPause(Optional<ScoreSettings> scoreSettings, int position) {
        savePosition(scoreSettings, position);
    }

    /**
     * Returns 0 for null settings or a missing bookmark. A start-from-end bookmark maps to the
     * last page.
     */
    public int getScorePage(ScoreSettings scoreSettings) {
        if (scoreSettings == null) {
            return 0;
        }
        ScoreBookmark scoreBookmark = scoreSettings.getScoreUserData().getScoreBookmark();
        if (scoreBookmark == null) {
            return 0;
        }

        if (scoreBookmark.isStartFromEnd()) {
            return scoreSettings.getLastPage();
        }

        return scoreSettings.getScorePage(scoreBookmark);
    }

    private void savePosition(Optional<ScoreSettings> scoreSettingsOptional, int position) {
        scoreSettingsOptional.ifPresent(scoreSettings -> {
            ScoreBookmark scoreBookmark = scoreSettings.getPageTopBookmark(position);
            // The flag is cleared because the stored bookmark now names an exact page top; left
            // set, getScorePage would keep returning the last page.
            scoreBookmark.setStartFromEnd(false);
            scoreSettings.getScoreUserData().setScoreBookmark(scoreBookmark);
        });
    }

    public ScoreBookmark getJumpBackScoreBookmark(StaveVO currentStave) {
        // Callers must check hasJumpBackScoreBookmark first, or this throws NullPointerException.
        // The result pairs the jump-back variant with the current stave and is marked overriding
        // so it replaces the saved position.
        ScoreBookmark jumpBackBookmark = new ScoreBookmark(jumpBackScoreBookmark.getHkWithPart(), currentStave);
        jumpBackBookmark.setOverridingUserDataPosition(true);
        return jumpBackBookmark;
    }

    public ScoreBookmark setJumpBackScoreBookmark(Intent intent) {
        // The intent must carry a ScoreBookmark extra; without one, setJumpBackScoreBookmark
        // throws NullPointerException.
        ScoreBookmark scoreBookmark = (ScoreBookmark) intent.getSerializableExtra("ScoreBookmark");
        setJumpBackScoreBookmark(scoreBookmark);

        // The bookmark is written back with its flag cleared, so reading the same intent again
        // does not override the user data position a second time.
        scoreBookmark.setOverridingUserDataPosition(false);
        intent.putExtra("ScoreBookmark", scoreBookmark);

        return scoreBookmark;
    }

    private void setJumpBackScoreBookmark(ScoreBookmark scoreBookmark) {
        if (scoreBookmark.isOverridingUserDataPosition()) {
            this.overridingBookmark = scoreBookmark;
        }

        jumpBackScoreBookmark = scoreBookmark.getBackScoreBookmark();
    }

    public boolean hasJumpBackScoreBookmark() {
        return jumpBackScoreBookmark != null;
    }

    /**
     * Builds a bookmark to toHk that carries a back bookmark to backHk, both at staveVO. Both are
     * overriding, so either variant opens at that stave rather than at the user's saved position.
     */
    public ScoreBookmark getScoreBookmark(StaveVO staveVO, LibraryWorkVariant toHk, LibraryWorkVariant backHk) {
        ScoreBookmark scoreBookmark = new ScoreBookmark(toHk.getHkWithPart(), staveVO);

        ScoreBookmark backScoreBookmark = new ScoreBookmark(backHk.getHkWithPart(), staveVO);
        backScoreBookmark.setOverridingUserDataPosition(true);

        scoreBookmark.setBackScoreBookmark(backScoreBookmark);
        scoreBookmark.setOverridingUserDataPosition(true);

        return scoreBookmark;
    }

    // a pending overriding bookmark replaces the loaded position once
    public void userDataLoaded(ScoreUserData scoreUserData) {

        if (overridingBookmark != null) {
            scoreUserData.setScoreBookmark(overridingBookmark);
            overridingBookmark = null;
        }
    }

    /**
     * Must be paired with onRefreshViewPagerEnd, or every later onPageSelected save is skipped.
     */
    public void onRefreshViewPagerStart() {
        loading = true;
    }

    public void onRefreshViewPagerEnd() {
        loading = false;
    }
}
