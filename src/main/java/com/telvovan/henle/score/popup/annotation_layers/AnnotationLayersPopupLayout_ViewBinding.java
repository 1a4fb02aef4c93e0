/*
 * Finds the popup's root linear layout and its vertical recycler view inside the popup layout
 * itself and stores them on it. Unbind clears both fields and throws if it is called a second
 * time.
 */
package com.telvovan.henle.score.popup.annotation_layers;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public class AnnotationLayersPopupLayout_ViewBinding implements Unbinder {
  private AnnotationLayersPopupLayout target;

  public AnnotationLayersPopupLayout_ViewBinding(AnnotationLayersPopupLayout target) {
    // Passing the layout as its own source keeps the search within the popup's own view tree.
    this(target, target);
  }

  public AnnotationLayersPopupLayout_ViewBinding(AnnotationLayersPopupLayout target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_annotation_layers, "field 'rootView'", LinearLayoutCompat.class);
    // A missing vrv_annotation_layers view, or one of another type, makes this throw during
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vrv_annotation_layers, "field 'recyclerView'", VerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    AnnotationLayersPopupLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
  }
}
