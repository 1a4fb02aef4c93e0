/*
 * Saves a score's user data and annotation layers on a JobIntentService worker thread. start()
 * puts the user data, layers container and work variant into intent extras and enqueues the work.
 * onHandleWork reads the extras back and runs two observables in order, first writing the user
 * data JSON and then saving user data and annotations together. Any exception is logged and
 * dropped.
 */
package com.telvovan.henle.score;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.score.score_user_data.ScoreUserData;
import com.telvovan.henle.score.rx.SaveScoreUserDataAndAnnotationsJsonToParseObservable;
import com.telvovan.henle.score.rx.WriteScoreUserDataJsonObservable;

import rx.Observable;

public class SaveScoreSettingsService extends JobIntentService {

    /**
     * JobIntentService needs the same job id on every enqueueWork call for this class.
     */
    private static final int JOB_ID = 9911;

    public static void start(Context context, ScoreSettings scoreSettings) {
        Intent serviceIntent = new Intent(context, SaveScoreSettingsService.class);
        serviceIntent.putExtra("ScoreUserData", scoreSettings.getScoreUserData());
        serviceIntent.putExtra("LayersContainer", scoreSettings.getLayersContainer());
        serviceIntent.putExtra("LibraryWorkVariant", scoreSettings.getLibraryWorkVariant());

        enqueueWork(context, SaveScoreSettingsService.class, JOB_ID, serviceIntent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            ScoreUserData scoreUserData = (ScoreUserData) intent.getSerializableExtra("ScoreUserData");
            LibraryWorkVariant libraryWorkVariant = (LibraryWorkVariant) intent.getSerializableExtra("LibraryWorkVariant");
            LayersContainer layersContainer = (LayersContainer) intent.getSerializableExtra("LayersContainer");

            // The second step runs only if the first finishes without throwing.
            run(new WriteScoreUserDataJsonObservable(scoreUserData, libraryWorkVariant.getHkWithPart()));
            run(new SaveScoreUserDataAndAnnotationsJsonToParseObservable(libraryWorkVariant, layersContainer, scoreUserData));

        } catch (Exception e) {
            Log.e("SaveScoreSettingsService", "Saving score user data and annotations failed", e);
        }
    }

    protected <R> R run(Observable.OnSubscribe<R> block) {
        // toBlocking().first() blocks the worker thread until the first item arrives. If the
        // observable completes without emitting, first() throws NoSuchElementException, which
        // onHandleWork catches and logs.
        return Observable.create(block).toBlocking().first();
    }
}
