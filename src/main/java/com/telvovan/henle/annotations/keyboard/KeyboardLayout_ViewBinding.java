/*
 * Binds a KeyboardLayout's text and keyboard fields to the tv_keyboard TextView and the
 * rv_keyboard KeyboardRecyclerView found under a source view, and clears both on unbind. The
 * one-argument constructor searches the layout itself, so it fits when the layout is also the root
 * of those views.
 */
package com.telvovan.henle.annotations.keyboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class KeyboardLayout_ViewBinding implements Unbinder {
  private KeyboardLayout target;

  @UiThread
  public KeyboardLayout_ViewBinding(KeyboardLayout target) {
    this(target, target);
  }

  @UiThread
  public KeyboardLayout_ViewBinding(KeyboardLayout target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong type makes the constructor
    // throw rather than leave the field null.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_keyboard, "field 'text'", TextView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.rv_keyboard, "field 'keyboard'", KeyboardRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardLayout target = this.target;
    // Unbind works once; a second call finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.keyboard = null;
  }
}
