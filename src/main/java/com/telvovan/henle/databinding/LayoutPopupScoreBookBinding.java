/*
 * Binds the popup layout whose root is a BookPopupLayout, holding typed references to its hit-area
 * row, switch and recycler view. Callers either inflate the layout through an inflate overload or
 * pass an existing view to bind. Both routes end in bind, which looks up each child by id before
 * the private constructor runs, so every public field is set once and non-null.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.score.popup.book.BookPopupLayout;

public final class LayoutPopupScoreBookBinding implements ViewBinding {
  @NonNull
  private final BookPopupLayout rootView;

  /**
   * Same object as rootView: bind casts the root to BookPopupLayout and passes it in both
   * constructor slots.
   */
  @NonNull
  public final BookPopupLayout llFingering;

  @NonNull
  public final ConstraintLayout rlHitAreasItem;

  @NonNull
  public final SwitchMaterial swHitAreasSwitch;

  @NonNull
  public final VerticalRecyclerView vrvBook;

  private LayoutPopupScoreBookBinding(@NonNull BookPopupLayout rootView,
      @NonNull BookPopupLayout llFingering, @NonNull ConstraintLayout rlHitAreasItem,
      @NonNull SwitchMaterial swHitAreasSwitch, @NonNull VerticalRecyclerView vrvBook) {
    this.rootView = rootView;
    this.llFingering = llFingering;
    this.rlHitAreasItem = rlHitAreasItem;
    this.swHitAreasSwitch = swHitAreasSwitch;
    this.vrvBook = vrvBook;
  }

  @Override
  @NonNull
  public BookPopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScoreBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params; when attachToParent is
   * true the view is added afterwards, which requires a non-null parent or addView throws.
   */
  @NonNull
  public static LayoutPopupScoreBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_score_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScoreBookBinding bind(@NonNull View rootView) {
    BookPopupLayout llFingering = (BookPopupLayout) rootView;

    // id always holds the id looked up last, so a break out of the labeled block reports the child
    // that was not found, by its full resource name; lookups run in a fixed order and stop at the
    // first miss.
    int id;
    missingId: {
      id = R.id.rl_hit_areas_item;
      ConstraintLayout rlHitAreasItem = ViewBindings.findChildViewById(rootView, id);
      if (rlHitAreasItem == null) {
        break missingId;
      }

      id = R.id.sw_hit_areas_switch;
      SwitchMaterial swHitAreasSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swHitAreasSwitch == null) {
        break missingId;
      }

      id = R.id.vrv_book;
      VerticalRecyclerView vrvBook = ViewBindings.findChildViewById(rootView, id);
      if (vrvBook == null) {
        break missingId;
      }

      return new LayoutPopupScoreBookBinding((BookPopupLayout) rootView, llFingering,
          rlHitAreasItem, swHitAreasSwitch, vrvBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
