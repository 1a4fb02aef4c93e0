/*
 * Binds a BookPopupLayout's list, hit-areas row and hit-areas switch from a source view, and
 * routes the switch's checked changes to the layout's onChecked. The switch view is also kept here
 * so unbind can detach the listener after clearing the layout's fields. The binding is single-use,
 * since unbind throws once the layout reference is gone.
 */
package com.telvovan.henle.score.popup.book;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;

public class BookPopupLayout_ViewBinding implements Unbinder {
  private BookPopupLayout target;

  private View hitAreasSwitchView;

  public BookPopupLayout_ViewBinding(BookPopupLayout target) {
    this(target, target);
  }

  public BookPopupLayout_ViewBinding(final BookPopupLayout target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vrv_book, "field 'recyclerView'", VerticalRecyclerView.class);
    target.hitAreasItem = Utils.findRequiredView(source, R.id.rl_hit_areas_item, "field 'hitAreasItem'");
    // The description string names both the field and the handler, so a missing view reports which
    // binding failed; castView then checks that the found view is a SwitchMaterial.
    view = Utils.findRequiredView(source, R.id.sw_hit_areas_switch, "field 'hitAreasSwitch' and method 'onChecked'");
    target.hitAreasSwitch = Utils.castView(view, R.id.sw_hit_areas_switch, "field 'hitAreasSwitch'", SwitchMaterial.class);
    hitAreasSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    BookPopupLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hitAreasItem = null;
    target.hitAreasSwitch = null;

    ((CompoundButton) hitAreasSwitchView).setOnCheckedChangeListener(null);
    hitAreasSwitchView = null;
  }
}
