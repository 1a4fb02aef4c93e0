/*
 * Finds a FingeringPopupLayout's root LinearLayoutCompat and its VerticalRecyclerView by id under
 * a source view and assigns them to the layout; unbind clears both and leaves the binding
 * unusable.
 */
package com.telvovan.henle.score.popup.fingering;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public class FingeringPopupLayout_ViewBinding implements Unbinder {
  private FingeringPopupLayout target;

  public FingeringPopupLayout_ViewBinding(FingeringPopupLayout target) {
    this(target, target);
  }

  public FingeringPopupLayout_ViewBinding(FingeringPopupLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so both views must
    // exist in the inflated tree.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_fingering, "field 'rootView'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vrv_fingering, "field 'recyclerView'", VerticalRecyclerView.class);
  }

  @Override
  public void unbind() {
    FingeringPopupLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.recyclerView = null;
  }
}
