/*
 * Shows the login and sign-up dialog and passes its actions to AuthPresenter. The static show
 * methods pack TRANSFER, EXPIRED and OVERRIDE_FULLSCREEN into the arguments. The title, message,
 * buttons, cancel behaviour, back handling and the choice of presenter call later read these flags
 * back. The presenter and the AuthView callback are attached when the dialog is shown and cleared
 * when it is dismissed, so presenter results that arrive afterwards reach no view. The presenter
 * reports outcomes through the AuthPresenter.View methods, which update progress and field errors
 * or close the dialog.
 */
package com.telvovan.henle.account.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.telvovan.henle.R;
import com.telvovan.henle.about.AboutActivity;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordDialog;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.nav.dagger.NavModule;

import static java.util.Objects.requireNonNull;

import javax.inject.Inject;

public class AuthDialog extends BaseDialog<AuthView> implements AuthPresenter.View, AuthView.Callback {

    @Inject protected EventBus eventBus;
    @Inject AuthPresenter presenter;

    private static final String OVERRIDE_FULLSCREEN = "OVERRIDE_FULLSCREEN";
    private static final String TRANSFER = "TRANSFER";
    private static final String EXPIRED = "EXPIRED";

    /**
     * Handles back presses while the dialog's lifecycle is active. For a transfer with an expired
     * account the press is swallowed and nothing happens; in every other case the whole host
     * activity is finished, not just the dialog.
     */
    private final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isForTransfer() && isExpired()) {
                return;
            }
            requireActivity().finish();
        }
    };

    public static BaseDialog<AuthView> show(FragmentActivity activity) {
        return show(activity, false);
    }

    /**
     * Setting OVERRIDE_FULLSCREEN to true makes useLargeDialogOnPhones return false. TRANSFER is
     * written as false, so the positive button goes through the plain sign-up path.
     */
    public static BaseDialog<AuthView> show(FragmentActivity activity, boolean overrideFullscreen) {
        AuthDialog dialog = new AuthDialog();

        Bundle args = new Bundle();
        args.putBoolean(TRANSFER, false);
        args.putBoolean(OVERRIDE_FULLSCREEN, overrideFullscreen);
        dialog.setArguments(args);

        return dialog.showDialog(activity);
    }

    /**
     * OVERRIDE_FULLSCREEN is left out, so transfer dialogs always use the large layout on phones.
     * EXPIRED decides whether the user can back out.
     */
    public static BaseDialog<AuthView> showForTransfer(FragmentActivity activity, boolean isExpired) {
        AuthDialog dialog = new AuthDialog();

        Bundle args = new Bundle();
        args.putBoolean(TRANSFER, true);
        args.putBoolean(EXPIRED, isExpired);
        dialog.setArguments(args);

        return dialog.showDialog(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onDialogShown uses presenter.
        NavModule.getComponent().inject(this);
        // Cancel is turned off only for an expired transfer; see isCancellable.
        setCancelable(isCancellable());
    }

    private boolean isForTransfer() {
        return requireArguments().getBoolean(TRANSFER, false);
    }

    private boolean isExpired() {
        return requireArguments().getBoolean(EXPIRED, false);
    }

    @Override
    protected void onDialogDismissed() {
        // Detaching first nulls the presenter's view, so a login or sign-up result still in flight
        // is dropped instead of touching a dismissed dialog.
        presenter.detachView();
        requireNonNull(getDialogView()).clearCallback();
    }

    @Override
    protected void onDialogShown() {
        presenter.attachView(this);
        requireNonNull(getDialogView()).setCallback(this);
    }

    @Override
    protected void onNegativeButtonClick() {
        // A result can arrive after the fragment is gone. Dismissing is skipped then, since
        // requireActivity would throw.
        if (isAdded()) {
            dismissDialog(requireActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // dialog is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onPositiveButtonClick() {
        // Old errors are cleared first so that only the messages from this attempt remain.
        requireNonNull(getDialogView()).clearErrors();
        // If the login page is showing, this logs in. Otherwise the TRANSFER argument picks
        // sign-up with transfer or plain sign-up.
        if (isLoginActive()) {
            presenter.performLogIn(requireNonNull(getDialogView()).getEmail(), requireNonNull(getDialogView()).getPassword());
        } else {
            if (isForTransfer()) {
                presenter.performSignUpAndTransfer(requireNonNull(getDialogView()).getEmail(), requireNonNull(getDialogView()).getPassword());
            } else {
                presenter.performSignUp(requireNonNull(getDialogView()).getEmail(), requireNonNull(getDialogView()).getPassword());
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return isForTransfer() ? context.getString(R.string.sign_up_title) : context.getString(R.string.login_title);
    }

    @Override
    public String getMessage(Context context) {
        return isForTransfer() ? getString(R.string.create_your_account_desc) : super.getMessage(context);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return isLoginActive() ? context.getString(R.string.log_in) : context.getString(R.string.sign_up);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        // An expired transfer gets null instead of a cancel label, matching the non-cancelable
        // dialog and the swallowed back press.
        return (isForTransfer() && isExpired()) ? null : context.getString(R.string.cancel_button);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        // True unless OVERRIDE_FULLSCREEN is present and true. For example, show(activity) stores
        // false and gets the large dialog, while show(activity, true) does not.
        return !requireArguments().containsKey(OVERRIDE_FULLSCREEN) || !requireArguments().getBoolean(OVERRIDE_FULLSCREEN, false);
    }

    @Override
    public AuthView createView(Context context) {
        AuthView view = new AuthView(requireActivity());
        // In transfer mode the view starts on the sign-up page.
        view.showForTransfer(isForTransfer());
        return view;
    }

    @Override
    public void onSuccess() {
        // Success closes the dialog through the same guarded dismiss path as the cancel button.
        onNegativeButtonClick();
    }

    @Override
    public void onFailure() {
        // requireContext throws IllegalStateException when the fragment is detached. That case is
        // swallowed so that a late failure report cannot crash.
        try {
            setCancelable(isCancellable());
            requireNonNull(getDialogView()).showProgress(false);
            requireNonNull(getDialogView()).showEmailError(requireContext().getString(R.string.unknown_error));
        } catch (IllegalStateException e) {
            // ignore
        }
    }

    private boolean isCancellable() {
        // False only when both flags hold: TRANSFER true with EXPIRED true gives false, and
        // TRANSFER false gives true whatever EXPIRED is.
        return !isForTransfer() || !isExpired();
    }

    @Override
    public void onConnectionFailed() {
        setCancelable(true);
        requireNonNull(getDialogView()).showProgress(false);
        requireNonNull(getDialogView()).showPasswordError(requireContext().getString(R.string.connection_failed));
    }

    @Override
    public void onInvalidLogin() {
        setCancelable(isCancellable());
        requireNonNull(getDialogView()).showProgress(false);
        requireNonNull(getDialogView()).showEmailError(requireContext().getString(R.string.invalid_login));
    }

    @Override
    public void showMemberAccountExpired() {
        ((BaseActivity) requireActivity()).showAccountTransferOptions();
        onNegativeButtonClick();
    }

    @Override
    public boolean isLoginActive() {
        return requireNonNull(getDialogView()).isLoginActive();
    }

    @Override
    public void emailError() {
        requireNonNull(getDialogView()).showEmailError(requireContext().getString(R.string.provide_valid_email));
    }

    @Override
    public void passwordError() {
        requireNonNull(getDialogView()).showPasswordError(requireContext().getString(R.string.password_too_short));
    }

    @Override
    public void showProgressBar(boolean show) {
        requireNonNull(getDialogView()).showProgress(show);
    }

    @Override
    public void onError(String message, Throwable throwable) {
        showError(message, throwable);
    }

    @Override
    public void onEmailTaken() {
        requireNonNull(getDialogView()).showProgress(false);
        requireNonNull(getDialogView()).showEmailError(requireContext().getString(R.string.email_already_taken));
    }

    @Override
    public void showConfirmationDialog(String email) {
        ConfirmationEmailDialog.show(requireActivity(), email);
    }

    @Override
    public void onResetPasswordClick() {
        ResetPasswordDialog.show(requireActivity());

        // On the large layout the auth dialog stays open under the reset-password dialog;
        // otherwise it is closed.
        if (!isLarge()) {
            onNegativeButtonClick();
        }
    }

    @Override
    public void onLoginVisible() {
        // Title and button text are updated here because the page switches without recreating the
        // dialog.
        setTitleText(getString(R.string.login_title));
        setPositiveButtonText(getString(R.string.log_in));
        Track.loginScreenAppeared();
    }

    @Override
    public void onSignupVisible() {
        setTitleText(getString(R.string.sign_up_title));
        setPositiveButtonText(getString(R.string.sign_up));
        Track.signUpScreenAppeared();
    }

    @Override
    public void onPrivacyPolicyClick() {
        AboutActivity.startPrivacyPolicy(requireActivity());
    }

    @Override
    public void onDoneClick() {
        // The keyboard Done action on the password field submits just like the positive button.
        onPositiveButtonClick();
    }
}
