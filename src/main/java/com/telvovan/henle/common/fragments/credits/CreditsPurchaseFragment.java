/*
 * Dialog that lists credit bundles horizontally, shows the user's current balance and lets them
 * buy the selected bundle. It forwards user actions to CreditsPurchasePresenter and implements the
 * presenter's View callbacks. Those callbacks fill the list, move the selection, show the balance
 * text and end either in a hand-off to the host's BuyCreditProvider or in a verification prompt.
 * The presenter is attached while the view exists and while the dialog is started, and it is
 * destroyed with the fragment. The host activity must implement BuyCreditProvider.
 */
package com.telvovan.henle.common.fragments.credits;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.ui.SpacingDecoration;
import com.telvovan.henle.common.ui.ThemeUtils;

import java.util.List;

import javax.inject.Inject;

public class CreditsPurchaseFragment extends BaseDialogFragment implements CreditsPurchasePresenter.View {

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv_credits)
    RecyclerView credits;

    @BindView(R.id.btn_buy)
    Button buy;

    @Inject
    CreditsPurchasePresenter presenter;

    private CreditPurchaseAdapter adapter;
    private BuyCreditProvider buyCreditProvider;

    /**
     * Injects the presenter during construction, so it is available before any lifecycle callback
     * runs.
     */
    public CreditsPurchaseFragment() {
        ComponentsManager.get().getAppComponent().inject(this);
    }

    public static void show(AppCompatActivity activity) {
        // Any fragment already under this tag is removed in the same transaction, so calling show
        // twice still leaves one dialog.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        CreditsPurchaseFragment cpf = (CreditsPurchaseFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CreditsPurchaseFragment");

        if (cpf != null) {
            ft.remove(cpf);
        }
        new CreditsPurchaseFragment().show(ft, "CreditsPurchaseFragment");
    }

    public static void dismiss(AppCompatActivity activity) {
        CreditsPurchaseFragment cpf = (CreditsPurchaseFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CreditsPurchaseFragment");

        // Does nothing when no dialog with the tag is present.
        if (cpf == null) {
            return;
        }
        cpf.dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement BuyCreditProvider; any other activity makes this cast throw
        // ClassCastException.
        buyCreditProvider = (BuyCreditProvider) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credits_purchase, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before the presenter is attached because its callbacks write to the
        // title and the list.
        ButterKnife.bind(this, view);

        // Attached before fetchLocalCredit so the presenter already has this view when it sends
        // the balance text.
        presenter.attachView(this);
        presenter.fetchLocalCredit(view.getContext());

        int keyLine = ThemeUtils.getDimensionPixelSize(getActivity(), R.attr.keyLine);
        SpacingDecoration spacingDecoration = new SpacingDecoration(0, keyLine, 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        credits.setLayoutManager(layoutManager);
        credits.addItemDecoration(spacingDecoration);

        // The adapter must exist before fetchCreditOptions runs, because the presenter pushes the
        // cached options into it through displayCreditOptions.
        adapter = new CreditPurchaseAdapter();
        adapter.setClickListener(new RecyclerItem.ClickListener<CreditPurchase>() {
            @Override
            public void onClick(CreditPurchase item) {
                // The position passed is the adapter's selection at the moment of the click. The
                // buy button is then rebound so that it buys the clicked item.
                presenter.selectItem(item, adapter.getSelectedPosition());
                setOnBuyClickListener(item);
            }

            @Override
            public void onLongClick(CreditPurchase item) {

            }
        });

        credits.setAdapter(adapter);
        presenter.fetchCreditOptions();

        // If loading left a selection in place, the buy button is wired to it; otherwise the
        // button stays unwired until the first click on an item.
        CreditPurchase selected = adapter.getSelectedItem();
        if (selected == null) {
            return;
        }

        setOnBuyClickListener(selected);
    }

    private void setOnBuyClickListener(final CreditPurchase item) {
        buy.setOnClickListener(v -> presenter.buy(item));
    }

    private void buttonText(CreditPurchase item) {
        buy.setText(getString(R.string.purchase_x_credits, item.getTitle()));
    }

    @Override
    public void toggleSelection(CreditPurchase item) {
        adapter.toggleSelection(item);
        buttonText(item);
    }

    @Override
    public CreditPurchase getItemAt(int position) {
        return adapter.getItem(position);
    }

    @Override
    public int totalCreditCount() {
        return adapter.getItemCount();
    }

    @Override
    public void buy(CreditPurchase creditPurchase) {
        // Tells the host to start the purchase and then closes this dialog.
        buyCreditProvider.onBuyProcessStart(creditPurchase);
        dismiss();
    }

    @Override
    public void requireVerification() {
        // Closes the dialog and shows an indefinite snackbar on the host's view that offers to
        // resend the confirmation email; the host must be a BaseActivity.
        dismiss();

        View.OnClickListener listener = view ->
                presenter.resendVerification();

        Snackbar.make(((BaseActivity) getActivity()).getView(), R.string.confirmation_email_sent, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.confirmation_email_resend, listener)
                .setActionTextColor(getResources().getColor(R.color.colorHenleBlue))
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached here as well, so the presenter drops this view together with its layout.
        presenter.detachView();
    }

    @Override
    public void displayCreditOptions(List<CreditPurchase> options) {
        adapter.setItems(options);
    }

    @Override
    public void showLocalCredit(CharSequence credits) {
        // SPANNABLE keeps the colour and font spans that fetchLocalCredit set on the text.
        title.setText(credits, TextView.BufferType.SPANNABLE);
    }
}
