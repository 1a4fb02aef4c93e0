package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.common.ui.VolumeSeekBar;
import com.telvovan.henle.score.ui.CustomNumberPicker;

/**
 * Holds typed references to the views of the metronome panel layout: a number picker, a recycler
 * and its frame, two image views, two text views, a volume seek bar, an expandable constraint
 * container, and the root linear layout itself. The inflate methods create the tree and pass it to
 * bind. bind looks each child up by ID in declaration order and builds the binding only when all
 * of them are found; otherwise it throws with the first missing ID's resource name.
 */
public final class FragmentScoreMetronomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomNumberPicker cnpMetronome;

  @NonNull
  public final FrameLayout flRecyclerViewMetronome;

  @NonNull
  public final AppCompatImageView ivExpandableIndicator;

  @NonNull
  public final AppCompatImageView ivNameMetronome;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an ID lookup,
   * so changing one reference changes the other.
   */
  @NonNull
  public final LinearLayoutCompat llMetronome;

  @NonNull
  public final ConstraintLayout rlExpandableLayoutMetronome;

  @NonNull
  public final VolumeSeekBar rlVolumeAudioSeekBar;

  @NonNull
  public final AppCompatTextView tvNameMetronome;

  @NonNull
  public final AppCompatTextView tvStartMetronome;

  @NonNull
  public final VerticalRecyclerView vrvMetronome;

  private FragmentScoreMetronomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomNumberPicker cnpMetronome, @NonNull FrameLayout flRecyclerViewMetronome,
      @NonNull AppCompatImageView ivExpandableIndicator,
      @NonNull AppCompatImageView ivNameMetronome, @NonNull LinearLayoutCompat llMetronome,
      @NonNull ConstraintLayout rlExpandableLayoutMetronome,
      @NonNull VolumeSeekBar rlVolumeAudioSeekBar, @NonNull AppCompatTextView tvNameMetronome,
      @NonNull AppCompatTextView tvStartMetronome, @NonNull VerticalRecyclerView vrvMetronome) {
    this.rootView = rootView;
    this.cnpMetronome = cnpMetronome;
    this.flRecyclerViewMetronome = flRecyclerViewMetronome;
    this.ivExpandableIndicator = ivExpandableIndicator;
    this.ivNameMetronome = ivNameMetronome;
    this.llMetronome = llMetronome;
    this.rlExpandableLayoutMetronome = rlExpandableLayoutMetronome;
    this.rlVolumeAudioSeekBar = rlVolumeAudioSeekBar;
    this.tvNameMetronome = tvNameMetronome;
    this.tvStartMetronome = tvStartMetronome;
    this.vrvMetronome = vrvMetronome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the call returns the layout root. The
    // parent still provides layout parameters, and attachment happens through addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_score_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreMetronomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break out of this block leaves id naming the
    // view just found missing. The order of the checks therefore decides which ID is reported when
    // several views are absent.
    missingId: {
      id = R.id.cnp_metronome;
      CustomNumberPicker cnpMetronome = ViewBindings.findChildViewById(rootView, id);
      if (cnpMetronome == null) {
        break missingId;
      }

      id = R.id.fl_recyclerView_metronome;
      FrameLayout flRecyclerViewMetronome = ViewBindings.findChildViewById(rootView, id);
      if (flRecyclerViewMetronome == null) {
        break missingId;
      }

      id = R.id.iv_expandable_indicator;
      AppCompatImageView ivExpandableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandableIndicator == null) {
        break missingId;
      }

      id = R.id.iv_name_metronome;
      AppCompatImageView ivNameMetronome = ViewBindings.findChildViewById(rootView, id);
      if (ivNameMetronome == null) {
        break missingId;
      }

      // The root is the view the layout names as its own ID, so it is taken directly instead of
      // being searched for. id is not updated here, so if the root is not a LinearLayoutCompat the
      // cast throws ClassCastException rather than reaching the missing-view message.
      LinearLayoutCompat llMetronome = (LinearLayoutCompat) rootView;

      id = R.id.rl_expandable_layout_metronome;
      ConstraintLayout rlExpandableLayoutMetronome = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandableLayoutMetronome == null) {
        break missingId;
      }

      id = R.id.rl_volume_audio_seek_bar;
      VolumeSeekBar rlVolumeAudioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rlVolumeAudioSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_name_metronome;
      AppCompatTextView tvNameMetronome = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMetronome == null) {
        break missingId;
      }

      id = R.id.tv_start_metronome;
      AppCompatTextView tvStartMetronome = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMetronome == null) {
        break missingId;
      }

      id = R.id.vrv_metronome;
      VerticalRecyclerView vrvMetronome = ViewBindings.findChildViewById(rootView, id);
      if (vrvMetronome == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both fields end up referring to the
      // one root object.
      return new FragmentScoreMetronomeBinding((LinearLayoutCompat) rootView, cnpMetronome,
          flRecyclerViewMetronome, ivExpandableIndicator, ivNameMetronome, llMetronome,
          rlExpandableLayoutMetronome, rlVolumeAudioSeekBar, tvNameMetronome, tvStartMetronome,
          vrvMetronome);
    }
    // Only reached after a break, so id is the first view ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
