/*
 * Binds the recycler_item_library_bundle layout, whose root is a LibraryBundleLayout. Its only
 * child reference is an included row that is wrapped in its own RecyclerItemSearchBuyableBinding
 * rather than a plain view. inflate builds the tree and calls bind, which finds that row, binds it
 * through the nested binding, and then casts the root.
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
import com.telvovan.henle.library.bundle.LibraryBundleLayout;

public final class RecyclerItemLibraryBundleBinding implements ViewBinding {
  @NonNull
  private final LibraryBundleLayout rootView;

  @NonNull
  public final RecyclerItemSearchBuyableBinding llLibraryItem;

  private RecyclerItemLibraryBundleBinding(@NonNull LibraryBundleLayout rootView,
      @NonNull RecyclerItemSearchBuyableBinding llLibraryItem) {
    this.rootView = rootView;
    this.llLibraryItem = llLibraryItem;
  }

  @Override
  @NonNull
  public LibraryBundleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLibraryBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLibraryBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater and handled by addView below. That call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_library_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLibraryBundleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.ll_library_item;
      // Looked up as a plain View because its children are resolved in the next step by the nested
      // binding, not here.
      View llLibraryItem = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryItem == null) {
        break missingId;
      }
      // Only runs once the row itself was found. Field access into the row then goes through
      // llLibraryItem's own fields.
      RecyclerItemSearchBuyableBinding binding_llLibraryItem = RecyclerItemSearchBuyableBinding.bind(llLibraryItem);

      // The cast requires the root to be a LibraryBundleLayout.
      return new RecyclerItemLibraryBundleBinding((LibraryBundleLayout) rootView,
          binding_llLibraryItem);
    }
    // The only ID that can be reported here is ll_library_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
