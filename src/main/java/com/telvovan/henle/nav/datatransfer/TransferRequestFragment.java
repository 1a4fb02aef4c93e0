/*
 * Shows a confirmation dialog asking the user to accept or reject a data transfer tied to an email
 * address, and passes the choice to TransferRequestPresenter. The static show method replaces any
 * dialog already under the same tag. onCreate injects the presenter and restores the email after
 * recreation, and the presenter is attached only while the dialog is shown. Each button reveals
 * the progress bar before calling the presenter, and the presenter's callbacks hide it again and
 * then toast and dismiss, close the dialog, or show the error. Cancelling is reported as allowed
 * only while the institution membership is not expired.
 */
package com.telvovan.henle.nav.datatransfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.telvovan.henle.R;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.databinding.ViewProgressBinding;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.Objects;

import javax.inject.Inject;

public class TransferRequestFragment extends BaseDialog<TransferRequestFragment.View> implements TransferRequestPresenter.View {

    /**
     * Bundle key for the email. The field is set directly by show rather than through arguments,
     * so a recreated instance would start with a null email unless it is saved here.
     */
    private static final String EMAIL = "EMAIL";
    @Inject TransferRequestPresenter presenter;

    private String email;

    /**
     * Removing the earlier fragment in the same transaction that shows the new one keeps at most
     * one dialog under the "TransferRequestFragment" tag.
     */
    public static TransferRequestFragment show(String email, AppCompatActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        TransferRequestFragment fragment = (TransferRequestFragment) activity.getSupportFragmentManager().findFragmentByTag("TransferRequestFragment");
        if (fragment != null) {
            transaction.remove(fragment);
        }
        fragment = new TransferRequestFragment();
        fragment.email = email;
        fragment.show(transaction, "TransferRequestFragment");
        return fragment;
    }

    /**
     * Detaching here means presenter results that arrive after dismissal find an empty view and
     * are dropped.
     */
    @Override protected void onDialogDismissed() {
        presenter.detachView();
        presenter.destroy();
    }

    @Override protected void onDialogShown() {
        presenter.attachView(this);
    }

    @Override protected void onNegativeButtonClick() {
        // requireNonNull throws if the dialog's content view has not been created yet. The bar
        // stays visible until onSuccess, onRejectTransfer or onError hides it.
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.VISIBLE);
        presenter.rejectTransfer();
    }

    @Override protected void onPositiveButtonClick() {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.VISIBLE);
        presenter.acceptTransfer();
    }

    @Override public String getTitle(Context context) {
        return getString(R.string.user_data_transfer);
    }

    @Override public String getMessage(Context context) {
        // The email is inserted into the message's format string, so the user sees which address
        // the transfer concerns.
        return getString(R.string.user_data_transfer_accept_message, email);
    }

    @Override public String getPositiveButtonText(Context context) {
        return getString(R.string.accept_transfer);
    }

    @Override public String getNegativeButtonText(Context context) {
        return getString(R.string.reject);
    }

    @Override public boolean useLargeDialogOnPhones() {
        return false;
    }

    @Override public View createView(Context context) {
        return new View(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NavModule.getComponent().inject(this);

        // On first creation there is no saved state, and the email set by show is kept as is.
        if (savedInstanceState != null) {
            email = savedInstanceState.getString(EMAIL);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EMAIL, email);
    }

    @Override public void onSuccess() {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.GONE);
        Toast.makeText(getActivity(), R.string.data_transfer_accepted, Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * Asks the presenter on every call, so the answer follows the current membership state rather
     * than a value fixed at creation.
     */
    @Override public boolean isCancelable() {
        return !presenter.isUserExpired();
    }

    /**
     * Unlike onSuccess, rejection closes the dialog without a toast.
     */
    @Override public void onRejectTransfer() {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.GONE);
        dismissDialog(requireActivity());
    }

    /**
     * Hides the progress bar first so the dialog returns to its idle state before the error is
     * shown.
     */
    @Override public void onError(String message, Throwable e) {
        Objects.requireNonNull(getDialogView()).progressIndicator.setVisibility(View.GONE);
        showError(message, e);
    }

    /**
     * Content view holding only the progress bar inflated from the shared progress layout.
     */
    public static class View extends FrameLayout {

        private final ProgressBar progressIndicator;

        public View(Context context) {
            super(context);
            progressIndicator = ViewProgressBinding.inflate(LayoutInflater.from(context), this, true).pbProgressIndicator;
        }
    }

}
