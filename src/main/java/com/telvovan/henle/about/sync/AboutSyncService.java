/*
 * Background job that keeps AboutService's page maps current. onHandleWork compares the stored
 * live version with the API's; if they match and content exists it maps the extracted files,
 * otherwise it starts a download with itself as listener. onSuccess unpacks the archive, stores
 * the new versions and publishes the files, then posts AboutDownloadEvent; failure paths publish
 * the bundled asset pages instead. A one-shot latch and pendingVersions are shared between the job
 * and the download callbacks.
 */
package com.telvovan.henle.about.sync;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.annimon.stream.Stream;
import com.telvovan.henle.R;
import com.telvovan.henle.api.S3Api;
import com.telvovan.henle.api.model.about.Versions;
import com.telvovan.henle.common.cache.FileManager;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.utils.LocalisationUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class AboutSyncService extends JobIntentService implements AboutDownloadManager.AboutDownloadListener {

  private static final int JOB_ID = 1010101;

  /**
   * File base name to title string; the insertion order sets the order of pages from getUrls.
   */
  private static final Map<String, Integer> FILES_TO_STRINGS  = new LinkedHashMap<>();
  static {
    FILES_TO_STRINGS.put("about_the_app", R.string.about_title_the_app);
    FILES_TO_STRINGS.put("level_of_difficulty", R.string.about_title_level_of_difficulty);
    FILES_TO_STRINGS.put("features", R.string.about_title_features);
    FILES_TO_STRINGS.put("credit_system", R.string.about_title_credit_system);
    FILES_TO_STRINGS.put("faq", R.string.about_title_faq);
    FILES_TO_STRINGS.put("henle", R.string.about_title_henle);
    FILES_TO_STRINGS.put("touchpress", R.string.about_title_touchpress);
    FILES_TO_STRINGS.put("credits", R.string.about_title_credits);
    FILES_TO_STRINGS.put("data_privacy", R.string.about_title_data_privacy);
    FILES_TO_STRINGS.put("contact_us", R.string.about_title_contact_us);
  }

  /**
   * Counted down once after the download starts; the callbacks await it, so they proceed only
   * after onHandleWork has set pendingVersions and started the download.
   */
  private final CountDownLatch done = new CountDownLatch(1);

  private Versions pendingVersions;

  @Inject S3Api api;
  @Inject FileManager fileManager;
  @Inject PreferenceService prefService;
  @Inject AboutService service;
  @Inject EventBus eventBus;

  /**
   * Fields are injected in the constructor from the app component.
   */
  public AboutSyncService() {
    ComponentsManager.get().getAppComponent().inject(this);
  }

  public static void sync(Context context){
    AboutSyncService.enqueueWork(context, AboutSyncService.class, JOB_ID,
        new Intent(context, AboutSyncService.class));
  }

  @Override protected void onHandleWork(Intent intent) {
    try {
      FileManager.About about = fileManager.getAbout();
      // Blocks until the first versions value arrives; any exception here falls through to the
      // backup map.
      Versions versions = api.aboutVersions().toBlocking().first();
      int localVersion = getLocalVersion();
      int apiVersion = getApiVersion(versions);
      if(localVersion == apiVersion && about.hasContent()){
        // set pre-loaded cache uris from system
        updateLocalCache(getUrls(about.aboutContent()));
      } else {
        // use download manager to get asset bundle
        pendingVersions = versions;
        new AboutDownloadManager(getApplicationContext()).listener(this).download(apiVersion, about.about());
        done.countDown();
        // The new version is stored only once the download completes.
      }
    } catch (Exception throwable) {
      updateLocalCache(getBackupMap());
    }
  }

  /**
   * The backup map is always refreshed; the local map is only replaced when the content map is not
   * null, so a missing directory keeps the previous local map.
   */
  private void updateLocalCache(Map<String, Uri> aboutContent){
    service.setBackupCache(getBackupMap());
    if(aboutContent != null) {
      service.setLocalCache(aboutContent);
    }
  }

  private void persistStoredVersion(Versions versions){
    prefService.aboutVersion(versions.getLiveVersion(), versions.getDevVersion());
  }

  private int getLocalVersion(){
    return prefService.getAboutLive();
  }

  private int getApiVersion(Versions versions){
    return versions.getLiveVersion();
  }

  @Override public void onSuccess(File dest) {
    try {
      done.await();
      FileManager.About about = fileManager.getAbout();
      // Unpacks before the version is stored, so a failed unpack leaves the old version and the
      // next sync downloads again.
      fileManager.unTarGzFile(dest);
      persistStoredVersion(pendingVersions);
      updateLocalCache(getUrls(about.aboutContent()));
      eventBus.post(new AboutDownloadEvent());
    } catch (Exception e) {
      updateLocalCache(getBackupMap());
    }
  }

  @Override public void onFail() {
    try {
      done.await();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Publishes the bundled pages even if waiting was interrupted.
    updateLocalCache(getBackupMap());
  }

  /**
   * Sorted by title, unlike getUrls which keeps FILES_TO_STRINGS order.
   */
  private Map<String, Uri> getBackupMap(){
    SortedMap<String, Uri> backup = new TreeMap<>();
    Stream.of(FILES_TO_STRINGS).forEach(entry ->
        backup.put(getString(entry.getValue()), getBackupUri(entry.getKey())));

    return backup;
  }

  /**
   * Switches to the default language code when no file is found for the current language's page. An
   * asset that cannot be opened counts as not found.
   */
  private Uri getBackupUri(String key){
    String henleLanguage = LocalisationUtils.getHenleLanguage();
    try {
      getAssets().open("about/" + henleLanguage + "/" + key + ".html").close();
    } catch (IOException e) {
      henleLanguage = LocalisationUtils.getDefaultLanguageCode();
    }

    return Uri.parse("file:///android_asset/about/" + henleLanguage + "/" + key + ".html");
  }

  /** returns a map of <title, uri>, or null when the directory does not exist */
  private Map<String, Uri> getUrls(File about){
    if(!about.exists()) {
      return null;
    }

    // map of <name, file>
    File[] files = about.listFiles();
    Map<String, Uri> values = new HashMap<>();
    // Files whose name is not a known key all map to the empty key, which is never looked up
    // below.
    Stream.of(files).forEach(file -> {
      values.put(getName(file), Uri.fromFile(file));
    });

    // map of <title, file>
    Map<String, Uri> entries = new LinkedHashMap<>();
    // Titles come from string resources, so the keys of the result depend on the device locale.
    Stream.of(FILES_TO_STRINGS.keySet()).forEach(key -> {
      if(values.containsKey(key)){
        entries.put(getString(FILES_TO_STRINGS.get(key)), values.get(key));
      }
    });

    return entries;
  }

  private String getName(File file){
    if(TextUtils.isEmpty(file.getName())){
      return "";
    }

    // Example: "._FAQ.html" becomes "._faq.html", then "._faq", then "faq".
    String name = file.getName()
        .toLowerCase()
        .replace(".html", "")
        .replace(". ", "")
        .replace("._", "");

    return FILES_TO_STRINGS.containsKey(name) ? name : "";
  }

  public static class AboutDownloadEvent {}
}
