/*
 * Loads a user's layer annotations for one score as a LayersContainer and emits it once. The
 * constructor injects its dependencies through the app component before storing the key. call
 * reads the annotations file for that key and the current Parse user; when the file is missing it
 * yields an empty container, which is also passed to run with a WriteAnnotationsJsonObservable for
 * the same key. Any exception, including a failed parse, reaches the subscriber through onError
 * instead of onNext.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.rx.SimpleObservable;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;

public class ReadAnnotationsJsonObservable extends SimpleObservable<LayersContainer> {

   @Inject GsonCache              gsonCache;
   @Inject UserService            userService;
   @Inject HenleDownloadManager   libraryDownloadManager;
   @Inject Context                context;
   private final String hkWithPart;

   public ReadAnnotationsJsonObservable(String hkWithPart) {
      ComponentsManager.get().getAppComponent().inject(this);
      this.hkWithPart = hkWithPart;
   }

   @Override
   public void call(final Subscriber<? super LayersContainer> subscriber) {
      try {
         final LayersContainer layersContainer = getLayersContainerFromFile();
         subscriber.onNext(layersContainer);
         subscriber.onCompleted();
      } catch (Exception e) {
         subscriber.onError(e);
      }
   }

   private LayersContainer getLayersContainerFromFile() throws IOException {
      // The path depends on both the key and the current user's object id, so each user keeps
      // separate annotations for the same score.
      final File file = libraryDownloadManager.getAnnotationsFile(hkWithPart,
            userService.getParseUser().getObjectId());
      final LayersContainer layersContainer;

      if (file.exists() && file.isFile()) {
         layersContainer = gsonCache.fromFile(file, LayersContainer.class);
      } else {
         layersContainer = new LayersContainer.Empty();
         run(new WriteAnnotationsJsonObservable(layersContainer, hkWithPart));
      }
      return layersContainer;
   }
}
