/*
 * Condensed book page view with the same setup as BookWebView and overview mode on, but with the
 * smaller default font size.
 */
package com.telvovan.henle.score.book.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.telvovan.henle.R;

public class BookCondensedWebView extends BookWebView {

    public BookCondensedWebView(Context context) {
        super(context);
    }

    public BookCondensedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookCondensedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isOverview() {
        return true;
    }

    @Override
    protected void initialiseFontSize(WebSettings settings, Resources resources) {
        // The base class calls this from onFinishInflate, so a view built only through a
        // constructor keeps the WebView default font size.
        settings.setDefaultFontSize(resources.getInteger(R.integer.book_font_size_small));
    }
}
