/*
 * FrameLayout for ResetPasswordDialog that inflates an email input and a progress indicator into
 * itself and exposes both as public fields, which the dialog changes directly.
 */
package com.telvovan.henle.account.auth.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.databinding.ViewEditTextWithProgressBinding;

public class ViewEditTextWithProgress extends FrameLayout {

    public TextInputLayout emailWrapper;
    public ProgressBar progressIndicator;

    public ViewEditTextWithProgress(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        // Inflating with attachToParent set to true adds the layout as a child of this
        // FrameLayout, so both fields are set as soon as the constructor returns.
        ViewEditTextWithProgressBinding binding = ViewEditTextWithProgressBinding.inflate(LayoutInflater.from(context),
                this, true);
        emailWrapper = binding.tilEmail;
        progressIndicator = binding.pbProgressIndicator;
    }
}
