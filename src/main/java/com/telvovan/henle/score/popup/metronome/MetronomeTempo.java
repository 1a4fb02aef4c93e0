package com.telvovan.henle.score.popup.metronome;

import com.telvovan.henle.score.ui.ScoreSelectableItem;

/**
 * A named tempo band (Largo, Adagio...) of the metronome list: its tempo value, the upper limit of
 * the band, and whether it is the ticked row.
 */
public class MetronomeTempo implements ScoreSelectableItem {

  private final String name;
  private final int value;
  private final int maxValue;
  private boolean selected;

  public MetronomeTempo(String name, int value, int maxValue) {
    this.name = name;
    this.value = value;
    this.maxValue = maxValue;
  }

  /**
   * The tempo value identifies a band.
   */
  @Override public long getId() {
    return value;
  }

  @Override public String getName() {
    return name;
  }

  public int getValue() {
    return value;
  }

  public int getMaxValue() {
    return maxValue;
  }

  @Override public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
