/*
 * Shows a recordings popup for the current score: recording, a list of recordings with play, stop,
 * share and delete, a loop switch, a speed control and a volume bar. Views come from the binding
 * in onFinishInflate. The RecordingPresenter is injected there too. Each user action goes to that
 * presenter, and some also go to the score presenter through the inherited doOnPresenter helper.
 * The presenter calls back through the RecordingPresenter.View methods below, and these change
 * which rows are visible and refresh the adapter. The view is attached to the presenter and the
 * list is requested on every attach to the window.
 */
package com.telvovan.henle.score.popup.recording;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.ui.UIUtils;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.common.ui.VolumeSeekBar;
import com.telvovan.henle.databinding.LayoutPopupScoreAudioBinding;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.dagger.ScoreModule;
import com.telvovan.henle.score.popup.BasePopup;
import com.telvovan.henle.score.popup.PopupLinearLayout;
import com.telvovan.henle.score.recording.RecordingItem;
import com.telvovan.henle.score.recording.RecordingPresenter;
import com.telvovan.henle.score.recording.RecordingsActivity;
import com.telvovan.henle.score.recording.ui.RecordingItemLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * Also serves as the presenter's View, so every callback below runs against the views bound in
 * onFinishInflate.
 */
public class RecordingPopupLayout extends PopupLinearLayout implements RecordingPresenter.View {

  @Inject RecordingPresenter presenter;

  View switchLayout;
  AppCompatSeekBar speedSeekBar;
  TextView speedText;
  View speedSeekBarLayout;
  View progressBar;
  VolumeSeekBar volumeSeekBar;

  VerticalRecyclerView audiosRecyclerView;
  private RecordingPopupAdapter audioAdapter;

  /**
   * Empty until dismissListener is called; openFullRecordingsList only dismisses the popup when a
   * listener has been set.
   */
  private Optional<BasePopup.DismissListener> dismissListener = Optional.empty();

  public RecordingPopupLayout(Context context) {
    super(context);
  }

  public RecordingPopupLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecordingPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The parent's height spec is replaced by a cap of 500dp in AT_MOST mode, so a long recordings
   * list stops growing at that height.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightSpec = MeasureSpec.makeMeasureSpec(
        (int) UIUtils.convertDpToPixel(500, getContext()),
        MeasureSpec.AT_MOST
    );
    super.onMeasure(widthMeasureSpec, heightSpec);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    LayoutPopupScoreAudioBinding binding = LayoutPopupScoreAudioBinding.bind(this);

    speedSeekBar = binding.sbSpeedAudio;
    speedText = binding.tvSpeedAudio;
    audiosRecyclerView = binding.vrvAudioRecordingPopup;
    switchLayout = binding.rlLoopAudioSwitch;
    speedSeekBarLayout = binding.rlSpeedAudioSeekbar;
    progressBar = binding.pbLoadingRecording;
    volumeSeekBar = binding.rlVolumeAudioSeekBar;

    binding.recordingButton.setOnClickListener(v -> startRecording());
    binding.rlFullRecordingsButton.setOnClickListener(v -> openFullRecordingsList());

    binding.swLoopAudio.setOnCheckedChangeListener((buttonView, isChecked) -> loopCheckedChanged(isChecked));

    // Injection must come before initSpeedSeekBarListener, because its setProgress(2) call reaches
    // updateSpeed, which calls the presenter.
    ScoreModule.getComponent().inject(this);

    // Below API 23 (M) the speed listener is never set, and onRecordingItemsLoaded never shows the
    // speed row.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      initSpeedSeekBarListener();

    audioAdapter = new RecordingPopupAdapter();
    audiosRecyclerView.setAdapter(audioAdapter);
    audiosRecyclerView.addItemDecoration(ItemDividerDecoration.get(getContext()));
    audioAdapter.setClickListener(new RecordingItemLayout.AudioCustomLayoutListener() {

      @Override
      public void onPlay(RecordingItem item) {
        presenter.startPlaying(item);
      }

      @Override
      public void onStop() {
        presenter.stopPlaying();
      }

      @Override
      public void onShare(RecordingItem item) {
        // The score presenter is told about the share first, then the recording presenter builds
        // the intent; the cast needs the context to be an Activity.
        doOnPresenter(ScorePresenter::onAudioRecordingShare);
        presenter.createShareIntent((Activity) getContext(), item);
      }

      @Override
      public void onDelete(RecordingItem item) {
        // Playback of this item is stopped before the score presenter handles deletion, so a
        // deleted recording does not keep playing.
        presenter.stopPlaying(item);
        doOnPresenter(presenter -> presenter.onDeleteRecordingItem(item));
      }
    });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.attachView(this);

    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = getTheme();
    theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true);

    // Recordings are requested again on every attach, so reopening the popup reloads the list; the
    // progress bar is hidden in both the loaded and the error callbacks.
    doOnScoreSettings(scoreSettings -> presenter.loadWorkVariantRecordingItems(scoreSettings));
  }

  private Resources.Theme getTheme() {
    return getContext().getTheme();
  }

  private void initSpeedSeekBarListener()
  {
    // With max 4 the bar has five stops, 0 to 4, and updateSpeed maps each one to a speed.
    speedSeekBar.setMax(4);
    speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
      {
        updateSpeed(progress);
      }
      @Override
      public void onStartTrackingTouch(SeekBar seekBar)
      {

      }
      @Override
      public void onStopTrackingTouch(SeekBar seekBar)
      {
        // On release the final position is applied once more, repeating the value
        // onProgressChanged already sent.
        updateSpeed(seekBar.getProgress());
      }
    });
    // Progress starts at 0, so moving to 2 fires onProgressChanged and applies a speed of 1 at
    // startup.
    speedSeekBar.setProgress(2);
  }

  /**
   * Maps a bar position to a playback speed: 0 gives 0.5, 1 gives 0.75, 2 gives 1, 3 gives 1.5, 4
   * gives 2. The label drops ".0", so 1.0 shows as "1" and 1.5 stays "1.5". The presenter receives
   * the speed as a float.
   */
  private void updateSpeed(int progress)
  {
    Double currentSpeed = 0D;

    if (progress == 0)
    {
      currentSpeed = 0.5D;
    }
    else if (progress == 1)
    {
      currentSpeed = 0.75D;
    }
    else if (progress == 2)
    {
      currentSpeed = 1D;
    }
    else if (progress == 3)
    {
      currentSpeed = 1.5D;
    }
    else if (progress == 4)
    {
      currentSpeed = 2D;
    }

    speedText.setText(getContext().getString(R.string.recording_speed, String.valueOf(currentSpeed).replace(".0","")));
    presenter.updatePlayerSpeed(currentSpeed.floatValue());
  }

  void startRecording() {
    presenter.onStartRecording();
  }

  void loopCheckedChanged(boolean playerLooping) {
    presenter.setLoop(playerLooping);
  }

  void openFullRecordingsList() {
    presenter.stopPlaying();
    dismissListener.ifPresent(BasePopup.DismissListener::dismiss);
    RecordingsActivity.start(getContext());
  }

  @Override
  public void onAudioPlayCompleted(RecordingItem item) {
    audioAdapter.notifyItemChanged(audioAdapter.getItemPosition(item));
  }

  @Override
  public void onRecordingItemsLoaded(List<RecordingItem> recordingItems) {
    hideProgressBar();

    // With a null or empty list, the loop, volume, list and speed rows are hidden and the adapter
    // is cleared, so old rows do not linger after the last recording is gone.
    if (recordingItems == null || recordingItems.isEmpty()) {
      switchLayout.setVisibility(View.GONE);
      volumeSeekBar.setVisibility(View.GONE);
      audiosRecyclerView.setVisibility(View.GONE);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        speedSeekBarLayout.setVisibility(View.GONE);

      audioAdapter.clear();
      return;
    }
    
    audioAdapter.setItems(recordingItems);
    audiosRecyclerView.setVisibility(View.VISIBLE);
    switchLayout.setVisibility(View.VISIBLE);
    volumeSeekBar.setVisibility(View.VISIBLE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      speedSeekBarLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onRecordingItemsLoadingError() {
    // After a failed load, the presenter is asked for the recordings from loadHenleRecordingItems
    // instead.
    presenter.loadHenleRecordingItems();
    hideProgressBar();
  }

  @Override
  public void onRecordingsListItemsLoaded(List<RecordingItem> recordingItems) {
    // No data should be loaded in this popup
  }

  @Override
  public void onRecordingsListItemsLoadingError() {
    // No data should be loaded in this popup
  }

  @Override
  public void onError(String message, Throwable throwable) {
    // No error shown on popup
  }

  @Override
  public void showProgressBar() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressBar() {
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onVolumeChange() {
    volumeSeekBar.onVolumeChange();
  }

  @Override
  public void onAudioPlayError(String message) {
    // The whole list is refreshed, because the failing row is not known here. The cast requires
    // the popup's context to be a BaseActivity.
    audioAdapter.notifyDataSetChanged();
    ((BaseActivity) getContext()).showMessage(message);
  }

  @Override
  public void onAudioRecordingError(String message) {
    // Recording errors are handed back to the presenter rather than shown in the popup.
    presenter.onAudioRecordingError(message);
  }

  @Override
  public void onAudioProgressChanged(RecordingItem item) {
    audioAdapter.notifyItemChanged(audioAdapter.getItemPosition(item));
  }

  public void dismissListener(BasePopup.DismissListener dismissListener) {
    // Passing null clears the listener, so a later openFullRecordingsList skips the dismiss.
    this.dismissListener = Optional.ofNullable(dismissListener);
  }
}
