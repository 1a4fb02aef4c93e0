/*
 * Marker event with no data. Subscribers ask the service for the current state.
 */
package com.telvovan.henle.score.popup.metronome;

public class MetronomeStateChangeEvent {
  public MetronomeStateChangeEvent() {
  }
}
