/*
 * Maps metronome tempos in beats per minute to and from positions in a number picker whose values
 * step unevenly from 40 to 208, and drives a MetronomeService to start, stop and replay after a
 * delay. Tempo names come from a fixed static list of ranges that is scanned in order. Service
 * state reaches the view through event-bus subscriptions: one switches the start/stop button label
 * and the other forwards volume changes. destroy stops a running metronome before the base
 * presenter tears down.
 */
package com.telvovan.henle.score.popup.metronome;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.R;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.popup.event.AudioVolumeChanged;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MetronomePresenter extends BasePresenter<MetronomePresenter.MetronomeView> {

  /**
   * A 1-based picker position. Traced through getNumberPickerValuesToDisplay, position 21 is index
   * 20, which holds the value 96.
   */
  private static final int DEFAULT_SELECTION = 21;
  private static final int NUMBER_PICKER_MIN_VALUE = 40;
  private static final int NUMBER_PICKER_MAX_VALUE = 208;
  private static final int AUDIO_DELAY_IN_MILLISECONDS = 400;
  private static final List<MetronomeTempo> METRONOME_TEMPOS;

  private MetronomeService metronomeService;

  static {
    // getTempoValueToDisplay returns the first entry whose max is above the tempo, so the entries
    // must stay in ascending order.
    METRONOME_TEMPOS = new LinkedList<>();
    METRONOME_TEMPOS.add(new MetronomeTempo("Largo", 50, 50 + 8));
    METRONOME_TEMPOS.add(new MetronomeTempo("Larghetto", 60 + 3, 60 + 9));
    METRONOME_TEMPOS.add(new MetronomeTempo("Adagio", 60 + 12, 60 + 24));
    METRONOME_TEMPOS.add(new MetronomeTempo("Andante", 60 + 32, 60 + 44));
    METRONOME_TEMPOS.add(new MetronomeTempo("Moderato", 60 + 56, 60 + 72));
    METRONOME_TEMPOS.add(new MetronomeTempo("Allegro", 60 + 84, 60 + 108));
    METRONOME_TEMPOS.add(new MetronomeTempo("Presto", 60 + 124, 60 + 140));
    METRONOME_TEMPOS.add(new MetronomeTempo("Prestissimo", 60 + 148, 209));
  }

  public MetronomePresenter(EventBus eventBus, MetronomeService metronomeService) {
    super(eventBus);
    this.metronomeService = metronomeService;
  }

  public List<MetronomeTempo> getMetronomeTempo() {
    return METRONOME_TEMPOS;
  }

  /**
   * Finds the saved tempo's exact string among the picker values and returns its 1-based position.
   * A saved tempo that is not on the grid, such as 41 or 62, falls back to DEFAULT_SELECTION.
   */
  public int getSelectedValue() {
    int metronomeTempo = metronomeService.getMetronomeTempo();
    String[] displayValues = getNumberPickerValuesToDisplay();

    for (int index = 0; index < displayValues.length; index++) {
      if (displayValues[index].equals(String.valueOf(metronomeTempo))) {
        return index + 1;
      }
    }
    return DEFAULT_SELECTION;
  }

  /**
   * The step changes after each value is added, so every threshold is itself on the grid: 40–60 by
   * 2, 60–72 by 3, 72–120 by 4, 120–144 by 6 and 144–208 by 8. That gives 39 values, ending at
   * 208. A threshold that the sequence never lands on would leave the step unchanged.
   */
  public String[] getNumberPickerValuesToDisplay() {
    List<String> values = new ArrayList<>();
    int step = 2;
    for (int x = NUMBER_PICKER_MIN_VALUE; x <= NUMBER_PICKER_MAX_VALUE; x += step) {
      values.add(String.valueOf(x));
      if (x == 60) step = 3;
      if (x == 72) step = 4;
      if (x == 120) step = 6;
      if (x == 144) step = 8;
    }

    return values.toArray(new String[values.size()]);
  }

  /**
   * Returns the 1-based picker position of the tempo entry whose value equals the argument. It
   * returns 1, the position of 40, when no entry matches or the matching value is not on the
   * picker.
   */
  public int getArrayValueToSet(int value) {
    String[] displayValues = getNumberPickerValuesToDisplay();

    for (MetronomeTempo tempo : getMetronomeTempo()) {
      if (tempo.getValue() == value) {
        for (int x = 0; x < displayValues.length; x++) {
          if (displayValues[x].equals(String.valueOf(tempo.getValue()))) {
            return x + 1;
          }
        }
      }
    }
    return 1;
  }

  /**
   * Returns the value of the first entry whose max is strictly greater than the tempo, so a tempo
   * equal to an entry's max falls through to the next entry. It returns 0 when the tempo is at or
   * above every max.
   */
  public int getTempoValueToDisplay(int metronomeTempo) {
    for (MetronomeTempo tempo : getMetronomeTempo()) {
      if (metronomeTempo < tempo.getMaxValue()) {
        return tempo.getValue();
      }
    }
    return 0;
  }

  public void stopMetronome() {
    // The guard keeps service.stop, which posts a stopped trigger event, from running when nothing
    // is playing.
    if (isMetronomeRunning()) {
      metronomeService.stop();
    }
  }

  public void playMetronome(int metronomeTempo) {
    // Stops first, which posts the stopped event, and then starts at the new tempo.
    stopMetronome();
    metronomeService.playAtTempo(metronomeTempo);
  }

  public boolean isMetronomeRunning() {
    return metronomeService.isRunning();
  }

  private Observable<Void> playAtTempo(final int tempo) {
    // Delays the start by 400 ms. map plays the tempo as a side effect and emits null only as a
    // completion signal.
    return Observable.timer(AUDIO_DELAY_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
        .map(aVoid -> {
          metronomeService.playAtTempo(tempo);
          return null;
        });
  }

  public void onNumberPickerValueChanged(int tempo) {
    // After the delayed start, the view restores its metronome state.
    run(playAtTempo(tempo),
        aVoid -> doOnView(MetronomeView::onRestoreMetronomeState));
  }

  public void onTempoSelected(int value) {
    // Only persists the tempo and does not start playback.
    metronomeService.saveTempo(value);
  }

  @Subscribe
  public void onMetronomeStateChange(MetronomeStateChangeEvent metronomeTriggerEvent) {
    // The event carries no data, so the running state is read from the service when the event
    // arrives.
    if (metronomeService.isRunning()) {
      doOnView(metronomeView -> metronomeView.updateButton(R.string.popup_metronome_stop_button));
    } else {
      doOnView(metronomeView -> metronomeView.updateButton(R.string.popup_metronome_start_button));
    }
  }

  @Subscribe
  public void systemAudioVolumeChanged(AudioVolumeChanged audioVolumeChanged) {
    doOnView(MetronomeView::onVolumeChange);
  }

  @Override
  public void destroy() {
    // Stops before the base teardown so no metronome keeps playing after the presenter is gone.
    stopMetronome();
    super.destroy();
  }

  public interface MetronomeView extends PresenterView {
    void onRestoreMetronomeState();

    void updateButton(int text);

    void onVolumeChange();
  }
}
