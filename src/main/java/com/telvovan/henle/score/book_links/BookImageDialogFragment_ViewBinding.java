/*
 * Binds the dialog's full-screen image and sends taps on it to the fragment's close method. Unbind
 * detaches the listener and drops both references, so the fragment stops receiving those clicks.
 */
package com.telvovan.henle.score.book_links;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class BookImageDialogFragment_ViewBinding implements Unbinder {
  private BookImageDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View fullScreenClickView;

  public BookImageDialogFragment_ViewBinding(final BookImageDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_book_full_screen, "field 'fullScreen' and method 'close'");
    target.fullScreen = Utils.castView(view, R.id.iv_book_full_screen, "field 'fullScreen'", ImageView.class);
    fullScreenClickView = view;
    // The listener captures target, so it keeps the fragment reachable from the view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    BookImageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullScreen = null;

    fullScreenClickView.setOnClickListener(null);
    fullScreenClickView = null;
  }
}
