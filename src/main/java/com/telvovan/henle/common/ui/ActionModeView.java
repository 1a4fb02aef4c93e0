/*
 * Contract for a view hosting an action mode: start or finish it, count and label the selection,
 * and toggle items.
 */
package com.telvovan.henle.common.ui;

public interface ActionModeView<T> {

    void showToast();

    boolean isActionModeNull();

    void createNewActionMode();

    void finishActionMode();

    void setSelectedCountLabel(String label);

    int getSelectedItemCount();

    void toggleSelectionInAdapter(T model);
}
