/*
 * Screen listing every saved recording, grouped under sticky headers per work variant. onCreate
 * inflates the binding, injects the presenter and routes each row action to it, with deletion
 * gated by a confirmation dialog. The presenter is attached and asked for the full scan in
 * onStart, detached in onStop and destroyed in onDestroy. Its callbacks refill the adapter or
 * refresh single rows; the progress bar, volume, recording error and loading error callbacks do
 * nothing here.
 */
package com.telvovan.henle.score.recording;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.telvovan.henle.R;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.ActivityRecordingsBinding;
import com.telvovan.henle.score.dagger.ScoreModule;
import com.telvovan.henle.score.popup.recording.full_recordings.FullRecordingsSettingsPopup;
import com.telvovan.henle.score.recording.ui.RecordingItemLayout;

import java.util.List;

import javax.inject.Inject;

public class RecordingsActivity
        extends BaseActivity implements RecordingPresenter.View {

    VerticalRecyclerView audiosRecyclerView;

    /**
     * Built with the activity, so it exists before onCreate hands it to the header decoration.
     */
    private final RecordingsActivityAdapter audioAdapter = new RecordingsActivityAdapter();
    @Inject
    RecordingPresenter presenter;
    private FullRecordingsSettingsPopup fullRecordingsSettingsPopup;


    public static void start(Context context){
        Intent intent = new Intent(context, RecordingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecordingsBinding binding = ActivityRecordingsBinding.inflate(getLayoutInflater());
        audiosRecyclerView = binding.vrvAudioRecordingActivity;
        setContentView(binding.getRoot());
        // Injection must happen before onStart, the first place the presenter is used.
        ScoreModule.getComponent().inject(this);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(audioAdapter);
        audiosRecyclerView.addItemDecoration(headersDecor);
        audiosRecyclerView.addItemDecoration(DividerDecoration.withLargeKeyLine(this));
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
                presenter.createShareIntent(RecordingsActivity.this, item);
            }

            @Override
            public void onDelete(RecordingItem item) {
                confirmDelete(item);
            }
        });

        // The decoration caches headers, so they are invalidated when the whole data set changes;
        // item-range notifications are not forwarded here.
        audioAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });


        audiosRecyclerView.setAdapter(audioAdapter);
    }

    /** Attached (and loaded) on each start, as onStop detaches the shared presenter. */
    @Override protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.loadHenleRecordingItems();
    }

    /**
     * On confirm, the presenter stops playback and deletes the file, then the row is removed;
     * cancel does nothing.
     */
    private void confirmDelete(RecordingItem item) {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.button_delete, (di, i) -> {
                    presenter.onDeleteRecordingItem(item);
                    audioAdapter.removeItem(item);
                })
                .setNegativeButton(R.string.button_cancel, (di, i) -> {
                })
                .setMessage(R.string.delete_recording_item_confirmation_message)
                .show();
    }

    @Override protected void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's recorder and player when the screen goes away.
        presenter.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.recording, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        if(item.getItemId() == R.id.menu_settings){
            // The popup is built once and reused on later taps, anchored at the settings action's
            // view.
            if(fullRecordingsSettingsPopup == null){
                fullRecordingsSettingsPopup = FullRecordingsSettingsPopup.get(this);
            }

            fullRecordingsSettingsPopup.showOrDismiss(findViewById(R.id.menu_settings));
        }

        // Always passes through to super, whose result is returned even for the settings item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAudioPlayCompleted(RecordingItem audioItem) {
        // Redraws only the finished item's row so it shows as stopped.
        audioAdapter.notifyItemChanged(audioAdapter.getItemPosition(audioItem));
    }
    @Override
    public void onAudioRecordingError(String message) {

    }

    @Override
    public void onRecordingItemsLoaded(List<RecordingItem> objects) {
        // Replaces the list with the recordings of one variant, as the presenter sends after a
        // deletion event.
        audioAdapter.setItems(objects);
    }

    @Override
    public void onRecordingItemsLoadingError() {

    }

    @Override
    public void onAudioPlayError(String message) {
        // The whole list is redrawn because the failing item is not passed back; a message is then
        // shown.
        audioAdapter.notifyDataSetChanged();
        showMessage(message);
    }

    @Override
    public void onAudioProgressChanged(RecordingItem audioItem) {
        // Called from progress polling about every 100 ms while playing; redraws just that row.
        audioAdapter.notifyItemChanged(audioAdapter.getItemPosition(audioItem));
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onVolumeChange() {

    }

    @Override
    public void onRecordingsListItemsLoaded(List<RecordingItem> objects) {
        // The full scan result from loadHenleRecordingItems replaces the adapter contents.
        audioAdapter.setItems(objects);
    }

    @Override
    public void onRecordingsListItemsLoadingError() {

    }
}
