/*
 * Uploads a score's annotation layers as a JSON file and creates or updates the user's
 * ScoreUserData record on Parse, then emits true once. call injects the context and Gson cache
 * before doing any work, so saveDataToParse needs call to have run first. The record is found by
 * current user, work variant HK and part. Display settings are copied across, with stave spacing
 * and margins turned from device pixels into doubled points. Any ParseException or other exception
 * is sent to onError, and then true is not emitted.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;
import android.util.DisplayMetrics;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.score.score_user_data.ScoreUserData;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class SaveScoreUserDataAndAnnotationsJsonToParseObservable implements Observable.OnSubscribe<Boolean> {

   @Inject Context         context;
   @Inject GsonCache       gsonCache;
   private final LibraryWorkVariant libraryWorkVariant;
   private final ScoreUserData      scoreUserData;
   private final LayersContainer    layersContainer;

   public SaveScoreUserDataAndAnnotationsJsonToParseObservable(LibraryWorkVariant libraryWorkVariant, final LayersContainer layersContainer, ScoreUserData scoreUserData) {
      this.libraryWorkVariant = libraryWorkVariant;
      this.layersContainer = layersContainer;
      this.scoreUserData = scoreUserData;
   }

   @Override
   public void call(Subscriber<? super Boolean> subscriber) {
      ComponentsManager.get().getAppComponent().inject(this);
      try {
         saveDataToParse();
         subscriber.onNext(true);
         subscriber.onCompleted();
      } catch (Exception e) {
         subscriber.onError(e);
      }
   }

   public void saveDataToParse() throws ParseException {
      // The file is saved before the record is looked up, so a failed upload stops the method
      // before the record is touched; the saved file is then linked under "annotations".
      final ParseFile annotations = new ParseFile("annotations.json", gsonCache.toJson(layersContainer).getBytes());
      annotations.save();

      ParseQuery<ParseObject> query = ParseQuery.getQuery("ScoreUserData");
      query.whereEqualTo("user", ParseUser.getCurrentUser());
      query.whereEqualTo("workVariantHK", libraryWorkVariant.getHk());
      query.whereEqualTo("workVariantPart", libraryWorkVariant.getPart());

      List<ParseObject> objects = query.find();
      ParseObject object = null;
      // When no record matches, a new one is created for the current user, and through the ACL
      // only that user gets read and write access.
      if (objects.isEmpty()) {
         object = new ParseObject("ScoreUserData");
         object.put("user", ParseUser.getCurrentUser());
         object.setACL(new ParseACL(ParseUser.getCurrentUser()));
      } else {
         // use the most recently updated entry
         object = objects.get(0);
         // Only a strictly newer timestamp replaces the choice, so on equal timestamps the earlier
         // entry in the result list wins; for example, update times 5, 9 and 9 pick the second
         // entry.
         for (int i = 1; i < objects.size(); i++) {
            if (objects.get(i).getUpdatedAt().after(object.getUpdatedAt())) {
               object = objects.get(i);
            }
         }
      }

      object.put("annotations", annotations);
      object.put("selectedAnnotationLayerId", scoreUserData.getSelectedAnnotationLayerId());
      object.put("optimisePageTurns", scoreUserData.isOptimisePageTurns());
      object.put("scoreCommentsOn", scoreUserData.isScoreCommentsOn());
      // The part and HK written here come from scoreUserData, not from the work variant used in
      // the query.
      object.put("workVariantPart", scoreUserData.getWorkVariantPart());
      object.put("selectedFingeringLayerKey", scoreUserData.getSelectedFingeringLayerKey());
      object.put("newMovementsOnNewPage", scoreUserData.isNewMovementsOnNewPage());

      final Map<String, Integer> staveSpacing = new HashMap<>();
      // Pixels become points at 72 per inch, doubled and rounded (half-point steps). For example,
      // 120 px at 320 dpi gives 27 pt, stored as 54.
      staveSpacing.put("landscape", Math.round(getPtFromPx(scoreUserData.getStaveSpacingLandscape()) * 2));
      staveSpacing.put("portrait", Math.round(getPtFromPx(scoreUserData.getStaveSpacingPortrait()) * 2));
      object.put("staveSpacing", staveSpacing);
      final Map<String, Integer> staveMargins = new HashMap<>();
      staveMargins.put("landscape", Math.round(getPtFromPx(scoreUserData.getStaveMarginsPortrait()) * 2));
      staveMargins.put("portrait", Math.round(getPtFromPx(scoreUserData.getStaveMarginsPortrait()) * 2));
      object.put("staveMargins", staveMargins);

      object.put("printedLayoutOnly", scoreUserData.isPrintedLayout());
      object.put("workVariantHK", scoreUserData.getWorkVariantHK());
      object.put("displayPianoStavesOnly", scoreUserData.isDisplayPianoStavesOnly());

      // A single save writes all fields; until it succeeds, the record on the server keeps its old
      // values, although the new annotations file already exists.
      object.save();
   }

   /**
    * Unrounded, so the caller's rounding of the doubled value keeps half points.
    */
   private float getPtFromPx(int sizeInPixels) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      // densityDpi is dots per inch, so pixels divided by it give inches, and times 72 give
      // points.
      return sizeInPixels * 72f / metrics.densityDpi;
   }

}
