/*
 * Lets the adapter treat each settings page alike: expose its view and bind settings with a
 * callback.
 */
package com.telvovan.henle.score.popup.settings;

import android.view.View;

import com.telvovan.henle.score.ScoreSettings;

public interface SettingsLayout {

    View getView();

    void update(ScoreSettings settings, SettingsOptionsAdapter.SettingsChangedCallback callback);
}
