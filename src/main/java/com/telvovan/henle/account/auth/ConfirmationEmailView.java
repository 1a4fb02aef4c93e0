/*
 * A FrameLayout that inflates its confirmation-email layout into itself and exposes the email text
 * and a progress indicator that can be shown or hidden.
 */
package com.telvovan.henle.account.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvovan.henle.databinding.LayoutConfirmationEmailBinding;

public class ConfirmationEmailView extends FrameLayout {

    private TextView emailTextView;
    private ProgressBar progressIndicator;

    public ConfirmationEmailView(Context context) {
        this(context, null);
    }

    public ConfirmationEmailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated exactly once whether the view is
     * built from code or from XML.
     */
    public ConfirmationEmailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true attaches the inflated layout as a child of this FrameLayout. The bound
        // views are kept in fields so the setters need no lookups.
        LayoutConfirmationEmailBinding binding = LayoutConfirmationEmailBinding.inflate(LayoutInflater.from(context), this, true);
        emailTextView = binding.tvEmail;
        progressIndicator = binding.pbProgressIndicator;
    }

    public void setText(String text) {
        emailTextView.setText(text);
    }

    public void showProgress(boolean show) {
        // Hiding uses INVISIBLE rather than GONE, so the indicator keeps its space and the layout
        // does not shift when it toggles.
        progressIndicator.setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
