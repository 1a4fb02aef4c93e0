/*
 * Binds the recycler_item_filter_section layout, a ConstraintLayout holding an arrow image and a
 * section title. inflate creates the tree and passes it to bind. bind resolves both children in
 * order and throws a NullPointerException naming the first absent one, so a returned binding
 * always has both fields set.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class RecyclerItemFilterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFilterSectionArrow;

  @NonNull
  public final AppCompatTextView tvFilterSection;

  private RecyclerItemFilterSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFilterSectionArrow, @NonNull AppCompatTextView tvFilterSection) {
    this.rootView = rootView;
    this.ivFilterSectionArrow = ivFilterSectionArrow;
    this.tvFilterSection = tvFilterSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attaching happens below. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_filter_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFilterSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // The arrow is looked up before the title. If both are missing, only iv_filter_section_arrow
      // is reported.
      id = R.id.iv_filter_section_arrow;
      // findChildViewById is generic, so its result is cast to AppCompatImageView at this
      // assignment. A differently typed view with this ID throws ClassCastException rather than
      // producing the missing-view error.
      AppCompatImageView ivFilterSectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterSectionArrow == null) {
        break missingId;
      }

      id = R.id.tv_filter_section;
      AppCompatTextView tvFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSection == null) {
        break missingId;
      }

      // Both lookups succeeded. The root has to be a ConstraintLayout for this cast.
      return new RecyclerItemFilterSectionBinding((ConstraintLayout) rootView, ivFilterSectionArrow,
          tvFilterSection);
    }
    // id holds whichever of the two IDs was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
