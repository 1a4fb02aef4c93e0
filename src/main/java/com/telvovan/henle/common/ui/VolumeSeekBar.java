/*
 * A compound view that ties a seek bar to the music stream volume. The constructor inflates the
 * layout into this view, onFinishInflate wires the bar to AudioManager, and onVolumeChange pulls
 * the current system level back into the bar after an outside change.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.telvovan.henle.R;

public class VolumeSeekBar extends RelativeLayout {

    private AppCompatSeekBar volumeSeekBar;
    private AudioManager audioManager;

    public VolumeSeekBar(Context context) {
        super(context);

        init();
    }

    public VolumeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public VolumeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_volume_seek_bar, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        volumeSeekBar = findViewById(R.id.sb_volume_audio);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // The bar range matches the stream's volume steps one to one, so with a maximum of 15 and
        // a current level of 7 the thumb starts at 7 of 15.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // fromUser is not checked, so programmatic changes from onVolumeChange also write
            // their level back to the stream; no FLAG_SHOW_UI is passed, so the system volume
            // panel stays hidden.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The null checks cover an instance whose onFinishInflate has not run.
     */
    public void onVolumeChange() {
        if (volumeSeekBar != null && audioManager != null) {
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
