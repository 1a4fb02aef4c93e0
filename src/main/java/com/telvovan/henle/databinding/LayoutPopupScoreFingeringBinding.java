/*
 * Binds the fingering popup layout, whose root is a FingeringPopupLayout containing one required
 * VerticalRecyclerView. The inflate overloads create the view from the layout resource and pass it
 * to bind, which resolves the recycler view by id before the private constructor runs; a missing
 * child throws instead of yielding a half-filled binding.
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
import com.telvovan.henle.score.popup.fingering.FingeringPopupLayout;

public final class LayoutPopupScoreFingeringBinding implements ViewBinding {
  @NonNull
  private final FingeringPopupLayout rootView;

  /**
   * Refers to the root itself; bind casts rootView once and stores it both here and in rootView.
   */
  @NonNull
  public final FingeringPopupLayout llFingering;

  @NonNull
  public final VerticalRecyclerView vrvFingering;

  private LayoutPopupScoreFingeringBinding(@NonNull FingeringPopupLayout rootView,
      @NonNull FingeringPopupLayout llFingering, @NonNull VerticalRecyclerView vrvFingering) {
    this.rootView = rootView;
    this.llFingering = llFingering;
    this.vrvFingering = vrvFingering;
  }

  @Override
  @NonNull
  public FingeringPopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupScoreFingeringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupScoreFingeringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the inflated root
    // rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.layout_popup_score_fingering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupScoreFingeringBinding bind(@NonNull View rootView) {
    FingeringPopupLayout llFingering = (FingeringPopupLayout) rootView;

    int id;
    missingId: {
      id = R.id.vrv_fingering;
      VerticalRecyclerView vrvFingering = ViewBindings.findChildViewById(rootView, id);
      if (vrvFingering == null) {
        break missingId;
      }

      return new LayoutPopupScoreFingeringBinding((FingeringPopupLayout) rootView, llFingering,
          vrvFingering);
    }
    // Reached only by a break: getResourceName turns the missing id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
