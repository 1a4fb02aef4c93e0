/*
 * Binds R.layout.layout_popup_score_annotation_layers, whose root is an
 * AnnotationLayersPopupLayout holding a VerticalRecyclerView. The root is exposed twice, as
 * getRoot and as llAnnotationLayers, because bind fills that field by casting the root instead of
 * searching for it; only the recycler is looked up, and its absence is reported by resource name.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.score.popup.annotation_layers.AnnotationLayersPopupLayout;

public final class LayoutPopupScoreAnnotationLayersBinding implements ViewBinding {
  @NonNull
  private final AnnotationLayersPopupLayout rootView;

  @NonNull
  public final AnnotationLayersPopupLayout llAnnotationLayers;

  @NonNull
  public final VerticalRecyclerView vrvAnnotationLayers;

  private LayoutPopupScoreAnnotationLayersBinding(
      @NonNull AnnotationLayersPopupLayout rootView,
      @NonNull AnnotationLayersPopupLayout llAnnotationLayers,
      @NonNull VerticalRecyclerView vrvAnnotationLayers) {
    this.rootView = rootView;
    this.llAnnotationLayers = llAnnotationLayers;
    this.vrvAnnotationLayers = vrvAnnotationLayers;
  }

  @Override
  @NonNull
  public AnnotationLayersPopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScoreAnnotationLayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScoreAnnotationLayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after a detached inflate so bind always receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_score_annotation_layers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScoreAnnotationLayersBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when the recycler is present; llAnnotationLayers and the root end up as the same object.
      AnnotationLayersPopupLayout llAnnotationLayers = (AnnotationLayersPopupLayout) rootView;

      id = R.id.vrv_annotation_layers;
      VerticalRecyclerView vrvAnnotationLayers = ViewBindings.findChildViewById(rootView, id);
      if (vrvAnnotationLayers == null) {
        break missingId;
      }

      return new LayoutPopupScoreAnnotationLayersBinding((AnnotationLayersPopupLayout) rootView,
          llAnnotationLayers, vrvAnnotationLayers);
    }
    // Only the recycler lookup can break out of the block, so this message always names
    // vrv_annotation_layers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
