/*
 * Loads saved annotations for the configured stave and saves edits back through
 * SaveAnnotationsService. init stores the config and starts a ReadAnnotationsJsonObservable read
 * through the base class run method. checkDrawings then picks the layer by id and the stave by
 * index and sends its drawings and hidden fingerings to the view. init must come before
 * getDrawingsFromFile and saveDrawingsToFile, because both read annotationConfig.
 */
package com.telvovan.henle.annotations;

import android.content.Context;

import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.score.layer_annotation.StaveAnnotations;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.score.rx.ReadAnnotationsJsonObservable;

import java.util.List;

public class AnnotationPresenter extends BasePresenter<AnnotationPresenter.View>{
  private final Context context;
  private AnnotationConfig annotationConfig;
  private final PreferenceService preferenceService;

  public AnnotationPresenter(Context context, EventBus eventBus, PreferenceService preferenceService) {
    super(eventBus);
    this.context = context;
    this.preferenceService = preferenceService;
  }

  public void init(AnnotationConfig annotationConfig) {
    // When the performance preference is on, the view is asked to close, while the config is still
    // stored and the read still starts below.
    if(preferenceService.performance()) {
      view.ifPresent((annotationView)->{ annotationView.closeAnnotations();});
    }
    this.annotationConfig = annotationConfig;
    getDrawingsFromFile();
  }

  public void saveDrawingsToFile(List<Drawing> drawings, List<Integer> toHideSelectedFingeringAnnotations) {
    SaveAnnotationsService.save(context, drawings, toHideSelectedFingeringAnnotations, annotationConfig);
  }

  public void getDrawingsFromFile() {
    run(new ReadAnnotationsJsonObservable(annotationConfig.getLibraryWorkVariantHkWithPart()), this::checkDrawings);
  }

  private void checkDrawings(LayersContainer layersContainer) {
    doOnView(
        (view -> {
          AnnotationLayer annotationLayer = layersContainer.getAnnotationLayerFromId(annotationConfig.getLayerId());
          // For an unknown layer id, only the selected fingering layer is shown, with no saved
          // drawings and no hidden fingerings.
          if (annotationLayer == null) {
            view.displayDrawings(null, annotationConfig.getSelectedFingeringLayer(), null);
          } else {

            String selectedFingeringKey = annotationConfig.getSelectedFingeringKey();
            List<Drawing> drawings = null;
            List<Integer> fingeringWhichToHide = null;

            StaveAnnotations staveAnnotations = annotationLayer.getStave(annotationConfig.getStaveIndex());
            // A layer without this stave, or a stave with no visibility entry for the fingering
            // key, leaves the matching list null when it is passed to the view.
            if (staveAnnotations != null) {
              drawings = staveAnnotations.getDrawings();
              if (staveAnnotations.getFingeringLayerVisibility(selectedFingeringKey) != null) {
                fingeringWhichToHide = staveAnnotations.getFingeringLayerVisibility(selectedFingeringKey).getHiddenFingerings();
              }
            }

            view.displayDrawings(drawings, annotationConfig.getSelectedFingeringLayer(), fingeringWhichToHide);

          }
        }));
  }

  /**
   * Callbacks the presenter uses to push loaded drawings to the screen or ask it to close.
   */
  public interface View extends PresenterView {
    void displayDrawings(List<Drawing> drawings, List<Drawing> selectedFingeringLayer, List<Integer> toHideSelectedFingerings);
    void closeAnnotations();
  }
}
