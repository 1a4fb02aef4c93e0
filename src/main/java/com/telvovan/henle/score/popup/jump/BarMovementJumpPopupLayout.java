/*
 * Drives a popup with two pickers that jump the score to a movement and a bar. When attached, it
 * scans every stave for movement starts to find each movement's last bar. It then fills the
 * movement picker with Roman numerals and the bar picker with labels in steps of ten up to that
 * last bar. A change on either picker schedules a move on the presenter after 500 ms and cancels
 * any move still pending, so a fast scroll moves the score only for the final choice.
 */
package com.telvovan.henle.score.popup.jump;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.telvovan.henle.common.utils.RomanUtils;
import com.telvovan.henle.databinding.LayoutPopupScoreNavigateBinding;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.StaveVO;
import com.telvovan.henle.score.popup.PopupLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class BarMovementJumpPopupLayout extends PopupLinearLayout {

  private static final int UPDATE_DELAY_IN_MILLISECOND = 500;

  NumberPicker movementNumberPicker;
  NumberPicker barNumberPicker;
  /**
   * Index i holds the last bar of movement i + 1, so its size is the number of movements the
   * movement picker offers.
   */
  private List<Integer> maxBarNumbers;
  /**
   * The pending delayed move, shared by both pickers' listeners and replaced on each change.
   */
  private Subscription subscription;

  public BarMovementJumpPopupLayout(Context context) {
    super(context);
  }

  public BarMovementJumpPopupLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BarMovementJumpPopupLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutPopupScoreNavigateBinding binding = LayoutPopupScoreNavigateBinding.bind(this);
    movementNumberPicker = binding.npNavMovement;
    barNumberPicker = binding.npNavBar;
    maxBarNumbers = new ArrayList<>();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Order matters: the bar list must exist before the movement picker sizes itself, and the
    // movement value must be set before the bar picker reads it to build its labels.
    getScoreSettings().ifPresent(settings -> {
      prepareMaxBarPerMovement(settings);
      setUpMovementPicker(settings);
      setUpBarPicker(settings);
    });
  }

  // Collects the last bar number of each movement
  private void prepareMaxBarPerMovement(ScoreSettings settings) {
    maxBarNumbers = new ArrayList<>();
    StaveVO lastStave = null;
    int numMovementStartSeen = 0;
    for (List<StaveVO> staves : settings.getScoreVO().getPages())
      for (StaveVO stave : staves) {
        if (stave.isStartOfMovement()) {
          numMovementStartSeen++;
          // A start after the first one closes the previous movement, whose last stave is the one
          // seen just before. For example, staves ending at bars 12 and 30 followed by a stave
          // starting movement II record 30.
          if (numMovementStartSeen > 1 && lastStave != null) {
            maxBarNumbers.add(lastStave.getEndBarNumber());
          }
        }
        lastStave = stave;
      }
    // The final movement has no following start, so its end comes from the last stave overall;
    // with no staves the list stays empty.
    if (lastStave != null) {
      maxBarNumbers.add(lastStave.getEndBarNumber());
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    barNumberPicker.setOnValueChangedListener(null);
    movementNumberPicker.setOnValueChangedListener(null);
  }

  private void setUpBarPicker(ScoreSettings settings) {
    resetBarPicker(settings.getPagingStart().getStartBarNumber());
    barNumberPicker.setOnValueChangedListener((v, oldVal, newVal) -> {
      // Cancelling the timer before it fires drops the earlier selection, so only the last change
      // within 500 ms moves the score.
      if (subscription != null && !subscription.isUnsubscribed())
        subscription.unsubscribe();
      subscription = moveToStave(movementNumberPicker.getValue(), getValueOfBarNumberPicker(newVal)).subscribe();
    });
  }

  private void resetBarPicker(int initialBar) {
    // Labels are cleared before the range changes, so the picker does not map its new range onto
    // an older, possibly shorter label array.
    barNumberPicker.setDisplayedValues(null);
    String[] barNumberPickerValuesToDisplay = getBarNumberPickerValuesToDisplay(
        maxBarNumbers.get(movementNumberPicker.getValue() - 1));
    barNumberPicker.setMinValue(1);
    barNumberPicker.setMaxValue(barNumberPickerValuesToDisplay.length);
    barNumberPicker.setDisplayedValues(barNumberPickerValuesToDisplay);
    // Picks the label at or above the bar from its tens digit. Bar 25 gives 2 + 1 = 3, then 4,
    // label "30"; bar 20 stays 3, label "20"; bar 10 gives 2, label "10"; bars under 10 give 1,
    // label "1".
    int value = getValueForNumberPicker(initialBar);
    if (value != 1 && initialBar % 10 != 0)
      value += 1;
    barNumberPicker.setValue(value);
  }

  private void setUpMovementPicker(ScoreSettings settings) {
    movementNumberPicker.setMinValue(1);
    movementNumberPicker.setMaxValue(maxBarNumbers.size());
    movementNumberPicker.setValue(settings.getPagingStart().getMovementNumber());
    String[] array = new String[maxBarNumbers.size()];
    for (int a = 0; a < array.length; a++)
      array[a] = RomanUtils.toRoman(a + 1);
    movementNumberPicker.setDisplayedValues(array);
    movementNumberPicker.setOnValueChangedListener((v, oldVal, newVal) -> {
      // A new movement starts at its first bar, so the bar picker is rebuilt for that movement's
      // length at label "1", and the move targets bar 1.
      resetBarPicker(1);
      if (subscription != null && !subscription.isUnsubscribed())
        subscription.unsubscribe();
      subscription = moveToStave(newVal, 1).subscribe();
    });
  }

  public String[] getBarNumberPickerValuesToDisplay(int count) {
    List<String> values = new ArrayList<>();
    // Labels go in steps of ten, with 0 shown as 1, and the count itself is added as the last
    // label; count 40 gives "1", "10", "20", "30", "40".
    for (int i = 0; i < count; i = i + 10) values.add(String.valueOf(i == 0 ? 1 : i));
    values.add(String.valueOf(count));

    return values.toArray(new String[0]);
  }

  private Observable<Void> moveToStave(int movement, int bar) {
    // Emits once after the delay, and the map step calls the presenter's moveToBar at that point;
    // nothing happens until the result is subscribed.
    return Observable.timer(UPDATE_DELAY_IN_MILLISECOND, TimeUnit.MILLISECONDS).map(aLong -> {
      doOnPresenter(presenter -> presenter.moveToBar(movement, bar));
      return null;
    });
  }

  private int getValueForNumberPicker(int initialBar) {
    return (int) Math.ceil(initialBar / 10) + 1;
  }

  /**
   * The bar its label shows: labels ["1","10","20","25"] give value 2 bar 10, value 4 bar 25.
   */
  public int getValueOfBarNumberPicker(int newNumberPickerValue) {
    return Integer.parseInt(barNumberPicker.getDisplayedValues()[newNumberPickerValue - 1]);
  }
}
