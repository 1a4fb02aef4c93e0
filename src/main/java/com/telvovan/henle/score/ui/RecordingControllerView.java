/*
 * Keeps a recording flag and switches two inflated children so that, after setRecording, one of
 * them shows and the other is gone; callers read the flag back through isRecording.
 */
package com.telvovan.henle.score.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvovan.henle.databinding.LayoutRecordingControllerBinding;

/**
 * Bottom bar recording control: the record icon while idle, "stop" while a recording runs.
 */
public class RecordingControllerView extends FrameLayout {

    AppCompatImageView recordingImage;
    View stopRecordingButton;
    /**
     * Starts false and only setRecording changes it, so until the first call both children keep
     * the visibility given by the layout.
     */
    private boolean recording;

    public RecordingControllerView(Context context) {
        super(context);
        init();
    }

    public RecordingControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordingControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutRecordingControllerBinding binding = LayoutRecordingControllerBinding.inflate(LayoutInflater.from(getContext()), this);
        recordingImage = binding.tivScoreRecord;
        stopRecordingButton = binding.tvScoreRecordStop;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Stores the flag before switching views, e.g. true hides the record image and shows the stop
     * button; the flag itself does not start or stop any recording.
     */
    public void setRecording(boolean recording) {
        this.recording = recording;
        recordingImage.setVisibility(recording ? GONE : VISIBLE);
        stopRecordingButton.setVisibility(recording ? VISIBLE : GONE);
    }
}
