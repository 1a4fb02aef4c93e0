/*
 * Saves a LayersContainer as JSON to the current user's annotations file for one work variant,
 * then emits that same container and completes. Any exception, such as a failed write, goes to
 * onError instead. Dependencies come from the app component while the object is constructed. A
 * null container writes nothing but is still passed to onNext.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class WriteAnnotationsJsonObservable
    implements Observable.OnSubscribe<LayersContainer> {

  @Inject GsonCache gsonCache;
  @Inject HenleDownloadManager libraryDownloadManager;
  @Inject UserService userService;
  @Inject Context context;

  private final LayersContainer layersContainer;
  private final String libraryWorkVariantHkWithPart;

  public WriteAnnotationsJsonObservable(LayersContainer layersContainer,
      String libraryWorkVariantHkWithPart) {
    ComponentsManager.get().getAppComponent().inject(this);
    this.layersContainer = layersContainer;
    this.libraryWorkVariantHkWithPart = libraryWorkVariantHkWithPart;
  }

  @Override public void call(Subscriber<? super LayersContainer> subscriber) {
    try {
      saveLayersContainerToFile(layersContainer);
      subscriber.onNext(layersContainer);
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }

  /**
   * The caller's container is stamped with the current time before it is turned into JSON, so the
   * saved file records when it was written. FileWriter replaces any earlier file content, and
   * finally closes the writer even when the write fails.
   */
  private void saveLayersContainerToFile(LayersContainer layersContainer) throws IOException {
    if (layersContainer == null) return;

    layersContainer.setDate(new Date());

    File layersContainerFile = libraryDownloadManager.getAnnotationsFile(libraryWorkVariantHkWithPart,
        userService.getParseUser().getObjectId());
    String json = gsonCache.toJson(layersContainer);
    FileWriter fileWriter = new FileWriter(layersContainerFile);
    try {
      fileWriter.write(json);
    } finally {
      fileWriter.close();
    }
  }
}
