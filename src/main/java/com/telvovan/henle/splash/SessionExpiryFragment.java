/*
 * Asks the user to enter their password again after the session has expired, in a dialog that acts
 * as the view of SessionExpiryPresenter. The presenter is injected in onCreate and attached once
 * the views are bound. Login requests reach it from the action button or the keyboard's Done key,
 * and it answers through the View methods to show progress, report errors or move on to account
 * transfer options. The dialog cannot be cancelled while a login is running and becomes
 * cancellable again after a failed, invalid or unconnected login.
 */
package com.telvovan.henle.splash;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.nav.reset_password.ResetPasswordFragment;

import javax.inject.Inject;

public class SessionExpiryFragment extends BaseDialogFragment implements SessionExpiryPresenter.View {

    /**
     * Keys for the typed password and the progress bar visibility, saved so that a recreated
     * dialog shows the same state.
     */
    private static final String PASSWORD = "password";
    private static final String INDICATOR_VISIBILITY = "indicator_visibility";
    @Inject
    SessionExpiryPresenter presenter;
    @BindView(R.id.til_password)
    TextInputLayout passwordWrapper;
    @BindView(R.id.et_password)
    EditText passwordTextField;
    @BindView(R.id.pb_progress_indicator)
    ProgressBar progressIndicator;

    /**
     * No arguments are needed because the presenter supplies everything; the only extra work is
     * replacing any dialog already shown under the tag.
     */
    public static void show(AppCompatActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        SessionExpiryFragment prev = (SessionExpiryFragment) activity.getSupportFragmentManager().findFragmentByTag("SessionExpiryFragment");
        if (prev != null) {
            ft.remove(prev);
        }

        SessionExpiryFragment fragment = new SessionExpiryFragment();
        fragment.show(ft, "SessionExpiryFragment");
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        // Stops the presenter's pending subscription before it logs out and the dialog closes.
        presenter.cancelSubscription();
        presenter.performLogout();
        dismiss();
    }

    @OnClick(R.id.btn_action)
    public void performAction() {
        performLogIn();
    }

    @OnClick(R.id.tv_forgotten_password)
    public void resetPassword() {
        ResetPasswordFragment.show((AppCompatActivity) getActivity());
    }

    @OnEditorAction(R.id.et_password)
    public boolean keyboardAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            performLogIn();
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's own handling of
        // the action still runs; action ids other than Done do nothing here.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must happen before onViewCreated, which calls presenter.attachView.
        ComponentsManager.get().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session_expiry, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The View callbacks below touch the bound views, so attachView comes after
        // ButterKnife.bind.
        presenter.attachView(this);
        if (savedInstanceState != null) {
            passwordTextField.setText(savedInstanceState.getString(PASSWORD));
            // The saved int is one of View's visibility constants and is restored unchanged.
            progressIndicator.setVisibility(savedInstanceState.getInt(INDICATOR_VISIBILITY));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PASSWORD, passwordWrapper.getEditText().getText().toString());
        outState.putInt(INDICATOR_VISIBILITY, progressIndicator.getVisibility());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // Sizes the window to its content, removes the window background and keeps the soft
            // keyboard shown. Every start makes the dialog not cancellable again, whatever a
            // failure callback set earlier.
            d.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().setBackgroundDrawable(null);
            d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            d.setCancelable(false);
        }
    }

    private void performLogIn() {
        // Clears any earlier error and its reserved space before a new attempt; the presenter can
        // set it again through passwordError.
        passwordWrapper.setError(null);
        passwordWrapper.setErrorEnabled(false);
        String password = passwordWrapper.getEditText().getText().toString();
        presenter.performLogIn(password);
    }

    @Override
    public void onFailure() {
        this.setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConnectionFailed() {
        this.setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onInvalidLogin() {
        this.setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMemberAccountExpired() {
        // Dismisses first and then asks the hosting activity, which must be a BaseActivity, to
        // show account transfer options.
        dismiss();
        ((BaseActivity) getActivity()).showAccountTransferOptions();
    }

    @Override
    public void passwordError() {
        // context comes from the base class and is filled by the members injector; setError with a
        // message turns the error display back on after performLogIn disabled it.
        passwordWrapper.setError(context.getString(R.string.password_too_short));
    }

    @Override
    public void showProgressBar() {
        // Blocks cancelling while a login runs; the failure callbacks above undo this.
        progressIndicator.setVisibility(View.VISIBLE);
        this.setCancelable(false);
    }

    @Override
    public void onError(String message, Throwable throwable) {
        showError(message, throwable);
    }
}
