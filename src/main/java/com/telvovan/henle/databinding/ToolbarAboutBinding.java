/*
 * Inflates the toolbar_about layout, or wraps one already inflated, and exposes its AboutToolbar
 * root and the s_about Spinner as typed fields. Both inflate overloads end in bind. bind looks up
 * the Spinner below the root and casts the root itself. A missing Spinner raises a
 * NullPointerException that names the resource.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.about.ui.AboutToolbar;

public final class ToolbarAboutBinding implements ViewBinding {
  @NonNull
  private final AboutToolbar rootView;

  @NonNull
  public final Spinner sAbout;

  @NonNull
  public final AboutToolbar toolbar;

  private ToolbarAboutBinding(@NonNull AboutToolbar rootView, @NonNull Spinner sAbout,
      @NonNull AboutToolbar toolbar) {
    this.rootView = rootView;
    this.sAbout = sAbout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AboutToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view.
    // Attaching is done next by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.s_about;
      Spinner sAbout = ViewBindings.findChildViewById(rootView, id);
      if (sAbout == null) {
        break missingId;
      }

      // The toolbar field is the root itself, not a child of it. A root of any other type fails
      // here with ClassCastException.
      AboutToolbar toolbar = (AboutToolbar) rootView;

      return new ToolbarAboutBinding((AboutToolbar) rootView, sAbout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
