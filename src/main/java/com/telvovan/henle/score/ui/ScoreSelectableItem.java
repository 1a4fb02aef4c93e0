/*
 * Contract for selectable score items exposing an id, name and selection state.
 */
package com.telvovan.henle.score.ui;

public interface ScoreSelectableItem {

    long getId();

    String getName();

    boolean isSelected();
}
