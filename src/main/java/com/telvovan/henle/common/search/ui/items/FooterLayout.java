/*
 * Footer row at the end of a result list. A library list footer shows a prompt to continue in the
 * store and sends taps on the whole row to the listener. Every other footer shows contact text in
 * which the website and email parts are tappable links. These links open the site or an email
 * draft through ExternalIntentBuilder.
 */
package com.telvovan.henle.common.search.ui.items;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.common.ExternalIntentBuilder;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.databinding.RecyclerItemSearchFooterBinding;

@SuppressWarnings("ALL")
public class FooterLayout extends FrameLayout implements RecyclerItem<ListItem> {
    TextView footerView;

    public FooterLayout(Context context) {
        super(context);
    }

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FooterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static FooterLayout inflate(ViewGroup parent) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        return RecyclerItemSearchFooterBinding.inflate(from, parent, false).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        footerView = findViewById(R.id.tv_bottom_list);
    }

    @Override
    public void update(ListItem object) {
        update(object, null);
    }

    @Override
    public void update(ListItem item, ClickListener<ListItem> listener) {
        if (item.getType() == ListItem.Type.BOTTOM_LIBRARY_LIST) {
            libraryFooter(item, listener);
        } else {
            storeFooter();
        }
    }

    /**
     * Both link texts are formatted into the bottom_list template and then found in the result
     * with indexOf. Each must therefore appear in the result, and only its first occurrence gets
     * the span.
     */
    private void storeFooter() {
        final String website = getContext().getString(R.string.bottom_list_website);
        final String email = getContext().getString(R.string.bottom_list_email);
        final String bottom = getContext().getString(R.string.bottom_list, website, email);

        ClickableSpan webSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) { openWebsite(); }

            // Keeps the link colour set by the superclass but removes the underline.
            @Override public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan emailSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) { composeEmail(); }

            @Override public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Without LinkMovementMethod, the clickable spans would not receive taps.
        footerView.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE makes getText return a Spannable, which the cast below needs so that spans can
        // be added after the text is set.
        footerView.setText(bottom, TextView.BufferType.SPANNABLE);
        Spannable spannableText = (Spannable) footerView.getText();

        // The span end is the start plus the length. A website starting at index 8 with 11
        // characters covers 8 up to 19. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
        // of the link.
        spannableText.setSpan(webSpan, bottom.indexOf(website), bottom.indexOf(website)+website.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(emailSpan, bottom.indexOf(email), bottom.indexOf(email)+email.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void libraryFooter(ListItem item, ClickListener<ListItem> listener) {
        footerView.setText(getContext().getString(R.string.continue_search_henle_store));
        // The listener is set again on every library bind. A null listener makes taps do nothing.
        setOnClickListener((view) -> {
            if (listener == null) return;
            listener.onClick(item);
        });
    }

    public void composeEmail() {
        // The recipient list holds one address, taken from a string resource.
        String[] addresses = { footerView.getContext().getString(R.string.henle_email) };
        ExternalIntentBuilder.composeEmail(getContext(), addresses);
    }

    public void openWebsite() {
        ExternalIntentBuilder.openHenleWebSite(getContext());
    }
}
