/*
 * Binds the activity_score layout: a ScoreViewPager2, left and right image buttons and a
 * ScoreBottomToolbar inside a ConstraintLayout root. Inflation goes through bind, which checks the
 * four looked-up views in order and throws for the first one that is absent. flScore is not looked
 * up at all; it is the root itself, so flScore and getRoot return the same object.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.score.ScoreViewPager2;
import com.telvovan.henle.score.ui.ScoreBottomToolbar;

public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScoreBottomToolbar bottomToolbarContainer;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout flScore;

  @NonNull
  public final AppCompatImageView scoreButtonLeft;

  @NonNull
  public final AppCompatImageView scoreButtonRight;

  @NonNull
  public final ScoreViewPager2 vpPager;

  private ActivityScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScoreBottomToolbar bottomToolbarContainer, @NonNull ConstraintLayout flScore,
      @NonNull AppCompatImageView scoreButtonLeft, @NonNull AppCompatImageView scoreButtonRight,
      @NonNull ScoreViewPager2 vpPager) {
    this.rootView = rootView;
    this.bottomToolbarContainer = bottomToolbarContainer;
    this.flScore = flScore;
    this.scoreButtonLeft = scoreButtonLeft;
    this.scoreButtonRight = scoreButtonRight;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent contributes only layout parameters, then attaches on request;
   * attachToParent true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_toolbar_container;
      ScoreBottomToolbar bottomToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbarContainer == null) {
        break missingId;
      }

      // The root is reused instead of searched, so this step can never reach the missing-id path,
      // but it still needs the root to be a ConstraintLayout.
      ConstraintLayout flScore = (ConstraintLayout) rootView;

      id = R.id.score_button_left;
      AppCompatImageView scoreButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (scoreButtonLeft == null) {
        break missingId;
      }

      id = R.id.score_button_right;
      AppCompatImageView scoreButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (scoreButtonRight == null) {
        break missingId;
      }

      // If vp_pager is the only absent view, the three earlier lookups succeed and id is still
      // R.id.vp_pager at the break, so the message names vp_pager.
      id = R.id.vp_pager;
      ScoreViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // rootView is cast here and again for flScore, and both casts give the same reference.
      return new ActivityScoreBinding((ConstraintLayout) rootView, bottomToolbarContainer, flScore,
          scoreButtonLeft, scoreButtonRight, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
