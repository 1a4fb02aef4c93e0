/*
 * Downloads the About bundle for a given version through the system DownloadManager and reports
 * the outcome to one listener. download enqueues the request and registers a receiver that waits
 * for the completion broadcast of that id, then queries the download status to choose onSuccess or
 * onFail.
 */
package com.telvovan.henle.about.sync;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class AboutDownloadManager {

  /**
   * Read when the broadcast arrives, so it can be set before or after download; if it is null the
   * result is dropped.
   */
  private AboutDownloadListener listener;

  private final DownloadManager manager;
  private final Context context;

  public AboutDownloadManager(Context context) {
    // The receiver is registered and removed on the application context.
    this.context = context.getApplicationContext();
    this.manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
  }

  /**
   * Returns this so a listener call can be chained; each call registers its own receiver.
   */
  public AboutDownloadManager download(int version, File dest){
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(getUrl(version)))
        .setDestinationUri(Uri.fromFile(dest));

    long enqueue = manager.enqueue(request);
    setCallbacks(enqueue, dest);
    return this;
  }

  private void setCallbacks(final long enqueue, final File dest){
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
          return;
        }
        // The receiver removes itself on the completion broadcast for its own download, then looks
        // up this download by its enqueue id.
        AboutDownloadManager.this.context.unregisterReceiver(this);
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
          DownloadManager.Query query = new DownloadManager.Query();
          query.setFilterById(enqueue);
          Cursor c = manager.query(query);
          try {
          // No row for the id means neither callback runs; any status other than successful counts
          // as a failure.
          if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
              if (listener == null) {
                return;
              }
              listener.onSuccess(dest);
            } else {
              if (listener == null) {
                return;
              }
              listener.onFail();
            }
          }
          } finally {
            c.close();
          }
        }
      }
    };
    context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }

  public AboutDownloadManager listener(AboutDownloadListener listener){
    this.listener = listener;
    return this;
  }

  private String getUrl(int version){
    // Example: version 7 gives the server_address string followed by /about/about-7.tar.gz.
    return Uri.parse(context.getString(com.telvovan.henle.R.string.server_address) + "/about/about-" + version + ".tar.gz").toString();
  }

  public interface AboutDownloadListener {
    void onSuccess(File dest);
    void onFail();
  }
}
