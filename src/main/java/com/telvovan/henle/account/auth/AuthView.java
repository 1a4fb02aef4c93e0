/*
 * Custom view for the auth form. It inflates its layout with view binding, keeps a two-page
 * ViewSwitcher between the login and sign-up pages, and exposes field values, error text and a
 * progress indicator. Taps on links and the keyboard Done action are forwarded to an optional
 * Callback that the owning dialog sets and clears. While no callback is set, the links still
 * switch pages but nobody is notified.
 */
package com.telvovan.henle.account.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.annimon.stream.Optional;
import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.databinding.LayoutAuthBinding;

public class AuthView extends FrameLayout {

    private TextInputLayout emailWrapper;
    private TextInputLayout passwordWrapper;
    private ProgressBar progressIndicator;
    private ViewSwitcher switcher;
    private View loginMessage;
    /**
     * Empty until setCallback, and empty again after clearCallback.
     */
    private Optional<Callback> callback = Optional.empty();

    public AuthView(Context context) {
        super(context);
        init(context);
    }

    public AuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutAuthBinding binding = LayoutAuthBinding.inflate(LayoutInflater.from(context), this, true);
        emailWrapper = binding.tilEmail;
        passwordWrapper = binding.tilPassword;
        progressIndicator = binding.pbProgressIndicator;
        switcher = binding.layoutSwitcher;
        loginMessage = binding.layoutHaveAccount;

        binding.tvSignUpEnd.setOnClickListener(v -> showSignUp());
        binding.tvLogInEnd.setOnClickListener(v -> {
            // showNext toggles between the two pages, so this guard stops a repeated tap on the
            // link from flipping back to sign-up.
            if (!isLoginActive()) {
                switcher.showNext();
                callback.ifPresent(Callback::onLoginVisible);
            }
        });
        binding.tvForgottenPassword.setOnClickListener(v -> callback.ifPresent(Callback::onResetPasswordClick));
        binding.tvPrivacyPolicy.setOnClickListener(v -> callback.ifPresent(Callback::onPrivacyPolicyClick));
        binding.etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.ifPresent(Callback::onDoneClick);
            }
            // Returning false leaves the action unconsumed, so the default handling for Done still
            // runs.
            return false;
        });
    }

    private void showSignUp() {
        if (isLoginActive()) {
            switcher.showNext();
            callback.ifPresent(Callback::onSignupVisible);
        }
    }

    public void clearErrors() {
        emailWrapper.setError(null);
        // Disabling the error also removes the error area, not just its text.
        emailWrapper.setErrorEnabled(false);
        passwordWrapper.setError(null);
        passwordWrapper.setErrorEnabled(false);
    }

    public void showProgress(boolean show) {
        progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showEmailError(String error) {
        emailWrapper.setError(error);
    }

    public void showPasswordError(String error) {
        passwordWrapper.setError(error);
    }

    public boolean isLoginActive() {
        // The switcher holds two pages. When the page not showing is the sign-up page, the login
        // page is the one on screen.
        return switcher.getNextView().getId() == R.id.layout_signup_active;
    }

    public String getEmail() {
        return getValue(emailWrapper);
    }

    public String getPassword() {
        return getValue(passwordWrapper);
    }

    private String getValue(TextInputLayout editText) {
        // Without a child EditText the value is the empty string.
        if (editText.getEditText() == null) return "";

        return editText.getEditText().getText().toString();
    }

    public void setCallback(Callback callback) {
        this.callback = Optional.of(callback);
    }

    public void clearCallback() {
        this.callback = Optional.empty();
    }

    public void showForTransfer(boolean isForTransfer) {
        // False leaves the view as it was inflated. True forces the sign-up page and hides the
        // have-account layout.
        if (isForTransfer) {
            showSignUp();
            loginMessage.setVisibility(View.GONE);
        }
    }

    public interface Callback {
        void onLoginVisible();

        void onSignupVisible();

        void onResetPasswordClick();

        void onPrivacyPolicyClick();

        void onDoneClick();
    }

}
