/*
 * Vertical popup content that shows a work variant's roles, difficulty and ABRSM grade, with
 * buttons to remove its download or add it to a playlist. inflate() binds the layout and stores
 * references to its views. The constructors only set the orientation and leave those references
 * null, so update() works only on a view made by inflate(). update() hides each text whose source
 * value is empty. It wires both buttons to dismiss the owning InfoPopup before forwarding to the
 * callback.
 */
package com.telvovan.henle.library.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.utils.CapitalizeUtils;
import com.telvovan.henle.databinding.LayoutPopupInfoBinding;

public class InfoPopupLayout extends LinearLayoutCompat {
  private TextView editor;

  private TextView difficulty;

  private TextView abrsm;

  private TextView fingerings;

  private Button remove;

  private Button addToPlaylist;

  public InfoPopupLayout(Context context) {
    super(context);
    init();
  }

  public InfoPopupLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public InfoPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);
  }

  public static InfoPopupLayout inflate(Context context) {
    // The layout is inflated with no parent, and its root must be an InfoPopupLayout for getRoot()
    // to return this type.
    LayoutPopupInfoBinding binding =
        LayoutPopupInfoBinding.inflate(LayoutInflater.from(context));
    InfoPopupLayout view = binding.getRoot();
    view.editor = binding.tvEditor;
    view.difficulty = binding.tvDifficulty;
    view.abrsm = binding.tvAbrsm;
    view.fingerings = binding.tvFingerings;
    view.remove = binding.btnRemoveDownload;
    view.addToPlaylist = binding.btnAddToPlaylist;

    return view;
  }

  public void update(LibraryWorkVariant clickedItem, InfoPopup.InfoCallback clickListener,
      InfoPopup infoPopup) {
    showRoles(clickedItem);
    showDifficulty(clickedItem);
    showABRSM(clickedItem);
    // The fingerings line is hidden for every variant.
    fingerings.setVisibility(GONE);

    // The remove button shows only for a downloaded variant.
    if (clickedItem.isDownloaded()) remove.setVisibility(VISIBLE);
    else remove.setVisibility(GONE);
    remove.setOnClickListener(view -> {
      // Hidden at once, so it stays hidden if the same popup is shown again.
      remove.setVisibility(GONE);
      infoPopup.dismiss();
      // The popup is dismissed even when there is no callback; only the action is skipped.
      if (clickListener == null) return;
      clickListener.delete(clickedItem);
    });

    addToPlaylist.setOnClickListener(view -> {
      infoPopup.dismiss();
      if (clickListener == null) return;
      clickListener.addToPlaylist(clickedItem);
    });

    // With no callback, both actions are hidden. This overrides the downloaded check above, so it
    // must run after it.
    if (clickListener == null) {
      remove.setVisibility(GONE);
      addToPlaylist.setVisibility(GONE);
    }
  }

  private void showABRSM(LibraryWorkVariant clickedItem) {
    if (TextUtils.isEmpty(clickedItem.getGradeABRSM())) {
      abrsm.setVisibility(GONE);
    }
    else {
      // The grade is the single format argument of abrsm_grade.
      abrsm.setText(getContext().getString(R.string.abrsm_grade, clickedItem.getGradeABRSM()));
      abrsm.setVisibility(VISIBLE);
    }
  }

  private void showDifficulty(LibraryWorkVariant clickedItem) {
    if (TextUtils.isEmpty(clickedItem.getDifficulty())) {
      difficulty.setVisibility(GONE);
    }
    else {
      // The difficulty name is capitalized and formatted together with its level.
      difficulty.setText(
          getContext().getString(R.string.level_of_diff,
              CapitalizeUtils.capitalize(clickedItem.getDifficulty()),
              clickedItem.getDifficultyLevel()));
      difficulty.setVisibility(VISIBLE);
    }
  }

  private void showRoles(LibraryWorkVariant clickedItem) {
    // The variant builds the roles text using the context. A null or empty result hides the editor
    // line.
    String roles = clickedItem.getRolesForInfo(getContext());
    if (TextUtils.isEmpty(roles)) {
      editor.setVisibility(GONE);
    }
    else {
      editor.setText(roles);
      editor.setVisibility(VISIBLE);
    }
  }
}
