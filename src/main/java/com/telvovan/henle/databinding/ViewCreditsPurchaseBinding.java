/*
 * Wraps the credits-purchase layout, giving typed access to its ConstraintLayout root, a credits
 * list and two text views. inflate builds the view tree and passes it to bind. bind looks up the
 * three children in a fixed order and builds the holder only when all are present; otherwise it
 * throws, naming the first absent ID.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class ViewCreditsPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCredits;

  @NonNull
  public final AppCompatTextView tvCredit;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked every view.
   */
  private ViewCreditsPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCredits, @NonNull AppCompatTextView tvCredit,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.rvCredits = rvCredits;
    this.tvCredit = tvCredit;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditsPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditsPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it still takes layout params from that
    // parent. Attaching happens only in the next step, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.view_credits_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditsPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each step stores its ID in id before the lookup. If rv_credits is found but tv_credit is
    // not, the break leaves id at R.id.tv_credit, so the message names that ID and never a later
    // one.
    missingId: {
      id = R.id.rv_credits;
      RecyclerView rvCredits = ViewBindings.findChildViewById(rootView, id);
      if (rvCredits == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      AppCompatTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ViewCreditsPurchaseBinding((ConstraintLayout) rootView, rvCredits, tvCredit,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
