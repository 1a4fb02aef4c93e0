/*
 * Wraps the activity_print layout, whose only required descendant is the pb_print_loader progress
 * bar, behind a typed binding. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up that bar and either builds the binding or throws an exception naming the missing
 * id.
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

import com.telvovan.henle.R;

public final class ActivityPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar pbPrintLoader;

  private ActivityPrintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar pbPrintLoader) {
    this.rootView = rootView;
    this.pbPrintLoader = pbPrintLoader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.pb_print_loader;
      // The result type is inferred from this variable, so a view with this id that is not a
      // ProgressBar fails with ClassCastException instead of giving null.
      ProgressBar pbPrintLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbPrintLoader == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityPrintBinding((LinearLayoutCompat) rootView, pbPrintLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
