package com.telvovan.henle.account.auth.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.databinding.ViewEditTextWithProgressBinding;

/**
 * Has the same fields as ViewEditTextWithProgress and uses the same binding.
 */
public class ViewTextWithProgress extends FrameLayout {

    public TextInputLayout emailWrapper;
    public ProgressBar progressIndicator;

    public ViewTextWithProgress(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // With attachToParent false, the inflated layout is not added as a child here. The fields
        // still point at the inflated widgets.
        ViewEditTextWithProgressBinding binding = ViewEditTextWithProgressBinding.inflate(LayoutInflater.from(context),
                this, false);
        emailWrapper = binding.tilEmail;
        progressIndicator = binding.pbProgressIndicator;
    }
}
