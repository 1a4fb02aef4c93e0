/*
 * WebView that shows one HTML content block of a book and turns app links in it into calls on a
 * BookUrlLoadingListener. Inflation from layout applies the settings and installs a WebViewClient.
 * update then loads a block's body. Subclasses change the font size and viewport mode through the
 * two protected hooks.
 */
package com.telvovan.henle.score.book.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.book.ContentBlock;

public class BookWebView extends WebView {

    /**
     * This stays empty until a listener is set, and while it is empty, app links are swallowed and
     * do nothing.
     */
    private Optional<BookUrlLoadingListener> bookUrlLoadingListener = Optional.empty();

    public BookWebView(Context context) {
        super(context);
    }

    public BookWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        WebSettings webSettings = getSettings();
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        initialiseFontSize(webSettings, getResources());
        webSettings.setDomStorageEnabled(true);

        // Both settings follow isOverview, so when it returns true the page is laid out at its
        // wide width and zoomed out to fit.
        webSettings.setUseWideViewPort(isOverview());
        webSettings.setLoadWithOverviewMode(isOverview());

        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // app links are encoded as "<type>:::<arg1>[:::<arg2>]"
                String[] s = url.split(":::");
                // For example, "score-link:::12:::3" splits into three parts and calls
                // goToScoreMovement(12, 3); the argument parts must be present, and score-link's
                // two arguments must parse as integers.
                switch (s[0]) {
                    case "fullscreen":
                        bookUrlLoadingListener.ifPresent(l -> l.showFullScreenPopup(s[1]));
                        break;
                    case "score-link":
                        bookUrlLoadingListener.ifPresent(l -> l.goToScoreMovement(Integer.parseInt(s[1]), Integer.parseInt(s[2])));
                        break;
                    case "text-content-link":
                        // The third part picks the target: "text-content-link:::x:::preface" calls
                        // gotToBookPage("x", "preface"), and a third part not listed here is
                        // ignored.
                        switch (s[2]) {
                            case "comment":
                            case "source":
                            case "abbreviation":
                                bookUrlLoadingListener.ifPresent(l -> l.showSourcePopup(s[1], s[2]));
                                break;
                            case "chapter":
                            case "preface":
                                bookUrlLoadingListener.ifPresent(l -> l.gotToBookPage(s[1], s[2]));
                                break;
                        }
                        break;
                    default:
                        // Any other URL is loaded in this same view.
                        view.loadUrl(url);
                }
                // Returning true for every URL keeps the WebView from handling navigation itself;
                // the default case above loads non-app URLs explicitly.
                return true;
            }
        });
    }

    protected void initialiseFontSize(WebSettings webSettings, Resources resources) {
        webSettings.setDefaultFontSize(resources.getInteger(R.integer.book_font_size));
    }

    public void setBookUrlLoadingListener(BookUrlLoadingListener bookUrlLoadingListener) {
        this.bookUrlLoadingListener = Optional.ofNullable(bookUrlLoadingListener);
    }

    public void update(ContentBlock contentBlock) {
        // reload runs before the new body is loaded, and the body is handed over as UTF-8 HTML.
        reload();
        String utf8 = "UTF-8";
        loadDataWithBaseURL("", contentBlock.getBody(), "text/html", utf8, "");
    }

    protected boolean isOverview() {
        return true;
    }

    public interface BookUrlLoadingListener {

        void goToScoreMovement(int measure, int voice);

        void gotToBookPage(String anchor, String page);

        void showSourcePopup(String comment, String id);

        void showFullScreenPopup(String link);
    }


}
