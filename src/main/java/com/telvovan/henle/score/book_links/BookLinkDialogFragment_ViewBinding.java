/*
 * Stores the popup's web view and its card wrapper on the fragment, found under the given source
 * view, and nulls both on unbind.
 */
package com.telvovan.henle.score.book_links;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.score.book.ui.BookWebView;

public class BookLinkDialogFragment_ViewBinding implements Unbinder {
  private BookLinkDialogFragment target;

  /**
   * This class has no one-argument form, so the caller must pass the inflated dialog view as the
   * search root.
   */
  public BookLinkDialogFragment_ViewBinding(BookLinkDialogFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_book_popup, "field 'webView'", BookWebView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_wrapper, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    BookLinkDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cardView = null;
  }
}
