/*
 * Binds the recycler_item_device layout, whose root is a ConstraintLayout, to four typed child
 * references. inflate creates the views and always ends in bind. bind resolves a button, a
 * guideline and two text views in order and throws a NullPointerException naming the first one
 * that is missing. Callers read the public final fields instead of searching the tree themselves.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class RecyclerItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogoutDevice;

  /**
   * A Guideline only positions sibling views inside the ConstraintLayout and draws nothing. bind
   * still requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RecyclerItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogoutDevice, @NonNull Guideline guideline,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnLogoutDevice = btnLogoutDevice;
    this.guideline = guideline;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done separately below. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // The button is checked first. If it and the guideline are present but tv_sub_title is
      // missing, the exception names tv_sub_title and tv_title is never looked up.
      id = R.id.btn_logout_device;
      AppCompatButton btnLogoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutDevice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found at this point. The cast requires the inflated root to be a
      // ConstraintLayout or a subclass.
      return new RecyclerItemDeviceBinding((ConstraintLayout) rootView, btnLogoutDevice, guideline,
          tvSubTitle, tvTitle);
    }
    // Turns the numeric ID left in id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
