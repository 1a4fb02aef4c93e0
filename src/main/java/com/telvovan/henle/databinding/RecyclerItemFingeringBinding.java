/*
 * Binds the recycler_item_fingering layout, whose root is a FingeringItemLayout, to an image view
 * and a text view. inflate creates the tree and calls bind. bind finds the two children in order,
 * throws a NullPointerException with the first missing ID, and otherwise casts the root and
 * returns the binding.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.fingering.FingeringItemLayout;

public final class RecyclerItemFingeringBinding implements ViewBinding {
  @NonNull
  private final FingeringItemLayout rootView;

  @NonNull
  public final AppCompatImageView tivItem;

  @NonNull
  public final AppCompatTextView tvNameItem;

  private RecyclerItemFingeringBinding(@NonNull FingeringItemLayout rootView,
      @NonNull AppCompatImageView tivItem, @NonNull AppCompatTextView tvNameItem) {
    this.rootView = rootView;
    this.tivItem = tivItem;
    this.tvNameItem = tvNameItem;
  }

  @Override
  @NonNull
  public FingeringItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFingeringBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and nothing is attached, so the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFingeringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. It only controls the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_fingering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFingeringBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // These IDs are the same ones looked up under the metronome tempo root. That works because
      // each search only covers the views inside the given rootView.
      id = R.id.tiv_item;
      AppCompatImageView tivItem = ViewBindings.findChildViewById(rootView, id);
      if (tivItem == null) {
        break missingId;
      }

      id = R.id.tv_name_item;
      AppCompatTextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      // The root must be a FingeringItemLayout. If it is not, this cast throws ClassCastException
      // after both children were already found.
      return new RecyclerItemFingeringBinding((FingeringItemLayout) rootView, tivItem, tvNameItem);
    }
    // For example, if tiv_item exists but tv_name_item does not, id holds tv_name_item when the
    // block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
