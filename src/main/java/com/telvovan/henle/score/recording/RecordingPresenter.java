/*
 * Runs audio recording and playback for the recording screens and reports to the attached View. It
 * holds at most one MediaRecorder and one MediaPlayer, plus the item being played. Recording
 * starts and stops on bus events and writes title-millis.3gp into a recordings subfolder named
 * after the work variant hk, the layout FetchHenleRecordingsObservable reads back. Playback begins
 * in startPlaying and is polled every 100 ms on an io thread. It ends through completion,
 * stopPlaying or destroy, which release the player and clear the current item. Loop and speed
 * settings live in fields, so they carry over to each new player.
 */
package com.telvovan.henle.score.recording;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Environment;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.R;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.ExternalIntentBuilder;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.popup.event.AudioVolumeChanged;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingErrorEvent;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingStartEvent;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingStopEvent;
import com.telvovan.henle.score.popup.event.recording.AudioRecordingTitleEvent;
import com.telvovan.henle.score.popup.event.recording.RecordingDeletedEvent;
import com.telvovan.henle.score.popup.event.recording.RecordingLoopPlayerEvent;
import com.telvovan.henle.score.popup.event.recording.RecordingPopupDestroyEvent;
import com.telvovan.henle.score.popup.event.recording.RecordingUpdateSpeedEvent;
import com.telvovan.henle.score.popup.recording.FetchWorkVariantRecordingsObservable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RecordingPresenter extends BasePresenter<RecordingPresenter.View> implements MediaPlayer.OnCompletionListener {
    private MediaRecorder mediaRecorder = null;
    private MediaPlayer mediaPlayer = null;
    private final Context context;
    private RecordingItem playingRecordingItem;
    /**
     * Remembered speed, with 1.0 as normal; startPlaying applies it to every player it creates.
     */
    private float playbackSpeed;
    private boolean loopEnabled;

    public RecordingPresenter(EventBus eventBus, Context context) {
        super(eventBus);
        this.context = context;
        playbackSpeed = 1.0f;
    }

    @Override
    public void destroy() {
        // Cleared first, so releasing here sends no completion callback to the view.
        playingRecordingItem = null;
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.destroy();
    }

    /**
     * No-op when not recording. A RuntimeException from stop is swallowed, and the recorder is
     * still released and the field cleared.
     */
    private void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }

        try {
            mediaRecorder.stop();
        } catch (RuntimeException ignored) {
        } finally {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void startPlaying(RecordingItem item) {

        // The previous player is released and its item reported as completed before the new one
        // takes over.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            resetPlayingAudio();
        }

        playingRecordingItem = item;

        try {
            // MediaPlayer.create returns null when it cannot open the file; the next line then
            // throws, and the catch reports a play error.
            mediaPlayer = MediaPlayer.create(context, Uri.parse(item.getPath()));
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.start();
            // Loop and speed come from the remembered fields, so settings chosen earlier apply to
            // this player.
            setLoop(loopEnabled);
            updatePlayerSpeed(playbackSpeed);
            playingRecordingItem.setPlaying(true);
            setPlayingProgress();
        } catch (Exception e) {
            doOnView(view -> view.onAudioPlayError(context.getString(R.string.start_play_audio_error)));
        }
    }

    /**
     * Emits updateProgress every 100 ms on an io thread and stops after the first value below 0 or
     * at least 100. The subscription is added to subscriptions.
     */
    private void setPlayingProgress() {
        // Poll playback progress until it is finished or invalid
        subscriptions.add(Observable.interval(100, TimeUnit.MILLISECONDS, Schedulers.io())
                .map(item -> updateProgress())
                .takeUntil(percent -> percent < 0 || percent >= 100)
                .subscribe(new EnhancedObserver<Integer>(
                        this::onNext,
                        this::onError
                )));
    }

    private int updateProgress(){

        // Copied into locals because the fields can be cleared on another thread between the
        // checks and their use.
        RecordingItem playingItem = playingRecordingItem;
        MediaPlayer player = mediaPlayer;
        // With no item the result is 0, which does not end polling; a missing player gives -1,
        // which does.
        if(playingItem == null){
            return 0;
        }
        if(player == null){
            return -1;
        }

        try {
            int duration = player.getDuration();
            // Integer percent, rounded down: position 30000 of duration 120000 gives 25.
            int progress = player.getCurrentPosition() * 100 / duration;
            playingItem.setProgressPlaying(progress);
            doOnView(view -> view.onAudioProgressChanged(playingItem));
            return progress;
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    public void stopPlaying() {
        if (mediaPlayer == null) {
            return;
        }

        // Release comes first. The view hears of completion only when the item is still marked
        // playing.
        mediaPlayer.release();
        mediaPlayer = null;

        if(playingRecordingItem != null && playingRecordingItem.isPlaying()){
            resetPlayingAudio();
        }
    }

    public void setLoop(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loopEnabled);
        }
    }

    /**
     * The speed is remembered first, so a speed chosen while idle is applied by startPlaying to
     * the next player.
     */
    public void updatePlayerSpeed(float speed) {
        this.playbackSpeed = speed;
        if (mediaPlayer == null) {
            return;
        }

        PlaybackParams audioParams = mediaPlayer.getPlaybackParams();
        // A null result is replaced by fresh params, carrying just the speed.
        audioParams = audioParams == null ? new PlaybackParams() : audioParams;
        audioParams.setSpeed(speed);
        mediaPlayer.setPlaybackParams(audioParams);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // End of playback marks the current item stopped and tells the view.
        resetPlayingAudio();
    }

    private void resetPlayingAudio() {
        // Needs an attached view. Without one nothing changes, and the item stays current and
        // marked playing.
        if (playingRecordingItem != null && view.isPresent()) {
            playingRecordingItem.setPlaying(false);
            doOnView(view -> view.onAudioPlayCompleted(playingRecordingItem));
            playingRecordingItem = null;
        }
    }


    public void loadWorkVariantRecordingItems(ScoreSettings settings){
        doOnView(view -> {
            view.showProgressBar();
            run(new FetchWorkVariantRecordingsObservable(settings.getLibraryWorkVariant()),
                    (items) -> {

                        doOnView(View::hideProgressBar);
                        // When something is still playing, polling restarts and each fetched item
                        // is marked playing or not by comparing paths, so the list shows the live
                        // player. Otherwise the flags stay as fetched.
                        if(playingRecordingItem != null){
                            setPlayingProgress();
                            for (RecordingItem item : items){
                                if(item.getPath().equals(playingRecordingItem.getPath())){
                                    item.setPlaying(true);
                                } else {
                                    item.setPlaying(false);
                                }
                            }
                        }

                        doOnView(view1 -> view1.onRecordingItemsLoaded(items));
                    },
                    (e) -> {
                        doOnView(View::onRecordingItemsLoadingError);
                    });
        });
    }

    public void stopPlaying(RecordingItem item) {
        if(playingRecordingItem == null){
            return;
        }

        // Compares paths, so a different object for the same file still stops playback.
        if(item.getPath().equals(playingRecordingItem.getPath())){
            stopPlaying();
        }
    }

    public void onDeleteRecordingItem(RecordingItem item) {
        // Playback of this file stops before it is deleted; the result of delete is ignored.
        stopPlaying(item);
        new File(item.getPath()).delete();
    }

    public void createShareIntent(Activity context, RecordingItem item) {
        ExternalIntentBuilder.shareAudioFile(context, item.getPath(), item.getTitle());
        // Analytics are recorded only when a view is attached.
        view.ifPresent(view -> Track.shareAudioRecording(item.getLibraryWorkVariant()));
    }

    public void loadHenleRecordingItems() {
        doOnView(View::showProgressBar);
        run(new FetchHenleRecordingsObservable(),
                (items) -> doOnView(view -> view.onRecordingsListItemsLoaded(items)),
                (e) -> doOnView(View::onRecordingsListItemsLoadingError));
    }

    @Subscribe
    public void onRecordingLoopCheckedChanged(RecordingLoopPlayerEvent event){
        setLoop(event.isLoopEnabled());
    }

    @Subscribe
    public void onRecordingUpdateSpeed(RecordingUpdateSpeedEvent event){
        updatePlayerSpeed(event.getSpeed());
    }


    @Subscribe
    public void systemAudioVolumeChanged(AudioVolumeChanged changed) {
        doOnView(View::onVolumeChange);
    }

    @Subscribe
    public void startAudioRecording(AudioRecordingStartEvent event) {
        // Any playback is stopped before recording begins.
        stopPlaying();
        String audioPath = createAudio(event);
        // createAudio returns null when there is no view or no mounted external storage.
        if (audioPath == null) {
            doOnView(view -> view.onAudioRecordingError(context.getString(R.string.create_recording_path_error)));
            return;
        }

        mediaRecorder = new MediaRecorder();
        // Source, format, output file and encoder are set in the order MediaRecorder requires; the
        // format must come before the encoder.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setOutputFile(audioPath);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // Releases the half-set recorder and clears the field; an exception from its stop is
            // swallowed.
            stopRecording();
            doOnView(view -> view.onAudioRecordingError(context.getString(R.string.start_recording_error)));
        }
    }

    private String createAudio(AudioRecordingStartEvent event) {
        if (!view.isPresent()) {
            return null;
        }

        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }


        // The path is recordings/<workVariantHk>; a false result from mkdirs is not checked.
        File file = new File(context.getExternalFilesDir(null), FetchHenleRecordingsObservable.RECORDINGS_DIR_NAME + "/" + event.getWorkVariantHk());
        if(!file.exists()){
            file.mkdirs();
        }

        // Names follow title-millis.3gp, for example "Etude-<millis>.3gp", which cleanFileName
        // turns back into "Etude".
        File recordingFile = new File(file, event.getTitle() + "-" + System.currentTimeMillis() + ".3gp");
        return recordingFile.getPath();
    }

    @Subscribe
    public void onRecordingDeleted(RecordingDeletedEvent event) {
        // Reloads the list for the deleted item's work variant and sends it to the view; no error
        // handler is passed.
        run(new FetchWorkVariantRecordingsObservable(event.getRecordingItem().getLibraryWorkVariant()),
                items -> doOnView(view -> view.onRecordingItemsLoaded(items)));
    }

    @Subscribe
    public void stopAudioRecording(AudioRecordingStopEvent event) {
        stopRecording();
    }

    @Subscribe
    public void destroyPopup(RecordingPopupDestroyEvent event) {
        // The closing popup ends the presenter: the view is detached, and the recorder and player
        // are released.
        detachView();
        destroy();
    }

    public void onAudioRecordingError(String message) {
        postEvent(new AudioRecordingErrorEvent(message));
    }

    public void onStartRecording() {
        postEvent(new AudioRecordingTitleEvent());
    }


    /**
     * Callbacks the presenter sends. onRecordingItemsLoaded carries the list of one work variant,
     * and onRecordingsListItemsLoaded carries the full scan from FetchHenleRecordingsObservable.
     */
    public interface View extends PresenterView {

        void hideProgressBar();

        void onAudioPlayCompleted(RecordingItem audioItem);

        void onAudioPlayError(String message);

        void onAudioProgressChanged(RecordingItem audioItem);

        void onAudioRecordingError(String message);

        void onRecordingItemsLoaded(List<RecordingItem> objects);

        void onRecordingItemsLoadingError();

        void onRecordingsListItemsLoaded(List<RecordingItem> objects);

        void onRecordingsListItemsLoadingError();

        void onVolumeChange();

        void showProgressBar();
    }

}
