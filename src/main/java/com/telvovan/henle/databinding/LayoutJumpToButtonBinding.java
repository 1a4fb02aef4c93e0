/*
 * Binds layout_jump_to_button by inflating it straight into a required parent, then looking up its
 * two image views and one text view from that parent. The parent, not a view created by the
 * layout, becomes the root returned by getRoot.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class LayoutJumpToButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView tivBackFullScore;

  @NonNull
  public final AppCompatImageView tivForwardFullScore;

  @NonNull
  public final AppCompatTextView tvJumpFullScoreText;

  private LayoutJumpToButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView tivBackFullScore,
      @NonNull AppCompatImageView tivForwardFullScore,
      @NonNull AppCompatTextView tvJumpFullScoreText) {
    this.rootView = rootView;
    this.tivBackFullScore = tivBackFullScore;
    this.tivForwardFullScore = tivForwardFullScore;
    this.tvJumpFullScoreText = tvJumpFullScoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJumpToButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check makes a null parent fail at once with the
    // name parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent. Its return value, which is parent
    // itself, is not needed because bind searches parent.
    inflater.inflate(R.layout.layout_jump_to_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutJumpToButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing id among the three ends binding, and later ids are not checked.
    missingId: {
      id = R.id.tiv_back_full_score;
      AppCompatImageView tivBackFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tivBackFullScore == null) {
        break missingId;
      }

      id = R.id.tiv_forward_full_score;
      AppCompatImageView tivForwardFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tivForwardFullScore == null) {
        break missingId;
      }

      id = R.id.tv_jump_full_score_text;
      AppCompatTextView tvJumpFullScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpFullScoreText == null) {
        break missingId;
      }

      // rootView is stored uncast because bind accepts any View; when called from inflate, it is
      // the parent.
      return new LayoutJumpToButtonBinding(rootView, tivBackFullScore, tivForwardFullScore,
          tvJumpFullScoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
