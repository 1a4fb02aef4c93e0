/*
 * Feeds a RecyclerView one page per layout option. Position 0 is the printed page and position 1
 * is the custom page, which is shown only when the settings allow more than the printed layout.
 * Each bind passes the same ScoreSettings and callback into the page's update.
 */
package com.telvovan.henle.score.popup.settings;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.score.ScoreSettings;

public class SettingsOptionsAdapter extends RecyclerView.Adapter<SettingsOptionsAdapter.SettingsHolder> {


    private final ScoreSettings settings;

    private final SettingsChangedCallback callback;

    public SettingsOptionsAdapter(ScoreSettings settings, SettingsChangedCallback callback) {
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than 0 builds a CustomLayout; because getItemViewType returns the
        // position, that is position 1.
        SettingsLayout layout = viewType == 0 ? PrintedLayout.inflate(parent) : CustomLayout.inflate(parent);

        return new SettingsHolder(layout);
    }

    @Override
    public void onBindViewHolder(SettingsHolder holder, int position) {
        holder.settingsLayout.update(settings, callback);
    }

    @Override
    public int getItemCount() {
        // isPrintedLayoutOnly drops the custom page, leaving a single item.
        return settings.isPrintedLayoutOnly() ? 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type keeps each page in its own view pool, so a printed holder
        // is never rebound as a custom one.
        return position;
    }

    public static class SettingsHolder extends RecyclerView.ViewHolder {

        private final SettingsLayout settingsLayout;

        public SettingsHolder(SettingsLayout settingsLayout) {
            super(settingsLayout.getView());

            this.settingsLayout = settingsLayout;
        }
    }

    public interface SettingsChangedCallback {

        void onHorizontalMarginChange(int change);

        void onVerticalMarginChange(int change);

        void onDisplayPianoOnly(boolean displayPianoOnly);

        void onMovementOnNewPage(boolean movementNewPage);
    }

}
