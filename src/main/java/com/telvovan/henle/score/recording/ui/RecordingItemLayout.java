/*
 * Row view for one recording in a list. Child views are bound once in onFinishInflate, and
 * update() refills title, duration, optional display name, progress and play/stop icon from a
 * RecordingItem and stores the listener. Button clicks go to the AudioCustomLayoutListener
 * together with the item last passed to update(). The play button chooses between play and stop
 * from the item's isPlaying flag, not from the icon, so the listener's owner must change that flag
 * and push the item back through update() for the row to stay in step.
 */
package com.telvovan.henle.score.recording.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telvovan.henle.R;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.databinding.RecyclerItemRecordingBinding;
import com.telvovan.henle.score.recording.RecordingItem;

public class RecordingItemLayout extends ConstraintLayout implements RecyclerItem<RecordingItem> {

    /**
     * Listener for the row's buttons; onClick and onLongClick are left empty so a subclass only
     * has to supply the four audio actions.
     */
    public static abstract class AudioCustomLayoutListener implements RecyclerItem.ClickListener<RecordingItem> {

        public abstract void onPlay(RecordingItem recordingItem);

        public abstract void onStop();

        public abstract void onShare(RecordingItem recordingItem);

        public abstract void onDelete(RecordingItem recordingItem);

        @Override
        public void onClick(RecordingItem item) {

        }

        @Override
        public void onLongClick(RecordingItem item) {

        }
    }

    private AudioCustomLayoutListener listener;
    private RecordingItem recordingItem;
    private TextView titleAudio;
    private TextView durationAudio;
    private TextView instrumentation;
    private ImageView playStopImage;
    private LinearProgressIndicator progressBar;

    public RecordingItemLayout(@NonNull Context context) {
        super(context);
    }

    public RecordingItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates without attaching to the parent. The cast holds only while this class is the root
     * element of the recording row layout.
     */
    public static RecordingItemLayout inflate(ViewGroup parent) {
        RecyclerItemRecordingBinding binding = RecyclerItemRecordingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return (RecordingItemLayout) binding.getRoot();
    }

    public void setListener(AudioCustomLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding is done on this view itself because it is the layout's root; every child field
        // stays null until this runs.
        RecyclerItemRecordingBinding binding = RecyclerItemRecordingBinding.bind(this);

        playStopImage = binding.tivPlayStopAudio;
        titleAudio = binding.tvTitleAudio;
        durationAudio = binding.tvDurationAudio;
        instrumentation = binding.tvInstrumentationAudio;
        progressBar = binding.pbAudioPlaying;
        // Requires update() to have run first, since recordingItem is only set there. The icon is
        // switched at once, but the item's playing flag is not changed here.
        binding.tivPlayStopAudio.setOnClickListener(view -> {
            if (!recordingItem.isPlaying()) {
                playStopImage.setImageResource(R.drawable.ic_stop_black_24dp);
                if (listener != null) {
                    listener.onPlay(recordingItem);
                }
            } else {
                resetPlayButton();
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        binding.tivShareAudio.setOnClickListener(view -> shareAudioClick());
        binding.tivDeleteAudio.setOnClickListener(view -> deleteAudioClick());
    }

    private void resetPlayButton() {
        playStopImage.setImageResource(R.drawable.ic_play_arrow_24dp);
    }

    private void shareAudioClick() {
        if (listener != null) {
            listener.onShare(recordingItem);
        }
    }

    private void deleteAudioClick() {
        if (listener != null) {
            listener.onDelete(recordingItem);
        }
    }

    @Override
    public void update(RecordingItem item) {
        update(item, null);
    }

    @Override
    public void update(RecordingItem record, ClickListener<RecordingItem> listener) {
        // The cast means any listener given here must be an AudioCustomLayoutListener or null.
        // update(item) passes null, which clears a listener set earlier through setListener.
        this.listener = (AudioCustomLayoutListener) listener;
        recordingItem = record;

        // Rows are reused, so both branches reset progress and icon: a row that is not playing is
        // forced back to 0 and the play icon.
        if (record.isPlaying()) {
            progressBar.setProgressCompat(record.getProgressPlaying(), true);
            playStopImage.setImageResource(R.drawable.ic_stop_black_24dp);
        } else {
            resetPlayButton();
            progressBar.setProgressCompat(0, true);
        }
        titleAudio.setText(record.getTitle());
        durationAudio.setText(record.getDuration());
        // TextUtils.isEmpty treats null and an empty name alike; GONE hides the line and removes
        // its space from the layout.
        if (!TextUtils.isEmpty(record.getDisplayName())) {
            instrumentation.setVisibility(View.VISIBLE);
            instrumentation.setText(record.getDisplayName());
        } else {
            instrumentation.setVisibility(View.GONE);
        }
    }
}
