/*
 * Binds the activity_nav layout, a CoordinatorLayout root with six required children: a bottom app
 * bar, a transferred-data button, the nav host fragment container, a bottom navigation view, a
 * search button and a transferred-message card. inflate creates the layout and delegates to bind.
 * bind looks up each child by ID in a fixed order. The first lookup that returns null abandons the
 * rest, and a NullPointerException is thrown whose message carries that child's resource name.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvovan.henle.R;

public final class ActivityNavBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final AppCompatButton btnTransferredData;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final FloatingActionButton search;

  @NonNull
  public final CardView transferredMessage;

  private ActivityNavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull AppCompatButton btnTransferredData,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView navigation,
      @NonNull FloatingActionButton search, @NonNull CardView transferredMessage) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.btnTransferredData = btnTransferredData;
    this.navHostFragment = navHostFragment;
    this.navigation = navigation;
    this.search = search;
    this.transferredMessage = transferredMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; adding to parent happens only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is bottomAppBar, btn_transferred_data, nav_host_fragment, navigation, search,
    // transferred_message. Because id is overwritten before each lookup, a missing search button,
    // for example, is reported as search even if transferred_message is also absent.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btn_transferred_data;
      AppCompatButton btnTransferredData = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferredData == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.search;
      FloatingActionButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.transferred_message;
      CardView transferredMessage = ViewBindings.findChildViewById(rootView, id);
      if (transferredMessage == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast requires a CoordinatorLayout root.
      return new ActivityNavBinding((CoordinatorLayout) rootView, bottomAppBar, btnTransferredData,
          navHostFragment, navigation, search, transferredMessage);
    }
    // The resource name is resolved only on failure, from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
