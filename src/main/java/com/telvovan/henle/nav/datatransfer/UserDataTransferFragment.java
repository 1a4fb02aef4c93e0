/*
 * Shows a non-cancelable dialog where the user types an email address, which is passed with a
 * log-out flag to UserDataTransferPresenter.transferData. The presenter answers through the View
 * callbacks. showProgressBar locks the dialog, onFailure and onConnectionFailed unlock it and put
 * a message under the email field, and onSuccess notifies the callback, closes the dialog and
 * shows a toast. The log-out flag travels in the arguments set by get. The typed address and the
 * progress bar's visibility are saved in onSaveInstanceState and restored in onViewCreated.
 */
package com.telvovan.henle.nav.datatransfer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.nav.dagger.NavComponent;

import javax.inject.Inject;

public class UserDataTransferFragment extends BaseDialogFragment implements UserDataTransferPresenter.View {

    private static final String EMAIL = "email";
    private static final String INDICATOR_VISIBILITY = "indicator_visibility";
    /**
     * Argument key for the log-out flag, written by get and read back in onCreate.
     */
    public static final String LOG_USER_OUT = "log_user_out";

    @BindView(R.id.pb_progress_indicator) ProgressBar progressIndicator;
    @BindView(R.id.et_email) EditText emailTextField;
    @BindView(R.id.til_email) TextInputLayout emailWrapper;

    @Inject UserDataTransferPresenter presenter;

    private boolean logUserOut;

    /**
     * Reuses the fragment already registered under the class's simple name, or makes a new
     * non-cancelable one, and in both cases replaces its arguments with a bundle that holds only
     * the log-out flag.
     */
    public static UserDataTransferFragment get(AppCompatActivity activity, boolean logUserOut) {
        UserDataTransferFragment fragment = (UserDataTransferFragment) activity.getSupportFragmentManager().findFragmentByTag(UserDataTransferFragment.class.getSimpleName());

        if (fragment == null) {
            fragment = new UserDataTransferFragment();
            fragment.setCancelable(false);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(LOG_USER_OUT, logUserOut);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The dialog is added under the class's simple name only when no fragment with that tag
     * exists, so calling this while the dialog is showing adds nothing.
     */
    public void show(AppCompatActivity activity) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        UserDataTransferFragment fragment = (UserDataTransferFragment) activity.getSupportFragmentManager().findFragmentByTag(UserDataTransferFragment.class.getSimpleName());
        if (fragment != null) {
            return;
        }
        show(fragmentTransaction, UserDataTransferFragment.class.getSimpleName());
    }

    @OnClick (R.id.btn_cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick (R.id.btn_action)
    public void initiateTransfer() {
        // Only an empty field is rejected here, and silently; any other text goes to the presenter
        // after the previous error is cleared, and a bad address comes back through emailError.
        String email = getValue(emailWrapper);
        if (email.length() == 0) {
            return;
        }
        emailWrapper.setError(null);
        emailWrapper.setErrorEnabled(false);
        presenter.transferData(email, logUserOut);
    }

    @OnEditorAction (R.id.et_email)
    public boolean keyboardAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {    //virtual keyboard action button pressed
            initiateTransfer();
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs after initiateTransfer.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavComponent) ComponentsManager.get().getBaseComponent(NavComponent.KEY)).inject(this);
        // Assumes the fragment was built through get, which always sets the arguments bundle this
        // reads.
        logUserOut = getArguments().getBoolean(LOG_USER_OUT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_data_transfer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is retained across configuration changes, so the same presenter and
        // logUserOut survive while only the view is rebuilt and reattached.
        setRetainInstance(true);
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // After recreation, the typed address and the progress bar state come back from the bundle
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            emailTextField.setText(savedInstanceState.getString(EMAIL));
            progressIndicator.setVisibility(savedInstanceState.getInt(INDICATOR_VISIBILITY));
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // Clearing the dismiss message of a retained dialog keeps the teardown during view
            // destruction from reporting a dismissal back to the fragment.
            dialog.setDismissMessage(null);
        }
        // Detached before super, so results that arrive while the view is gone do not touch views
        // that are being released.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EMAIL, getValue(emailWrapper));
        // The raw visibility int (VISIBLE or INVISIBLE here) is stored and later passed straight
        // back to setVisibility.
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

    private String getValue(TextInputLayout wrapper) {
        // Falls back to an empty string when the layout has no EditText, which initiateTransfer
        // treats as nothing to send.
        return wrapper.getEditText() == null ? "" : wrapper.getEditText().getText().toString();
    }

    @Override
    public void showProgressBar() {
        progressIndicator.setVisibility(View.VISIBLE);
        // The dialog stays locked while the request runs; onFailure and onConnectionFailed unlock
        // it, and onSuccess dismisses it instead.
        setCancelable(false);
    }

    @Override
    public void onSuccess() {
        // When a callback is set, it is told first and receives this fragment; then the dialog is
        // dismissed and a long toast confirms the send.
        if (callback != null) {
            callback.onDone(this);
        }
        dismiss();
        Toast.makeText(context, R.string.user_data_transfer_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        // The progress bar becomes INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        emailWrapper.setError(context.getString(R.string.unknown_error));
    }

    @Override
    public void onConnectionFailed() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        emailWrapper.setError(context.getString(R.string.connection_failed));
    }

    @Override
    public void emailError() {
        // Unlike the failure callbacks, this leaves cancelability and the progress bar unchanged.
        emailWrapper.setError(context.getString(R.string.provide_valid_email));
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed only when the fragment is, not on view recreation, which
        // matches the retained instance.
        presenter.destroy();
        super.onDestroy();
    }
}
