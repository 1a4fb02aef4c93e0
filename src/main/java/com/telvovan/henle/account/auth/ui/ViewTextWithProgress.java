/*
 * FrameLayout that inflates a progress-indicator layout into itself in its constructor and exposes
 * the indicator as a public field.
 */
package com.telvovan.henle.account.auth.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.databinding.ViewTextWithProgressBinding;

/**
 * Has the same fields as ViewEditTextWithProgress; only the progress indicator is in its layout.
 */
public class ViewTextWithProgress extends FrameLayout {

    /**
     * Not assigned in init, so it stays null after construction unless a caller sets it.
     */
    public TextInputLayout emailWrapper;
    public ProgressBar progressIndicator;

    public ViewTextWithProgress(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToParent set to true makes this FrameLayout the layout's parent, so
        // progressIndicator is ready once the constructor returns.
        ViewTextWithProgressBinding binding = ViewTextWithProgressBinding.inflate(LayoutInflater.from(context),
                this, true);
        progressIndicator = binding.pbProgressIndicator;
    }
}
