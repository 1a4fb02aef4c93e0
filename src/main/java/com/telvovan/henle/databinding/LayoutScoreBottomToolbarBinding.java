/*
 * Binds the score screen's bottom toolbar, a layout inflated directly into its parent, so the
 * parent serves as the root. bind looks up five children in order, the dots indicator, jump
 * button, recording controller, metronome icon and page indicator, and builds the binding only if
 * all are present.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.telvovan.henle.R;
import com.telvovan.henle.score.ui.JumpToButton;
import com.telvovan.henle.score.ui.PagingTextView;
import com.telvovan.henle.score.ui.RecordingControllerView;

public final class LayoutScoreBottomToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DotsIndicator ciScores;

  @NonNull
  public final JumpToButton llJumpToScore;

  /**
   * Only the container is referenced; any views inside it are not looked up by this binding.
   */
  @NonNull
  public final RecordingControllerView llScoreRecording;

  @NonNull
  public final AppCompatImageView tivScoreMetronome;

  @NonNull
  public final PagingTextView tvScorePageIndicator;

  private LayoutScoreBottomToolbarBinding(@NonNull View rootView,
      @NonNull DotsIndicator ciScores, @NonNull JumpToButton llJumpToScore,
      @NonNull RecordingControllerView llScoreRecording,
      @NonNull AppCompatImageView tivScoreMetronome,
      @NonNull PagingTextView tvScorePageIndicator) {
    this.rootView = rootView;
    this.ciScores = ciScores;
    this.llJumpToScore = llJumpToScore;
    this.llScoreRecording = llScoreRecording;
    this.tivScoreMetronome = tivScoreMetronome;
    this.tvScorePageIndicator = tvScorePageIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are placed directly into parent, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate: the views join parent's children and bind(parent) then finds them there,
    // so getRoot returns parent itself.
    inflater.inflate(R.layout.layout_score_bottom_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutScoreBottomToolbarBinding bind(@NonNull View rootView) {
    // The lookups run in declaration order and stop at the first missing one; for instance, if
    // ci_scores and ll_jump_to_score resolve but ll_score_recording does not, id still holds
    // ll_score_recording's id and the exception names it.
    int id;
    missingId: {
      id = R.id.ci_scores;
      DotsIndicator ciScores = ViewBindings.findChildViewById(rootView, id);
      if (ciScores == null) {
        break missingId;
      }

      id = R.id.ll_jump_to_score;
      JumpToButton llJumpToScore = ViewBindings.findChildViewById(rootView, id);
      if (llJumpToScore == null) {
        break missingId;
      }

      id = R.id.ll_score_recording;
      RecordingControllerView llScoreRecording = ViewBindings.findChildViewById(rootView, id);
      if (llScoreRecording == null) {
        break missingId;
      }

      id = R.id.tiv_score_metronome;
      AppCompatImageView tivScoreMetronome = ViewBindings.findChildViewById(rootView, id);
      if (tivScoreMetronome == null) {
        break missingId;
      }

      id = R.id.tv_score_page_indicator;
      PagingTextView tvScorePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePageIndicator == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any container holding the five children can be bound.
      return new LayoutScoreBottomToolbarBinding(rootView, ciScores, llJumpToScore, llScoreRecording,
          tivScoreMetronome, tvScorePageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
