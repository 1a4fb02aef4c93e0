/*
 * Wraps the session-expiry layout: a LinearLayoutCompat root holding a password field, its
 * TextInputLayout and a progress bar. A view tree from inflate or from the caller goes through
 * bind. bind resolves the three children in a fixed order and returns a holder only if all are
 * present.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;

public final class ViewSessionExpiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ProgressBar pbProgressIndicator;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private ViewSessionExpiryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText etPassword, @NonNull ProgressBar pbProgressIndicator,
      @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.pbProgressIndicator = pbProgressIndicator;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSessionExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSessionExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is deferred to addView. Passing true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.view_session_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSessionExpiryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The password field and its layout are looked up independently, so each needs its own ID
      // somewhere below the root.
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.pb_progress_indicator;
      ProgressBar pbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressIndicator == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ViewSessionExpiryBinding((LinearLayoutCompat) rootView, etPassword,
          pbProgressIndicator, tilPassword);
    }
    // When til_password alone is missing, id is R.id.til_password at this point, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
