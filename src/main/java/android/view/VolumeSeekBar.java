/*
 * Inflates a layout that holds a seek bar and ties the bar to the music stream volume. The range
 * and starting progress are read from AudioManager, each progress change is written back to the
 * stream, and onVolumeChange re-reads the level after the volume changes elsewhere.
 */
package android.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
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
        setUpSeekBar();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void setUpSeekBar() {
        volumeSeekBar = findViewById(R.id.sb_volume_audio);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The max equals the stream's maximum, so each progress step is exactly one volume step.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every change, including programmatic ones from onVolumeChange, because
                // fromUser is not checked. FLAG_REMOVE_SOUND_AND_VIBRATE suppresses the feedback
                // sound or vibration of the change.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //empty
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //empty
            }
        });
    }

    /**
     * Callers invoke this when the stream volume changed outside the bar. It does nothing if the
     * seek bar or audio manager was never set.
     */
    public void onVolumeChange() {
        if (volumeSeekBar == null || audioManager == null) {
            return;
        }
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

}
