/*
 * Wires the fragment's annotated fields and handlers to its layout. The constructor looks up each
 * required view, assigns the fields, and registers listeners that forward to the fragment's
 * methods. Each view with a listener is kept so that unbind can detach it and clear the fields,
 * and unbind may run only once.
 */
package com.telvovan.henle.playlist.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;

public class AddItemToPlaylistFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddItemToPlaylistFragment target;

  private View view7f0a00e3;

  private View view7f0a0327;

  private View view7f0a00b1;

  private View view7f0a00e2;

  private View view7f0a00eb;

  /**
   * Kept so unbind can remove this exact watcher instance.
   */
  private TextWatcher view7f0a0327TextWatcher;

  public AddItemToPlaylistFragment_ViewBinding(final AddItemToPlaylistFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks the view or it has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_playlists, "field 'recyclerView'", RecyclerView.class);
    target.addPlaylistLayout = Utils.findRequiredView(source, R.id.fl_add_playlist, "field 'addPlaylistLayout'");
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'newPlaylist' and method 'onNewClick'");
    target.newPlaylist = Utils.castView(view, R.id.btn_new, "field 'newPlaylist'", Button.class);
    view7f0a00e3 = view;
    // The debouncing listener drops rapid repeat clicks before they call onNewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.til_add_playlist, "field 'addPlaylistText' and method 'onEditTextFocus'");
    target.addPlaylistText = Utils.castView(view, R.id.til_add_playlist, "field 'addPlaylistText'", TextInputLayout.class);
    view7f0a00eb = view;
    // The focus listener sits on the TextInputLayout itself, not on its inner text field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEditTextFocus(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'enableAddPlaylistButton'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableAddPlaylistButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "method 'addNewPlaylist'");
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewPlaylist();
      }
    });
    // One text view gets both an editor-action listener and a text watcher. The action's source
    // view is cast to EditText to match the handler's signature.
    view = Utils.findRequiredView(source, R.id.et_add_playlist, "method 'onEditorAction' and method 'onTextChanged'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(Utils.castParam(p0, "onEditorAction", 0, "onEditorAction", 0, EditText.class), p1, p2);
      }
    });
    view7f0a0327 = view;
    view7f0a0327TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0327TextWatcher);
  }

  @Override
  public void unbind() {
    AddItemToPlaylistFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addPlaylistLayout = null;
    target.newPlaylist = null;
    target.addPlaylistText = null;

    // Listeners are removed so the detached views no longer call back into the fragment.
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a00eb.setOnFocusChangeListener(null);
    view7f0a00eb = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    ((TextView) view7f0a0327).setOnEditorActionListener(null);
    ((TextView) view7f0a0327).removeTextChangedListener(view7f0a0327TextWatcher);
    view7f0a0327TextWatcher = null;
    view7f0a0327 = null;
  }
}
