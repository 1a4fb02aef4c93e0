/*
 * Handles a download-complete broadcast by reporting the finished download id to the injected
 * library service.
 */
package com.telvovan.henle.library.sync;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovan.henle.common.dagger.ComponentsManager;

import javax.inject.Inject;

public class DownloadCompletedReceiver extends BroadcastReceiver {

    @Inject LibraryService cache;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system creates the receiver, so its dependencies are injected on each receive,
        // before the field is used.
        ComponentsManager.get().getAppComponent().inject(DownloadCompletedReceiver.this);
        // When the extra is missing, -1 is passed on unchanged.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        cache.downloadFinished(id);
    }
}
