/*
 * Shows a log-in dialog that collects an email and a password and passes them to LogInPresenter,
 * which answers through the View callbacks. showProgressBar locks the dialog while a request runs.
 * The failure, connection and invalid-login callbacks unlock it and put a message under the email
 * field, while field errors appear under their own fields. On success, a host activity that
 * implements LoginCallback is called directly; otherwise a LoginEvent is posted on the event bus.
 * Links in the dialog close it and open the sign-up or password-reset dialog, and an expired
 * member account leads to the activity's transfer options.
 */
package com.telvovan.henle.nav.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.nav.reset_password.ResetPasswordFragment;
import com.telvovan.henle.nav.signup.SignUpFragment;

import javax.inject.Inject;

public class LogInFragment extends BaseDialogFragment implements LogInPresenter.View {

    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";
    private static final String INDICATOR_VISIBILITY = "indicator_visibility";

    @BindView(R.id.pb_progress_indicator) ProgressBar progressIndicator;
    @BindView(R.id.til_email) TextInputLayout emailWrapper;
    @BindView(R.id.til_password) TextInputLayout passwordWrapper;
    @BindView(R.id.et_email) EditText emailTextField;
    @BindView(R.id.et_password) EditText passwordTextField;

    @Inject LogInPresenter presenter;

    /**
     * Unlike UserDataTransferFragment.show, this removes any existing instance in the same
     * transaction and always adds a new one, so the dialog restarts with empty fields.
     */
    public static void show(AppCompatActivity activity) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        LogInFragment existingFragment = (LogInFragment) activity.getSupportFragmentManager().findFragmentByTag(LogInFragment.class.getSimpleName());
        if (existingFragment != null) {
            fragmentTransaction.remove(existingFragment);
        }
        new LogInFragment().show(fragmentTransaction, LogInFragment.class.getSimpleName());
    }

    @OnClick (R.id.btn_cancel)
    public void cancel() {
        // The presenter's subscription is cancelled before the dialog closes.
        presenter.cancelSubscription();
        dismiss();
    }

    @OnClick (R.id.btn_action)
    public void performAction() {
        performLogIn();
    }

    @OnClick (R.id.tv_sign_up_end)
    public void showSignUpPopup() {
        // This dialog is dismissed before the sign-up one is shown, so only one of them is on
        // screen; the host is cast, so it must be an AppCompatActivity.
        dismiss();
        SignUpFragment.get((AppCompatActivity) getActivity()).show((AppCompatActivity) getActivity());
    }

    @OnClick (R.id.tv_forgotten_password)
    public void resetPassword() {
        dismiss();
        ResetPasswordFragment.show((AppCompatActivity) getActivity());
    }

    /**
     * Only the password field is bound to this handler, so Done on the email field does not
     * submit.
     */
    @OnEditorAction (R.id.et_password)
    public boolean keyboardAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {    //virtual keyboard action button pressed
            performLogIn();
        }
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component comes from NavModule.getComponent(), and this fragment is not retained, so
        // injection runs again each time the fragment is recreated.
        NavModule.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_log_in, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The presenter is attached after binding, so callbacks that arrive from now on find the
        // view fields set.
        presenter.attachView(this);

        // Both field values and the progress state are restored after recreation from the bundle
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            emailTextField.setText(savedInstanceState.getString(EMAIL));
            passwordTextField.setText(savedInstanceState.getString(PASSWORD));
            progressIndicator.setVisibility(savedInstanceState.getInt(INDICATOR_VISIBILITY));
        }
    }

    @Override
    public void onDestroyView() {
        // Late results of a pending request no longer reach this fragment's views.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EMAIL, emailWrapper.getEditText().getText().toString());
        outState.putString(PASSWORD, passwordWrapper.getEditText().getText().toString());
        outState.putInt(INDICATOR_VISIBILITY, progressIndicator.getVisibility());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(null);
            //always show the keyboard with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void performLogIn() {
        // Errors on both fields are cleared before every attempt, so the only messages left come
        // from this attempt; no input is checked here, and emailError and passwordError come back
        // from the presenter.
        emailWrapper.setError(null);
        emailWrapper.setErrorEnabled(false);
        passwordWrapper.setError(null);
        passwordWrapper.setErrorEnabled(false);
        String email = emailWrapper.getEditText().getText().toString();
        String password = passwordWrapper.getEditText().getText().toString();
        presenter.performLogIn(email, password);
    }

    @Override
    public void onSuccess() {
        // A host that implements LoginCallback is called directly and nothing is posted; any other
        // host depends on LoginEvent subscribers of the injected eventBus.
        if (getActivity() instanceof LoginCallback) {
            ((LoginCallback) getActivity()).onLogin();
        } else {
            eventBus.post(new LoginEvent());
        }
        dismiss();
    }

    @Override
    public void onFailure() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        emailWrapper.setError(context.getString(R.string.unknown_error));
    }

    @Override
    public void onConnectionFailed() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        emailWrapper.setError(context.getString(R.string.connection_failed));
    }

    @Override
    public void onInvalidLogin() {
        // Each failure that ends a request resets cancelability and hides the progress bar in the
        // same way; only the message differs.
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        emailWrapper.setError(context.getString(R.string.invalid_login));
    }

    @Override
    public void showMemberAccountExpired() {
        // The dialog is dismissed first, then the host is cast to BaseActivity, so any activity
        // that reaches this path must extend it.
        dismiss();
        ((BaseActivity) getActivity()).showAccountTransferOptions();
    }

    @Override
    public void emailError() {
        // Field errors leave the progress bar and cancelability as they are.
        emailWrapper.setError(context.getString(R.string.provide_valid_email));
    }

    @Override
    public void passwordError() {
        passwordWrapper.setError(context.getString(R.string.password_too_short));
    }

    @Override
    public void showProgressBar() {
        progressIndicator.setVisibility(View.VISIBLE);
        setCancelable(false);
    }

    @Override
    public void onError(String title, Throwable e) {
        // Passes the title and throwable unchanged to the inherited showError.
        showError(title, e);
    }
}
