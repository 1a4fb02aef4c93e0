/*
 * A sign-up dialog that collects an email and password, passes them to the SignUpPresenter and
 * shows its results on the form. performAction clears old errors and submits the current field
 * values; it runs from the action button or from the keyboard's Done key on the password field.
 * While a request runs, the progress bar is visible and the dialog cannot be cancelled. The
 * failure, email-taken and connection callbacks make the dialog cancelable again and show their
 * message as an error on the email field. The field text and progress visibility are kept across
 * recreation through the saved instance state.
 */
package com.telvovan.henle.nav.signup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Optional;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.about.AboutActivity;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.nav.login.LogInFragment;

import javax.inject.Inject;

public class SignUpFragment extends BaseDialogFragment implements SignUpPresenter.View {

    /**
     * These Bundle keys are written in onSaveInstanceState and read back in onViewCreated when the
     * fragment is recreated.
     */
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String INDICATOR_VISIBILITY = "indicator_visibility";

    @Inject SignUpPresenter presenter;
    @BindView(R.id.et_email) EditText emailTextField;
    @BindView(R.id.et_password) EditText passwordTextField;
    @BindView(R.id.til_email) TextInputLayout emailWrapper;
    @BindView(R.id.til_password) TextInputLayout passwordWrapper;
    @BindView(R.id.pb_progress_indicator) ProgressBar progressIndicator;

    /**
     * Returns the dialog already registered under the tag if there is one, so callers reuse it
     * instead of creating a duplicate; the cast assumes nothing else was registered under that
     * tag.
     */
    public static SignUpFragment get(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        SignUpFragment dialog = (SignUpFragment) manager.findFragmentByTag("SignUpFragment");
        return dialog != null ? dialog : new SignUpFragment();
    }

    public void show(AppCompatActivity activity) {
        // If a dialog is already registered under the tag, nothing is shown.
        if (activity.getSupportFragmentManager().findFragmentByTag("SignUpFragment") != null) {
            return;
        }
        show(activity.getSupportFragmentManager().beginTransaction(), "SignUpFragment");
    }

    @OnClick(R.id.btn_cancel) public void cancel() {
        presenter.cancelSubscription();
        dismiss();
    }

    @OnClick(R.id.btn_action) public void performAction() {
        // Errors from the previous attempt are cleared and their error slots disabled before
        // submitting, so only this attempt's messages appear.
        emailWrapper.setError(null);
        emailWrapper.setErrorEnabled(false);
        passwordWrapper.setError(null);
        passwordWrapper.setErrorEnabled(false);
        performSignUp(getValue(emailWrapper), getValue(passwordWrapper));
    }

    @Optional @OnClick(R.id.tv_log_in_end) public void showLoginPopup() {
        dismiss();
        LogInFragment.show((AppCompatActivity) getActivity());
    }

    @OnClick(R.id.tv_privacy_policy) public void privacyPolicy() {
        openPrivacyPolicyWebPage();
    }

    /**
     * Returning false leaves the event unconsumed, so the editor still applies its default
     * handling of the action after the form is submitted.
     */
    @OnEditorAction(R.id.et_password) public boolean keyboardAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            performAction();
        }
        return false;
    }

    @Override public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        NavModule.getComponent().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override public void onViewCreated(View rootView, Bundle savedState) {
        super.onViewCreated(rootView, savedState);
        ButterKnife.bind(this, rootView);
        // The views are bound before the presenter is attached, so presenter callbacks find the
        // views ready.
        presenter.attachView(this);

        // On recreation the saved text and progress visibility are restored; the int stored under
        // INDICATOR_VISIBILITY is the View visibility constant that was read in
        // onSaveInstanceState.
        if (savedState != null) {
            emailTextField.setText(savedState.getString(EMAIL));
            passwordTextField.setText(savedState.getString(PASSWORD));
            progressIndicator.setVisibility(savedState.getInt(INDICATOR_VISIBILITY));
        }
    }

    @Override public void onDestroyView() {
        // Late results of a pending request no longer reach this fragment's views.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(null);
            // Besides sizing the window to its content and removing its background, this asks for
            // the soft keyboard to be shown whenever the window gets focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The values are read through the TextInputLayout wrappers, which return an empty string
        // instead of null when no EditText is attached.
        state.putString(EMAIL, getValue(emailWrapper));
        state.putString(PASSWORD, getValue(passwordWrapper));
        state.putInt(INDICATOR_VISIBILITY, progressIndicator.getVisibility());
    }

    private String getValue(TextInputLayout wrapper) {
        if (wrapper.getEditText() == null) return "";
        return wrapper.getEditText().getText().toString();
    }

    /**
     * This is the hook that subclasses override to send the form elsewhere; performAction always
     * submits through it.
     */
    public void performSignUp(String email, String password) {
        presenter.performSignUp(email, password);
    }

    private void openPrivacyPolicyWebPage() {
        AboutActivity.startPrivacyPolicy(getActivity());
    }

    /**
     * The dialog is dismissed first; then, if the hosting activity implements SignupCallback, it
     * is told about the sign-up, and the confirmation dialog is opened with the address that
     * signed up.
     */
    @Override public void onSuccess(String email) {
        dismiss();
        if (getActivity() instanceof SignupCallback) {
            ((SignupCallback) getActivity()).onSignup();
        }
        ConfirmationEmailFragment.show((AppCompatActivity) getActivity(), email);
    }

    @Override public void onFailure() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        // context is the field injected through BaseDialogFragment; as in the other failure
        // callbacks, the message is shown on the email field.
        emailWrapper.setError(context.getString(R.string.unknown_error));
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Validation errors only set the message; the progress bar and cancelability stay as they are.
     */
    @Override public void emailError() {
        emailWrapper.setError(context.getString(R.string.provide_valid_email));
    }

    @Override public void passwordError() {
        passwordWrapper.setError(context.getString(R.string.password_too_short));
    }

    @Override public void showProgressBar() {
        progressIndicator.setVisibility(View.VISIBLE);
        setCancelable(false);
    }

    @Override public void onEmailTaken() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        emailWrapper.setError(context.getString(R.string.email_already_taken));
    }

    @Override public void onConnectionFailed() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        emailWrapper.setError(context.getString(R.string.connection_failed));
    }
}
