/*
 * Toolbar that looks up a brush picker and cancel, undo and redo buttons in its inflated layout
 * and exposes them through small setters used by the annotation activity.
 */
package com.telvovan.henle.annotations;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.brushes.BrushToolbar;

public class AnnotationToolbar extends Toolbar {
  private ImageView cancel;
  private BrushToolbar brushToolbar;
  private ImageView undo;
  private ImageView redo;

  public AnnotationToolbar(Context context) {
    this(context, null);
  }

  public AnnotationToolbar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AnnotationToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Child views exist only after inflation finishes, so the other methods need these lookups to
    // have run first, or they hit null fields.
    brushToolbar = (BrushToolbar) findViewById(R.id.brush_toolbar);
    cancel = (ImageView) findViewById(R.id.iv_cancel);
    undo = (ImageView) findViewById(R.id.iv_undo);
    redo = (ImageView) findViewById(R.id.iv_redo);
  }

  public void setBrushToolbarListener(BrushToolbar.BrushToolbarListener callback) {
    brushToolbar.setBrushToolbarListener(callback);
    // Undo and redo clicks go to the same listener as the brush toolbar, so one callback handles
    // all editing actions.
    undo.setOnClickListener(v -> callback.onUndo());
    redo.setOnClickListener(v->callback.onRedo());
  }



  public void enableCancel(Activity activity) {
    // Cancel acts like pressing back in the given activity.
    cancel.setOnClickListener(v -> activity.onBackPressed());
  }

  public ViewPropertyAnimator animateBrush() {
    return brushToolbar.animate();
  }

  /**
   * Takes an int, so only whole alpha values such as 0 (transparent) or 1 (opaque) can be passed.
   */
  public void setBrushToolbarAlpha(int i) {
    brushToolbar.setAlpha(i);
  }

  public void enableUndo(boolean enabled) {
    undo.setEnabled(enabled);
  }

  public void enableRedo(boolean enabled) {
    redo.setEnabled(enabled);
  }
}
