/*
 * JobIntentService that gets its ParseFunctionApi from the app component in its constructor, so
 * the field is set before onHandleWork receives any queued Intent.
 */
package com.telvovan.henle.library.sync.cache;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.common.dagger.ComponentsManager;

import javax.inject.Inject;

public class ScoreDownloadIntentService extends JobIntentService {
  @Inject ParseFunctionApi api;

  public ScoreDownloadIntentService() {
    super();
    ComponentsManager.get().getAppComponent().inject(this);
  }

  @Override protected void onHandleWork(@NonNull Intent intent) {

  }
}
