/*
 * Saves one stave's drawings and hidden fingering indices into a work's annotations JSON in the
 * background. save packs the data into a Serializable extra and starts the service. onHandleIntent
 * runs on the IntentService worker thread, which handles intents one at a time. It injects the
 * event bus, reads the layer container, merges the data into the configured layer's stave, stamps
 * the modified date, writes the container back and posts AnnotationsJsonChangeEvent. Reads and
 * writes run blocking through run.
 */
package com.telvovan.henle.annotations;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.api.model.score.layer_annotation.FingeringLayerVisibility;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.score.layer_annotation.StaveAnnotations;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.popup.event.AnnotationsJsonChangeEvent;
import com.telvovan.henle.score.rx.ReadAnnotationsJsonObservable;
import com.telvovan.henle.score.rx.WriteAnnotationsJsonObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SaveAnnotationsService extends IntentService {

  @Inject EventBus eventBus;

  /**
   * Set from the intent at the start of each request and read by persists.
   */
  private AnnotationConfig config;
  private List<Drawing> drawings;
  private List<Integer> hiddenFingerings;

  public SaveAnnotationsService() {
    super("SaveAnnotationsService");
  }

  /**
   * The lists travel inside a Serializable extra, so every Drawing in them must be serializable as
   * well.
   */
  public static void save(Context context, final List<Drawing> drawings, final List<Integer> hiddenFingerings, final AnnotationConfig annotationConfig) {
    Intent intent = new Intent(context, SaveAnnotationsService.class);
    intent.putExtra(AnnotationData.class.getSimpleName(), new AnnotationData(drawings, hiddenFingerings, annotationConfig));
    context.startService(intent);
  }

  @Override
  protected void onHandleIntent(Intent workIntent) {
    // Injection happens per intent, before eventBus is used below.
    ComponentsManager.get().getAppComponent().inject(this);

    AnnotationData annotationData = (AnnotationData) workIntent.getSerializableExtra(AnnotationData.class.getSimpleName());
    config = annotationData.getAnnotationConfig();
    drawings = annotationData.getDrawings();
    hiddenFingerings = annotationData.getHiddenFingerings();
    // Any failure is logged and no event is posted. A missing layer returns normally, so the
    // event is still posted.
    try {
      persists();
      eventBus.post(new AnnotationsJsonChangeEvent(config.getLibraryWorkVariantHkWithPart()));
    } catch (Exception e) {
      Log.e("SaveAnnotationsService", "Saving annotations failed", e);
    }
  }

  /**
   * Reads the whole container, changes one stave, then rewrites the whole container; when the
   * configured layer is absent, nothing is written.
   */
  private void persists() {
    LayersContainer layersContainer = run(new ReadAnnotationsJsonObservable(config.getLibraryWorkVariantHkWithPart()));

    AnnotationLayer layer = layersContainer.getAnnotationLayerFromId(config.getLayerId());
    if (layer == null) {
      return;
    }

    // A missing stave is created with one visibility entry for the selected key, even when
    // hiddenFingerings is empty or null.
    StaveAnnotations stave = layer.getStave(config.getStaveIndex());
    String fingeringKey = config.getSelectedFingeringKey();
    if (stave == null) {
      List<FingeringLayerVisibility> fingeringLayerVisibilityList = new ArrayList<>();
      fingeringLayerVisibilityList.add(new FingeringLayerVisibility(fingeringKey, hiddenFingerings));
      stave = new StaveAnnotations(config.getStaveIndex(), drawings, fingeringLayerVisibilityList);
      layer.getStaves().add(stave);
    } else {
      // The stave's drawings are replaced wholesale, not merged.
      stave.setDrawings(drawings);
      // An existing entry for the key is overwritten even with an empty or null list; a new entry
      // is only added when there are hidden fingerings.
      if (stave.getFingeringLayerVisibility(fingeringKey) != null) {
        stave.getFingeringLayerVisibility(fingeringKey).setHiddenFingerings(hiddenFingerings);
      } else if (hiddenFingerings != null && !hiddenFingerings.isEmpty()) {
        if (stave.getFingeringLayerVisibilityList() == null) {
          List<FingeringLayerVisibility> fingeringLayerVisibilityList = new ArrayList<>();
          fingeringLayerVisibilityList.add(new FingeringLayerVisibility(fingeringKey, hiddenFingerings));
          stave.setFingeringLayerVisibilityList(fingeringLayerVisibilityList);
        } else {
          stave.getFingeringLayerVisibilityList().add(new FingeringLayerVisibility(fingeringKey, hiddenFingerings));
        }
      }
    }

    layer.setModifiedDate(new Date());

    run(new WriteAnnotationsJsonObservable(layersContainer, config.getLibraryWorkVariantHkWithPart()));
  }

  /**
   * Blocks until the first emitted value; in RxJava 1 an empty Observable makes first() throw
   * NoSuchElementException, which onHandleIntent catches and logs.
   */
  protected <R> R run(Observable.OnSubscribe<R> onSubscribe) {
    return Observable.create(onSubscribe).toBlocking().first();
  }

  /**
   * Intent payload carrying the drawings, hidden fingering indices and config together.
   */
  private static class AnnotationData implements Serializable {
    private final List<Drawing> drawings;
    private final List<Integer> hiddenFingerings;
    private final AnnotationConfig annotationConfig;

    AnnotationData(List<Drawing> drawings, List<Integer> hiddenFingerings, AnnotationConfig annotationConfig) {
      this.drawings = drawings;
      this.hiddenFingerings = hiddenFingerings;
      this.annotationConfig = annotationConfig;
    }

    public List<Drawing> getDrawings() {
      return drawings;
    }

    public List<Integer> getHiddenFingerings() {
      return hiddenFingerings;
    }

    public AnnotationConfig getAnnotationConfig() {
      return annotationConfig;
    }
  }
}
