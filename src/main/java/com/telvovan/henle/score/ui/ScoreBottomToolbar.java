/*
 * Wires the bar's child views to click handlers and forwards state from the score screen to them.
 * A click either toggles a lazily created popup anchored to the tapped view or calls the
 * presenter, which is read from the Context on each use. The screen pushes the page range,
 * bookmark, recording state and metronome beats in through the public update methods. setViewPager
 * and releaseViewPager bind and unbind the dot indicator.
 */
package com.telvovan.henle.score.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.telvovan.henle.R;
import com.telvovan.henle.databinding.LayoutScoreBottomToolbarBinding;
import com.telvovan.henle.score.ScoreBookmark;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.ScorePresenterProvider;
import com.telvovan.henle.score.StaveVO;
import com.telvovan.henle.score.popup.jump.NavigatePopup;
import com.telvovan.henle.score.popup.metronome.MetronomePopup;
import com.telvovan.henle.score.popup.recording.RecordingPopup;

/**
 * Bottom bar of the score viewer: metronome, recording control, the bars on the page (opens the
 * navigate popup), page dots and the part/full score jump button. Its Context must be the
 * ScorePresenterProvider (the score activity). Each popup is created once and reused.
 */
public class ScoreBottomToolbar extends LinearLayoutCompat {

    /**
     * Beat pulse: the icon jumps to 130% size and shrinks back to 100% over 100 ms.
     */
    private static final float METRONOME_PULSE_SCALE = 1.3f;
    private static final long METRONOME_PULSE_DURATION = 100;

    DotsIndicator pageIndicator;
    PagingTextView paging;
    AppCompatImageView metronomeImage;
    JumpToButton jumpToButton;
    RecordingControllerView recordingControllerView;

    private NavigatePopup navigatePopup;
    private MetronomePopup metronomePopup;
    private RecordingPopup recordingPopup;

    public ScoreBottomToolbar(Context context) {
        super(context);
        init();
    }

    public ScoreBottomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreBottomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children to the toolbar; the
        // fields are assigned before any listener is set, so no handler sees a null view.
        LayoutScoreBottomToolbarBinding binding = LayoutScoreBottomToolbarBinding.inflate(LayoutInflater.from(getContext()), this);
        pageIndicator = binding.ciScores;
        paging = binding.tvScorePageIndicator;
        metronomeImage = binding.tivScoreMetronome;
        jumpToButton = binding.llJumpToScore;
        recordingControllerView = binding.llScoreRecording;

        paging.setOnClickListener(v -> onPageIndicatorClick());
        metronomeImage.setOnClickListener(v -> onMetronomeClick());
        metronomeImage.setOnLongClickListener(v -> onMetronomeLongClick());
        jumpToButton.setOnClickListener(v -> onJumpScoreClick());
        recordingControllerView.setOnClickListener(v -> onRecordClick());
    }

    public void setViewPager(ViewPager2 viewPager) {
        pageIndicator.setViewPager2(viewPager);
    }

    /**
     * Detaches the dots from the pager bound in setViewPager.
     */
    public void releaseViewPager() {
        pageIndicator.setPager(null);
    }

    public void updatePaging(StaveVO first, StaveVO last) {
        paging.setPaging(first, last);
    }

    public void updateJumpToButton(ScoreBookmark scoreBookmark) {
        jumpToButton.setScoreBookmark(scoreBookmark);
    }

    /**
     * true on each metronome beat: the icon pulses in the metronome colour; false when it stops.
     */
    public void metronomeAnimation(boolean animation) {
        // Cancelling any running pulse first means a beat that arrives before the previous 100 ms
        // shrink ends restarts from full pulse scale instead of stacking animations.
        metronomeImage.animate().cancel();
        if (animation) {
            metronomeImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.score_bottom_bar_metronome));
            metronomeImage.setScaleX(METRONOME_PULSE_SCALE);
            metronomeImage.setScaleY(METRONOME_PULSE_SCALE);
            metronomeImage.animate().scaleX(1f).scaleY(1f).setDuration(METRONOME_PULSE_DURATION).start();
        } else {
            // Stopping resets the tint and scale at once, so the icon is not left enlarged or
            // coloured in the middle of a pulse.
            metronomeImage.clearColorFilter();
            metronomeImage.setScaleX(1f);
            metronomeImage.setScaleY(1f);
        }
    }

    public boolean isRecording() {
        return recordingControllerView.isRecording();
    }

    /**
     * Once a recording starts it is stopped from this bar, so the recording popup closes.
     */
    public void setRecording(boolean recording) {
        recordingControllerView.setRecording(recording);
        // The popup is closed only if it was ever created and is on screen; setting false leaves
        // any popup as it is.
        if (recording && recordingPopup != null && recordingPopup.isShowing()) {
            recordingPopup.dismiss();
        }
    }

    /**
     * A tap on the paging text toggles the navigate popup anchored to that text.
     */
    void onPageIndicatorClick() {
        if (navigatePopup == null) {
            navigatePopup = NavigatePopup.get(getContext());
        }
        navigatePopup.showOrDismiss(paging);
    }

    void onMetronomeClick() {
        if (metronomePopup == null) {
            metronomePopup = MetronomePopup.get(getContext());
        }
        metronomePopup.showOrDismiss(metronomeImage);
    }

    /**
     * A long press plays or stops the metronome without opening its popup; returning true consumes
     * the event, so no click follows it.
     */
    boolean onMetronomeLongClick() {
        getPresenter().metronomePlayOrStop();
        return true;
    }

    /**
     * The check guards a click made before any bookmark was set, when getScoreBookmark is still
     * null.
     */
    void onJumpScoreClick() {
        if (jumpToButton.getScoreBookmark() != null) {
            getPresenter().jumpToScore(jumpToButton.getScoreBookmark());
        }
    }

    /**
     * While recording, a tap stops through the presenter and flips the view back at once;
     * otherwise it toggles the recording popup anchored to the control.
     */
    void onRecordClick() {
        if (recordingControllerView.isRecording()) {
            getPresenter().onStopAudioRecording();
            recordingControllerView.setRecording(false);
        } else {
            if (recordingPopup == null) {
                recordingPopup = RecordingPopup.get(getContext());
            }
            recordingPopup.showOrDismiss(recordingControllerView);
        }
    }

    /**
     * Casts the Context on each call; a Context that is not a ScorePresenterProvider throws
     * ClassCastException at the first click that needs the presenter.
     */
    private ScorePresenter getPresenter() {
        return ((ScorePresenterProvider) getContext()).getScorePresenter();
    }
}
