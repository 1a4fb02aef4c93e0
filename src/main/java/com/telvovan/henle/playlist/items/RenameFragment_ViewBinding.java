/*
 * Connects the rename dialog's views to the fragment. It looks up the text layout, the two buttons
 * and the edit text in the inflated view and fills the target's rename field. Clicks and text
 * changes are routed into the fragment's methods. unbind removes every listener, clears the
 * references and may run only once; a second call throws.
 */
package com.telvovan.henle.playlist.items;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;

public class RenameFragment_ViewBinding implements Unbinder {
  private RenameFragment target;

  private View btnCancel;

  private View btnDone;

  private View etRename;

  private TextWatcher etRenameTextWatcher;

  /**
   * Each lookup throws with a message naming the field or method if the id is missing, so the
   * layout and the fragment must keep the same ids.
   */
  public RenameFragment_ViewBinding(final RenameFragment target, View source) {
    this.target = target;

    View view;
    target.rename = Utils.findRequiredViewAsType(source, R.id.til_rename, "field 'rename'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancel = view;
    // DebouncingOnClickListener filters quick repeat taps, so a fast double tap does not call the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'rename'");
    btnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rename();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_rename, "method 'onTextChanged'");
    etRename = view;
    // Only onTextChanged forwards to the fragment, and it passes only the new text; the other two
    // callbacks are left empty.
    etRenameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etRenameTextWatcher);
  }

  @Override
  public void unbind() {
    RenameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.rename = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnDone.setOnClickListener(null);
    btnDone = null;
    ((TextView) etRename).removeTextChangedListener(etRenameTextWatcher);
    // The same watcher instance added in the constructor is the one removed just above, which is
    // why it is kept in a field.
    etRenameTextWatcher = null;
    etRename = null;
  }
}
