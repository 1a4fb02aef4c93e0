/*
 * Shows the onboarding offer of free sample sales units and passes the user's choice to
 * OnboardingPresenter, which answers through the View callbacks. How the dialog opens depends on
 * its size: a large dialog is added as a fragment over the activity content with a back-stack
 * entry, any other as a normal dialog. Every closing path (cancel, the positive button, the
 * presenter's dismiss, errors and a finished purchase) goes through onNegativeButtonClick, which
 * undoes whichever way show() used. The presenter is attached and the row listener set when the
 * dialog is shown, and both are released when it is dismissed.
 */
package com.telvovan.henle.store.onboarding;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OnboardingDialog extends BaseDialog<OnboardingView> implements OnboardingPresenter.View,
        OnboardingView.OnItemClickListener {

    @Inject
    OnboardingPresenter presenter;

    public OnboardingDialog() {
        // The presenter field is filled here in the constructor, so it is set before any lifecycle
        // callback can use it.
        NavModule.getComponent().inject(this);
    }

    public static OnboardingDialog show(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        OnboardingDialog dialog = new OnboardingDialog();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A large dialog goes straight into the activity's content container with a back-stack
        // entry named after the dialog, so back removes it like any other fragment.
        if (dialog.isLarge()) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, dialog).addToBackStack("OnboardingDialog")
                    .setReorderingAllowed(true).commit();
        } else {
            dialog.show(transaction, "OnboardingDialog");
        }
        return dialog;
    }

    @Override
    public void purchaseComplete() {
        // The dialog closes first; the snackbar is then shown on the host activity's own view,
        // which needs the host to be a BaseActivity.
        onNegativeButtonClick();
        Snackbar.make(((BaseActivity) requireActivity()).getView(), R.string.add_to_library_purchase_complete,
                Snackbar.LENGTH_LONG)
                .setAction(R.string.add_to_library_open_library, view -> NavActivity.start(R.id.menu_library,
                        view.getContext()))
                .setActionTextColor(getResources().getColor(R.color.colorHenleBlue))
                .show();
    }

    @Override
    public void showFreeSamples(List<OnboardingSalesUnit> list) {
        Objects.requireNonNull(getDialogView()).update(list);
    }

    @Override
    public void onItemClick(OnboardingSalesUnit unit) {
        Track.viewPurchaseSalesUnitScreenOnboarding();
        presenter.buy(unit);
    }

    @Override
    public void onError(String msg, Throwable e) {
        // The error is shown before the dialog closes, so any load or purchase failure ends the
        // onboarding flow.
        showError(msg, e);
        onNegativeButtonClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the login check again on every resume, so a user who signed in while away finds the
        // dialog closed on return.
        presenter.verify();
    }

    @Override
    public void dismiss() {
        // Sends the presenter's dismiss and any outside dismiss through the same close logic;
        // onNegativeButtonClick calls super.dismiss, so this does not loop back here.
        onNegativeButtonClick();
    }

    @Override
    protected void onDialogDismissed() {
        presenter.detachView();
        // Clearing the listener stops row taps from reaching a detached presenter.
        Objects.requireNonNull(getDialogView()).setOnItemClickListener(null);
    }

    @Override
    protected void onDialogShown() {
        Objects.requireNonNull(getDialogView()).setOnItemClickListener(this);
        // Attaching starts fetchFreeSamples, so the list loads each time the dialog is shown;
        // verify then closes it at once if the user is not anonymous.
        presenter.attachView(this);
        presenter.verify();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.free_sample_score);
    }

    @Override
    protected void onNegativeButtonClick() {
        if (isLarge()) {
            // Mirrors show(): a large dialog is a plain fragment, so it is removed by a
            // transaction, and state loss is allowed so closing after onSaveInstanceState does not
            // throw.
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.remove(this).commitAllowingStateLoss();
        } else {
            // dismiss throws IllegalStateException once the activity state has been saved, and in
            // that case the state-loss variant still closes the dialog.
            try {
                super.dismiss();
            } catch (IllegalStateException e) {
                super.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onPositiveButtonClick() {
        onNegativeButtonClick();
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public OnboardingView createView(Context context) {
        return new OnboardingView(requireActivity());
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return true;
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return null;
    }
}
