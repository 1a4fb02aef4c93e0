/*
 * Binds the footer row of a search list, a FooterLayout root holding one bottom text view. Both
 * inflate overloads end in bind, which checks that tv_bottom_list exists before creating the
 * binding. The root and that view are kept in final fields for the life of the binding.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.search.ui.items.FooterLayout;

public final class RecyclerItemSearchFooterBinding implements ViewBinding {
  @NonNull
  private final FooterLayout rootView;

  @NonNull
  public final AppCompatTextView tvBottomList;

  private RecyclerItemSearchFooterBinding(@NonNull FooterLayout rootView,
      @NonNull AppCompatTextView tvBottomList) {
    this.rootView = rootView;
    this.tvBottomList = tvBottomList;
  }

  @Override
  @NonNull
  public FooterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSearchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_search_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSearchFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.tv_bottom_list;
      AppCompatTextView tvBottomList = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomList == null) {
        break missingId;
      }

      // The root must be a FooterLayout; any other root type fails this cast with a
      // ClassCastException.
      return new RecyclerItemSearchFooterBinding((FooterLayout) rootView, tvBottomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
