/*
 * Shows a dialog with the address a confirmation email was sent to, and lets the user close it or
 * ask for the email to be sent again. show replaces any dialog already registered under the tag
 * and passes the address through a static field, which onViewCreated writes into the text view.
 * Taps on the resend link go to the presenter, which answers through the View callbacks. Those
 * callbacks toggle the progress bar and cancelability, and report errors in a Snackbar on the
 * activity's view.
 */
package com.telvovan.henle.nav.signup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.nav.dagger.NavComponent;

import javax.inject.Inject;

public class ConfirmationEmailFragment extends BaseDialogFragment implements ConfirmationEmailPresenter.View {

    /**
     * Written by show before the dialog is shown and read in onViewCreated; because it is static,
     * it holds only the address from the latest call to show.
     */
    private static String email;

    @Inject MVPLifeCycle mvpLifeCycle;
    @Inject ConfirmationEmailPresenter presenter;
    @BindView(R.id.tv_email) TextView emailTextView;
    @BindView(R.id.pb_progress_indicator) ProgressBar progressIndicator;

    public static void show(AppCompatActivity activity, String email) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // Any dialog already under the tag is removed in the same transaction that adds the new
        // one, so only the new instance stays registered under that tag.
        ConfirmationEmailFragment existing = (ConfirmationEmailFragment) activity
                .getSupportFragmentManager().findFragmentByTag("ConfirmationEmailFragment");
        if (existing != null) {
            transaction.remove(existing);
        }

        ConfirmationEmailFragment fragment = new ConfirmationEmailFragment();
        ConfirmationEmailFragment.email = email;
        fragment.show(transaction, "ConfirmationEmailFragment");
    }

    @OnClick(R.id.btn_ok) public void cancel() {
        dismiss();
    }

    @OnClick(R.id.tv_resend) public void resendEmail() {
        presenter.resendEmail();
    }

    /**
     * Injection runs here, before onViewCreated, because that method needs both mvpLifeCycle and
     * presenter to be set.
     */
    @Override public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ((NavComponent) ComponentsManager.get().getBaseComponent(NavComponent.KEY)).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_confirmation_email, container, false);
    }

    @Override public void onViewCreated(View rootView, Bundle savedState) {
        super.onViewCreated(rootView, savedState);
        ButterKnife.bind(this, rootView);
        // The views are bound first so that the presenter can call back into bound views once it
        // is attached.
        mvpLifeCycle.onAttachView(presenter, this);

        emailTextView.setText(email);
    }

    @Override public void onStart() {
        super.onStart();

        // The window is sized to its content and its background drawable is removed, so only the
        // inflated layout determines what the dialog looks like.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(null);
        }
    }

    /**
     * Success only restores cancelability and hides the progress bar; the dialog stays open until
     * the user taps OK or cancels it.
     */
    @Override public void onSuccess() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
    }

    @Override public void onFailure() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        // The Snackbar goes on the view returned by the hosting activity, which must be a
        // BaseActivity or the cast throws ClassCastException.
        Snackbar.make(((BaseActivity) getActivity()).getView(), R.string.unknown_error,
                Snackbar.LENGTH_LONG).show();
    }

    @Override public void onConnectionFailed() {
        setCancelable(true);
        progressIndicator.setVisibility(View.INVISIBLE);
        Snackbar.make(((BaseActivity) getActivity()).getView(), R.string.connection_failed,
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * While a request runs the dialog cannot be cancelled, so back presses and outside taps do not
     * close it; every result callback makes it cancelable again.
     */
    @Override public void showProgressBar() {
        progressIndicator.setVisibility(View.VISIBLE);
        setCancelable(false);
    }
}
