/*
 * Content of the annotation-layers popup. It binds its recycler view after inflation and rebuilds
 * the list from the current score settings each time it is attached to a window. The list starts
 * with a newly made original layer, followed by the container's layers. Taps on rows update the
 * selection in place. Select, share, edit, delete and add requests go to the score presenter when
 * one exists.
 */
package com.telvovan.henle.score.popup.annotation_layers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.LayoutPopupScoreAnnotationLayersBinding;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.popup.PopupLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AnnotationLayersPopupLayout extends PopupLinearLayout {

  LinearLayoutCompat rootView;
  VerticalRecyclerView recyclerView;
  /**
   * Created with the view and kept across attachments, so reopening reuses the same adapter.
   */
  private final AnnotationPopupAdapter annotationLayersAdapter = new AnnotationPopupAdapter();

  public AnnotationLayersPopupLayout(Context context) {
    super(context);
  }

  public AnnotationLayersPopupLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnnotationLayersPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    LayoutPopupScoreAnnotationLayersBinding binding = LayoutPopupScoreAnnotationLayersBinding.bind(this);
    rootView = binding.llAnnotationLayers;
    recyclerView = binding.vrvAnnotationLayers;
    // Done once here, because addItemDecoration adds a new divider on every call; doing it on
    // attach would stack dividers each time the popup opens.
    recyclerView.addItemDecoration(DividerDecoration.withKeyline(getContext()));
    recyclerView.setAdapter(annotationLayersAdapter);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (HenleApplication.isTablet()) {
      // The hint toast shows on tablets on every attach.
      Toast.makeText(getContext(), getContext().getString(R.string.tap_to_annotate), Toast.LENGTH_LONG).show();
    }

    // Without a presenter or settings the list keeps its previous contents, which are empty the
    // first time.
    getScoreSettings().ifPresent(this::updateAnnotationList);

  }

  private void updateAnnotationList(ScoreSettings scoreSettings) {
    AnnotationLayer selectedAnnotationLayer = scoreSettings.getSelectedAnnotationLayer();

    List<AnnotationLayer> annotationLayers = new ArrayList<>();
    // A new original-layer object is made on each rebuild, so a stored selection is never
    // identical to it.
    AnnotationLayer originalLayer = new AnnotationLayer(getContext());
    annotationLayers.add(originalLayer);

    if (scoreSettings.getLayersContainer() != null) {
      annotationLayers.addAll(scoreSettings.getLayersContainer().getAnnotationLayers());
    }

    // With no stored selection the original layer is ticked.
    if (selectedAnnotationLayer == null) {
      originalLayer.setSelected(true);
    } else {
      for (AnnotationLayer annotationLayer : annotationLayers) {
        // Compares by identity: only the very object held in the settings is ticked. A layer that
        // is equal but not the same object stays unticked.
        annotationLayer.setSelected(annotationLayer == selectedAnnotationLayer);
      }
    }

    annotationLayersAdapter.setItems(annotationLayers);
    annotationLayersAdapter.notifyDataSetChanged(); // the same layer objects may carry a new title or tick

    annotationLayersAdapter.setClickListener(new AnnotationLayersItemLayout.AnnotationItemListener() {
      @Override
      public void onClick(AnnotationLayer item) {

        // getParentItemCount leaves out the tablet footer, so only real layers are cleared. After
        // the loop only the tapped layer is selected.
        for (int i = 0; i < annotationLayersAdapter.getParentItemCount(); i++) {
          AnnotationLayer layer = annotationLayersAdapter.getItem(i);
          if (layer != null) {
            layer.setSelected(false);
            annotationLayersAdapter.updateItem(layer);
          }
        }

        item.setSelected(true);
        annotationLayersAdapter.updateItem(item);

        // The presenter is told after the local update, so the tick moves even when no presenter
        // exists.
        doOnPresenter(scorePresenter -> scorePresenter.onAnnotationSelected(item));
      }

      @Override
      public void shareAnnotation(AnnotationLayer layer) {
        doOnPresenter(scorePresenter -> scorePresenter.onAnnotationShare(layer));
      }

      @Override
      public void editAnnotation(AnnotationLayer layer) {
        doOnPresenter(scorePresenter -> scorePresenter.onEditAnnotationLayer(layer));
      }

      @Override
      public void deleteAnnotation(AnnotationLayer layer) {
        doOnPresenter(scorePresenter -> scorePresenter.onConfirmRemoveAnnotationLayer(layer));
      }

      @Override
      public void addAnnotation() {
        doOnPresenter(ScorePresenter::onNewAnnotationLayer);
      }
    });
  }

}
