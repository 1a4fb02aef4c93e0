/*
 * Binds SplashActivity's progressLoader to its layout view and clears it again on unbind. The
 * one-argument constructor looks the view up under the window's decor view.
 */
package com.telvovan.henle.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.progress_loader_dialog, naming the field in the message.
    target.progressLoader = Utils.findRequiredView(source, R.id.progress_loader_dialog, "field 'progressLoader'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLoader = null;
  }
}
