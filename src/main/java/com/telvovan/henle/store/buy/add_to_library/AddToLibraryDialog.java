/*
 * Shows a dialog for spending credits on a buyable item, or for adding it straight to the library
 * when the user is an institution member. show() packs the sales unit, buyable and institution
 * flag into fragment arguments. onCreate resolves a BuyComponent, injects the fields, and hands
 * the sales unit and buyable to the presenter. The presenter is attached in onDialogShown and
 * detached in onDialogDismissed, and in between it calls back into initialise, showProgressBar,
 * onSuccess, onFailure and onConnectionFailed. For institution members the purchase starts in
 * onCreate without a confirmation step, and the nested View shows a secondary layout instead of
 * the credit breakdown.
 */
package com.telvovan.henle.store.buy.add_to_library;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.parse.store.PairSalesUnit;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.databinding.ViewAddToLibraryBinding;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.store.buy.dagger.BuyComponent;
import com.telvovan.henle.store.buy.dagger.BuyModule;
import com.telvovan.henle.store.buy.dagger.DaggerBuyComponent;

import java.util.Objects;

import javax.inject.Inject;

public class AddToLibraryDialog extends BaseDialog<AddToLibraryDialog.View> implements AddToLibraryPresenter.View {

    /**
     * Bundle keys written by show() and read back in onCreate and isInstitution().
     */
    private static final String SALES_UNIT = "salesUnit";
    private static final String BUYABLE = "buyable";
    private static final String INSTITUTION_MEMBER = "institution_member";

    /**
     * Null until component.inject runs in onCreate, so nothing may use these fields earlier.
     */
    @Inject EventBus eventBus;
    @Inject MVPLifeCycle mvpLifeCycle;
    @Inject AddToLibraryPresenter presenter;

    public AddToLibraryDialog() {
    }

    /**
     * Arguments go into the fragment Bundle rather than fields, so the values are still there when
     * Android re-creates the dialog.
     */
    public static BaseDialog<View> show(FragmentActivity context, Buyable buyable,
            SimplifiedSalesUnit salesUnit, boolean institutionMember) {
        AddToLibraryDialog dialog = new AddToLibraryDialog();
        Bundle args = new Bundle();
        args.putSerializable(SALES_UNIT, salesUnit);
        args.putSerializable(BUYABLE, buyable);
        args.putSerializable(INSTITUTION_MEMBER, institutionMember);
        dialog.setArguments(args);
        dialog.showDialog(context);
        return dialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Buyable buyable = (Buyable) requireArguments().getSerializable(BUYABLE);
        // The component is looked up under a key derived from the buyable, so dialogs for the same
        // buyable share the component registered for it.
        BuyComponent component = (BuyComponent) ComponentsManager.get().getBaseComponent(BuyModule.getKey(buyable));
        // A parent bundle bought from a work variant's screen has no component of its own yet.
        if (component == null) component = DaggerBuyComponent.builder()
                .applicationComponent(ComponentsManager.get().getAppComponent())
                .buyModule(new BuyModule(buyable)).build();
        component.inject(this);
        SimplifiedSalesUnit salesUnit = (SimplifiedSalesUnit) requireArguments().getSerializable(SALES_UNIT);
        presenter.initialise(salesUnit, buyable);
        // The view is attached only later, in onDialogShown, so any presenter callback that fires
        // before then finds no view and is dropped.
        if (isInstitution()) {
            presenter.purchase();
        }
    }

    private boolean isInstitution() {
        return requireArguments().getBoolean(INSTITUTION_MEMBER);
    }

    /**
     * Detaching also makes the presenter record that the purchase screen was dismissed.
     */
    @Override protected void onDialogDismissed() {
        presenter.detachView();
    }

    @Override protected void onDialogShown() {
        presenter.attachView(this);
    }

    @Override protected void onNegativeButtonClick() {
        dismissDialog(requireActivity());
    }

    @Override protected void onPositiveButtonClick() {
        presenter.purchase();
    }

    @Override public String getTitle(Context context) {
        // An institution member's dialog has no confirmation step, so null is returned instead of
        // a title. The two button getters below do the same.
        if (isInstitution()) return null;
        return context.getString(R.string.add_to_library_title);
    }

    @Override public String getPositiveButtonText(Context context) {
        if (isInstitution()) return null;
        return context.getString(R.string.add_to_library_button);
    }

    @Override public String getNegativeButtonText(Context context) {
        if (isInstitution()) return null;
        return context.getString(R.string.cancel_button);
    }

    @Override public boolean useLargeDialogOnPhones() {
        return false;
    }

    @Override public View createView(Context context) {
        return new View(requireActivity(), isInstitution());
    }

    /**
     * Cancellation is turned off on every call, even when show is false. Only onFailure and
     * onConnectionFailed turn it back on, while onSuccess dismisses the dialog instead.
     */
    @Override public void showProgressBar(boolean show) {
        Objects.requireNonNull(getDialogView()).showProgress(show);
        setCancelable(false);
    }

    @Override public void onSuccess(boolean isInstitution, SimplifiedSalesUnit salesUnit) {
        // Posted before the context check, so listeners still hear of the purchase even if the
        // fragment has lost its context.
        eventBus.post(new NotifySalesUnitPurchased(salesUnit));

        if (getContext() == null) return;
        int messageRes = isInstitution ? R.string.add_to_library_added_to_library : R.string.add_to_library_purchase_complete;
        String message = getString(messageRes);
        // Anchored to the activity's content view, so the indefinite snackbar stays visible after
        // dismiss() below closes the dialog. Its action opens the library screen.
        Snackbar.make(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.add_to_library_open_library, v -> {
                    NavActivity.start(R.id.menu_library, v.getContext());
                })
                .setActionTextColor(getResources().getColor(R.color.colorHenleBlue))
                .show();

        // Runs after the event is posted, and mutates the same salesUnit instance that was passed
        // in.
        if (salesUnit instanceof PairSalesUnit) {
            salesUnit.setDisplayPrice(0);
        }
        dismiss();
    }

    @Override public void onFailure() {
        // Both failure paths show the same generic message. They differ only in how the presenter
        // classifies the error.
        setCancelable(true);
        onError(getString(R.string.unknown_error), null);
    }

    @Override public void onConnectionFailed() {
        setCancelable(true);
        onError(getString(R.string.unknown_error), null);
    }

    @Override public void initialise(double cost, double currentBalance, double balanceAfterPurchase, Buyable buyable) {
        // The int casts truncate toward zero, so 12.7 credits shows as 12. A balance of 5 with a
        // cost of 8 gives an after-purchase value of -3, since nothing clamps it.
        String costText = requireContext().getString(R.string.x_credits, (int) cost);
        String balanceText = requireContext().getString(R.string.x_credits, (int) currentBalance);
        String afterPurchaseText = requireContext().getString(R.string.x_credits, (int) balanceAfterPurchase);
        Objects.requireNonNull(getDialogView()).creditCost.setText(costText);
        Objects.requireNonNull(getDialogView()).creditCurrent.setText(balanceText);
        Objects.requireNonNull(getDialogView()).creditAfter.setText(afterPurchaseText);
        setPositiveButtonText(requireContext().getString(R.string.add_to_library_button, (int) cost));
        Objects.requireNonNull(getDialogView()).boxLayout.update(false, buyable);
        Objects.requireNonNull(getDialogView()).composer.setText(buyable.getComposers());
        Objects.requireNonNull(getDialogView()).scoreTitle.setText(buyable.getDisplayTitle(requireContext()));
    }

    @Override public void onError(String errorMessage, Throwable throwable) {
        if (errorMessage == null || errorMessage.length() == 0) {
            errorMessage = throwable.getMessage();
        }
        Snackbar.make(requireActivity().findViewById(android.R.id.content), Objects.requireNonNull(errorMessage), Snackbar.LENGTH_INDEFINITE).show();
    }

    /**
     * Inflates the binding into itself and keeps direct references to the widgets the dialog fills
     * in. mainView holds the credit breakdown and secondaryView the institution layout.
     */
    public static class View extends FrameLayout {

        private final TextView creditCost;
        private final TextView creditCurrent;
        private final TextView creditAfter;
        private final TextView composer;
        private final TextView scoreTitle;
        private final BuyableCard boxLayout;
        private final ProgressBar progressIndicator;
        private final ConstraintLayout mainView;
        private final FrameLayout secondaryView;

        public View(Context context, boolean isInstitution) {
            super(context);
            ViewAddToLibraryBinding binding = ViewAddToLibraryBinding.inflate(LayoutInflater.from(context), this, true);
            creditCost = binding.tvCreditCost;
            creditCurrent = binding.tvCreditCurrent;
            creditAfter = binding.tvCreditAfter;
            composer = binding.tvComposer;
            scoreTitle = binding.tvScoreTitle;
            boxLayout = binding.llBuyableButton.getRoot();
            progressIndicator = binding.pbProgressIndicator;
            mainView = binding.mainView;
            secondaryView = binding.secondaryView;
            init(isInstitution);
        }

        /**
         * Exactly one of the two layouts is visible, chosen once at construction.
         */
        private void init(boolean isInstitution) {
            if (isInstitution) {
                mainView.setVisibility(GONE);
                secondaryView.setVisibility(VISIBLE);
            } else {
                mainView.setVisibility(VISIBLE);
                secondaryView.setVisibility(GONE);
            }
        }

        /**
         * Only the indicator's visibility changes, and both layouts stay as set in init.
         */
        public void showProgress(boolean show) {
            progressIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
