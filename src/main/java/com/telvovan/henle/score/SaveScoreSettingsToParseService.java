/*
 * Saves a score's user data and its annotation layers to the backend in the background. start
 * packs the three objects into an Intent as serializable extras and queues the work with
 * JobIntentService. onHandleWork later reads them back on a worker thread and runs the save
 * observable until it emits. Any failure is logged, and the work is not retried.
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

import rx.Observable;

public class SaveScoreSettingsToParseService extends JobIntentService {

    /**
     * JobIntentService needs the same job id for every enqueueWork call made for a given service
     * class.
     */
    private static final int JOB_ID = 9912;
    public static void start(Context context, ScoreUserData scoreUserData, LibraryWorkVariant libraryWorkVariant, LayersContainer layersContainer) {
        Intent intent = new Intent(context, SaveScoreSettingsToParseService.class);
        intent.putExtra("ScoreUserData", scoreUserData);
        intent.putExtra("LayersContainer", layersContainer);
        intent.putExtra("LibraryWorkVariant", libraryWorkVariant);
        enqueueWork(context, SaveScoreSettingsToParseService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        try {
            ScoreUserData scoreUserData = (ScoreUserData) intent.getSerializableExtra("ScoreUserData");
            LibraryWorkVariant libraryWorkVariant = (LibraryWorkVariant) intent.getSerializableExtra("LibraryWorkVariant");
            LayersContainer layersContainer = (LayersContainer) intent.getSerializableExtra("LayersContainer");
            // Blocks this worker thread until the observable emits. Any exception, including a
            // failed cast of an extra, ends the job and is logged.
            run(new SaveScoreUserDataAndAnnotationsJsonToParseObservable(libraryWorkVariant, layersContainer, scoreUserData));
        } catch (Exception e) {
            Log.e("SaveScoreSettingsToParseService", "Saving score user data and annotations failed", e);
        }
    }

    /**
     * Subscribes to the given source and blocks until its first item arrives. first() throws if
     * the source completes without emitting and rethrows any error the source emits; either ends
     * up in the catch block of onHandleWork.
     */
    protected <R> R run(Observable.OnSubscribe<R> subscribe) {
        return Observable.create(subscribe).toBlocking().first();
    }
}
