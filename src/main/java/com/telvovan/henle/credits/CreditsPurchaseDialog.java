/*
 * A dialog in which the user picks a credit package and starts a purchase, acting as the view side
 * of CreditsPurchasePresenter. The presenter is injected at construction, attached when the dialog
 * is shown and detached when it is dismissed. While attached it pushes credit text and options
 * into the CreditPurchaseView, and the positive button hands the selected option back to it.
 */
package com.telvovan.henle.credits;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.common.services.credits.CreditPurchase;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class CreditsPurchaseDialog extends BaseDialog<CreditPurchaseView> implements CreditsPurchasePresenter.View {

    @Inject
    CreditsPurchasePresenter presenter;

    /**
     * Injection happens in the constructor, so presenter is set before any lifecycle callback uses
     * it.
     */
    public CreditsPurchaseDialog() {
        ComponentsManager.get().getAppComponent().inject(this);
    }

    @NonNull
    public static CreditsPurchaseDialog show(FragmentActivity activity) {
        return (CreditsPurchaseDialog) new CreditsPurchaseDialog().showDialog(activity);
    }

    @Override
    protected void onDialogDismissed() {
        this.presenter.detachView();
    }

    /**
     * Attaching before fetching lets the results of both fetches reach this view.
     */
    @Override
    protected void onDialogShown() {
        this.presenter.attachView(this);
        this.presenter.fetchLocalCredit(requireContext());
        this.presenter.fetchCreditOptions();
    }

    @NonNull
    @Override
    public String getPositiveButtonText(Context context) {
        return context.getString(R.string.purchase_credits);
    }

    @Nullable
    @Override
    public String getNegativeButtonText(Context context) {
        return null;
    }

    @Nullable
    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    protected void onNegativeButtonClick() {
        this.dismissDialog(requireActivity());
    }

    /**
     * The selected item may be null when nothing is selected; the presenter receives it as is.
     */
    @Override
    protected void onPositiveButtonClick() {
        this.presenter.buy(Objects.requireNonNull(getDialogView()).getSelectedItem());
    }

    /**
     * Builds the view from the hosting activity rather than the passed context.
     */
    @Override
    public CreditPurchaseView createView(Context context) {
        return new CreditPurchaseView(requireActivity());
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }

    @Override
    public void buy(CreditPurchase selectedItem) {
        this.presenter.onBuyProcessStart(selectedItem);
        this.dismiss();
    }

    /**
     * Closes the dialog and shows an indefinite snackbar on the activity's content view, whose
     * action asks the presenter to resend the verification email.
     */
    @Override
    public void requireVerification() {
        this.dismiss();
        View.OnClickListener myOnClickListener = v -> presenter.resendVerification();

        Snackbar.make(requireActivity().findViewById(android.R.id.content), R.string.confirmation_email_sent, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.confirmation_email_resend, myOnClickListener)
                .setActionTextColor(getResources().getColor(R.color.colorHenleBlue))
                .show();
    }

    /**
     * This and the view callbacks below throw NullPointerException if the dialog view does not
     * exist yet or any more.
     */
    @Override
    public void toggleSelection(int pos) {
        Objects.requireNonNull(getDialogView()).toggleSelection(pos);
    }

    @Override
    public int getSelectedPosition() {
        return Objects.requireNonNull(getDialogView()).getSelectedItemPos();
    }

    @Override
    public void displayCreditOptions(List<CreditPurchase> creditOptions) {
        Objects.requireNonNull(getDialogView()).displayCreditOptions(creditOptions);
    }

    @Override
    public void showLocalCredit(CharSequence text) {
        Objects.requireNonNull(getDialogView()).showLocalCredit(text);
    }

    @Override
    public void onError(String msg, Throwable error) {
        showError(msg, error);
    }
}
