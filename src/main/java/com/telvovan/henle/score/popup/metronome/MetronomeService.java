/*
 * Wraps a Metronome that plays a fixed raw sound, persists the chosen tempo through
 * PreferenceService, and turns Metronome callbacks into event-bus posts. Each beat posts a trigger
 * event with true, stop posts one with false, and each state change posts a
 * MetronomeStateChangeEvent.
 */
package com.telvovan.henle.score.popup.metronome;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.score.popup.event.MetronomeTriggerEvent;

public class MetronomeService implements Metronome.TempoListener {

  private final EventBus eventBus;
  private final PreferenceService preferenceService;
  private final Metronome metronome;
  /**
   * Holds the last tempo passed to playAtTempo and starts at 0. saveTempo does not update it.
   */
  private int tempo;

  public MetronomeService(Context context, EventBus eventBus,
      PreferenceService preferenceService) {
    super();
    this.eventBus = eventBus;
    this.preferenceService = preferenceService;
    metronome = new Metronome(context, R.raw.metronome_x_16);
    metronome.setTempoListener(this);
  }

  public void playOrStop() {
    if (metronome.isRunning()) {
      stop();
    } else {
      play();
    }
  }

  public void stop() {
    metronome.stop();
    eventBus.post(new MetronomeTriggerEvent(false));
  }

  public void play() {
    playAtTempo(preferenceService.getMetronomeTempo());
  }

  public void playAtTempo(int bpm) {
    // Writes the preference only when the tempo differs from the last one played. The first call
    // saves unless bpm is 0.
    if (tempo != bpm) {
      tempo = bpm;
      saveTempo(tempo);
    }
    metronome.playAtTempo(bpm);
  }

  public boolean isRunning() {
    return metronome.isRunning();
  }

  public void saveTempo(int metronomeTempo) {
    preferenceService.setMetronomeTempo(metronomeTempo);
  }

  public int getMetronomeTempo() {
    return preferenceService.getMetronomeTempo();
  }

  @Override public void onBipTriggered() {
    eventBus.post(new MetronomeTriggerEvent(true));
  }

  @Override public void stateChanged() {
    eventBus.post(new MetronomeStateChangeEvent());
  }
}
