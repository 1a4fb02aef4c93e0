/*
 * Holds the title-to-Uri About page maps filled by the sync service.
 */
package com.telvovan.henle.about.sync;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class AboutService {

  private final Context context;
  private Map<String, Uri> urls;
  private Map<String, Uri> backup;

  public AboutService(Context context) {
    this.context = context;
  }

  public void refreshCache(){
    AboutSyncService.sync(context);
  }

  void setLocalCache(Map<String, Uri> urls){
    this.urls = urls;
  }

  void setBackupCache(Map<String, Uri> backup){
    this.backup = backup;
  }

  /**
   * Falls back to the backup map when the local map is null or empty; the backup can be null
   * before any sync has set it.
   */
  public Map<String, Uri> getUrls(){
    if(urls == null || urls.size() == 0){
      return backup;
    }

    return urls;
  }

}
