/*
 * Binds the two buttons and four text views of R.layout.layout_popup_info, rooted at an
 * InfoPopupLayout, to final fields. inflate always produces a detached root and hands it to bind,
 * which looks up the six child ids in order and throws a NullPointerException naming the first one
 * it cannot find; only when all are present does it cast the root and construct the binding.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.library.ui.InfoPopupLayout;

public final class LayoutPopupInfoBinding implements ViewBinding {
  @NonNull
  private final InfoPopupLayout rootView;

  @NonNull
  public final Button btnAddToPlaylist;

  @NonNull
  public final Button btnRemoveDownload;

  @NonNull
  public final AppCompatTextView tvAbrsm;

  @NonNull
  public final AppCompatTextView tvDifficulty;

  @NonNull
  public final AppCompatTextView tvEditor;

  @NonNull
  public final AppCompatTextView tvFingerings;

  private LayoutPopupInfoBinding(@NonNull InfoPopupLayout rootView,
      @NonNull Button btnAddToPlaylist, @NonNull Button btnRemoveDownload,
      @NonNull AppCompatTextView tvAbrsm, @NonNull AppCompatTextView tvDifficulty,
      @NonNull AppCompatTextView tvEditor, @NonNull AppCompatTextView tvFingerings) {
    this.rootView = rootView;
    this.btnAddToPlaylist = btnAddToPlaylist;
    this.btnRemoveDownload = btnRemoveDownload;
    this.tvAbrsm = tvAbrsm;
    this.tvDifficulty = tvDifficulty;
    this.tvEditor = tvEditor;
    this.tvFingerings = tvFingerings;
  }

  @Override
  @NonNull
  public InfoPopupLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than the parent;
    // parent still provides the root's layout params, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_popup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id.
    int id;
    // The last id assigned before a break is the one reported; if btn_add_to_playlist and
    // btn_remove_download exist but tv_abrsm does not, tv_abrsm is named and the three later
    // lookups are skipped.
    missingId: {
      id = R.id.btn_add_to_playlist;
      Button btnAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_remove_download;
      Button btnRemoveDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveDownload == null) {
        break missingId;
      }

      id = R.id.tv_abrsm;
      AppCompatTextView tvAbrsm = ViewBindings.findChildViewById(rootView, id);
      if (tvAbrsm == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      AppCompatTextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      AppCompatTextView tvEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tv_fingerings;
      AppCompatTextView tvFingerings = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerings == null) {
        break missingId;
      }

      // Casting only after the lookups means a wrongly typed root surfaces as ClassCastException,
      // not as a missing-id error.
      return new LayoutPopupInfoBinding((InfoPopupLayout) rootView, btnAddToPlaylist,
          btnRemoveDownload, tvAbrsm, tvDifficulty, tvEditor, tvFingerings);
    }
    // getResourceName maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
