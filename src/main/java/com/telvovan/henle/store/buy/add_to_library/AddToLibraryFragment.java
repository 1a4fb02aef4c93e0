/*
 * Shows a dialog for adding a sales unit to the user's library. It displays the cost, the current
 * balance and the balance afterwards as credits, or, for institution members, starts the purchase
 * at once and shows a secondary view. show() replaces any earlier dialog and passes the buyable,
 * the sales unit and the membership flag as arguments. onCreate injects dependencies from the
 * component picked by the activity's key and reads those arguments back. onViewCreated binds the
 * views, attaches the presenter and fills the layout. The presenter reports through
 * showProgressBar, onSuccess, onFailure or onConnectionFailed, and success ends with a snackbar, a
 * NotifySalesUnitPurchased event and dismissal.
 */
package com.telvovan.henle.store.buy.add_to_library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.parse.store.PairSalesUnit;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.store.buy.KeyProvider;
import com.telvovan.henle.store.buy.dagger.BuyComponent;

import java.util.Objects;

import javax.inject.Inject;

public class AddToLibraryFragment extends BaseDialogFragment implements AddToLibraryPresenter.View {

	/*
	 * Constants
	 */
	private static final String SALES_UNIT = "salesUnit";
	/**
	 * These keys are shared by show(), which writes the arguments, and onCreate(), which reads
	 * them back.
	 */
	private static final String BUYABLE = "buyable";
	private static final String INSTITUTION_MEMBER = "institution_member";

	/*
	 * Controls
	 */
	@BindView(R.id.tv_credit_cost)
	TextView creditCost;
	@BindView(R.id.tv_credit_current)
	TextView creditCurrent;
	@BindView(R.id.tv_credit_after)
	TextView creditAfter;
	@BindView(R.id.tv_composer)
	TextView composer;
	@BindView(R.id.tv_score_title)
	TextView scoreTitle;
	@BindView(R.id.ll_buyable_button)
	BuyableCard boxLayout;
	@BindView(R.id.pb_progress_indicator)
	ProgressBar progressIndicator;
	@BindView(R.id.btn_action)
	Button actionButton;
	@BindView(R.id.main_view)
	View mainView;
	@BindView(R.id.secondary_view)
	View secondaryView;

	/*
	 * Injected Properties
	 */
	@Inject
	AddToLibraryPresenter presenter;
	@Inject
	EventBus eventBus;
	@Inject
	MVPLifeCycle mvpLifeCycle;

	/*
	 * Properties
	 */
	private SimplifiedSalesUnit salesUnit;
	private Buyable buyable;
	private boolean isInstitutionMember;

	/**
	 * Any dialog already shown under the same tag is removed in the same transaction that shows
	 * the new one, so a repeated call replaces the dialog rather than stacking a second copy.
	 */
	public static void show(AppCompatActivity activity, Buyable buyable, SimplifiedSalesUnit salesUnit, boolean isInstitutionMember) {
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		AddToLibraryFragment prev = (AddToLibraryFragment) activity.getSupportFragmentManager().findFragmentByTag("AddToLibraryFragment");
		if (prev != null) {
			fragmentTransaction.remove(prev);
		}
		AddToLibraryFragment addToLibraryFragment = new AddToLibraryFragment();
		Bundle args = new Bundle();
		args.putSerializable(SALES_UNIT, salesUnit);
		args.putSerializable(BUYABLE, buyable);
		args.putSerializable(INSTITUTION_MEMBER, isInstitutionMember);
		addToLibraryFragment.setArguments(args);
		addToLibraryFragment.show(fragmentTransaction, "AddToLibraryFragment");
	}

	/**
	 * This runs from the cancel button through the view binding. The presenter is told to cancel
	 * before the dialog is dismissed.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.btn_cancel)
	public void cancel() {
		presenter.cancelSubscription();
		dismiss();
	}

	/**
	 * This runs from the action button. The result does not come back here but through the View
	 * callbacks further down.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.btn_action)
	public void buy() {
		presenter.purchaseSalesUnit(salesUnit);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hosting activity must implement KeyProvider, or this cast throws ClassCastException.
		// Its key selects the BuyComponent, and injection must finish before the presenter is used
		// below.
		String key = ((KeyProvider) getActivity()).getKey();
		BuyComponent component = (BuyComponent) ComponentsManager.get().getBaseComponent(key);
		component.inject(this);

		salesUnit = (SimplifiedSalesUnit) getArguments().getSerializable(SALES_UNIT);
		buyable = (Buyable) getArguments().getSerializable(BUYABLE);
		isInstitutionMember = getArguments().getBoolean(INSTITUTION_MEMBER);

		// Institution members skip the confirmation step: the purchase starts here, before any
		// view exists. The presenter is only attached to this view later, in onViewCreated.
		if (isInstitutionMember) {
			presenter.purchaseSalesUnit(salesUnit);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_add_to_library, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come first, because every bound field is null until this call and the
		// visibility switch and initLayout both use them.
		ButterKnife.bind(this, view);

		if (isInstitutionMember) {
			mainView.setVisibility(View.GONE);
			secondaryView.setVisibility(View.VISIBLE);
		} else {
			mainView.setVisibility(View.VISIBLE);
			secondaryView.setVisibility(View.GONE);
		}

		// The presenter is attached before initLayout, which reads the cost and balances from it.
		mvpLifeCycle.onAttachView(presenter, this);

		initLayout();
	}

	/**
	 * The cost appears twice, in the cost line and in the button label. The balance after purchase
	 * comes from the presenter rather than being computed here. buyable must be non-null by now.
	 */
	private void initLayout() {
		creditCost.setText(context.getString(R.string.x_credits, presenter.getCost(salesUnit)));
		creditCurrent.setText(context.getString(R.string.x_credits, presenter.getBalance()));
		creditAfter.setText(context.getString(R.string.x_credits, presenter.getBalanceAfter(salesUnit)));
		actionButton.setText(context.getString(R.string.add_to_library_button, presenter.getCost(salesUnit)));

		boxLayout.update(false, buyable);
		composer.setText(buyable.getComposers());
		scoreTitle.setText(buyable.getDisplayTitle(context));
	}

	/**
	 * Making the dialog non-cancellable blocks back-press and outside-tap dismissal while the
	 * purchase runs. onFailure and onConnectionFailed make it cancellable again.
	 */
	@Override
	public void showProgressBar() {
		progressIndicator.setVisibility(View.VISIBLE);
		setCancelable(false);
	}

	@Override
	public void onSuccess(boolean addedToLibrary) {
		// addedToLibrary only chooses the message. The snackbar is attached to the activity's
		// view, so it stays visible after this dialog is dismissed below, and LENGTH_INDEFINITE
		// keeps it there until the user acts on it or it is replaced.
		String success = getString(addedToLibrary ? R.string.add_to_library_added_to_library : R.string.add_to_library_purchase_complete);
		Snackbar.make(
				((BaseActivity) Objects.requireNonNull(getActivity())).getView(),
				success,
				Snackbar.LENGTH_INDEFINITE
		).setAction(
				R.string.add_to_library_open_library,
				v -> NavActivity.start(1, v.getContext())
		).setActionTextColor(
				getResources().getColor(R.color.colorHenleBlue)
		).show();

		// Only a PairSalesUnit has its display price set to 0. This happens before the event is
		// posted, so receivers of NotifySalesUnitPurchased see the updated price.
		if (salesUnit instanceof PairSalesUnit) {
			salesUnit.setDisplayPrice(0);
		}

		eventBus.post(new NotifySalesUnitPurchased(salesUnit));
		dismiss();
	}

	@Override
	public void onFailure() {
		setCancelable(true);
		progressIndicator.setVisibility(View.INVISIBLE);
		showError(getString(R.string.unknown_error), null);
	}

	/**
	 * This is handled exactly like onFailure: the dialog becomes cancellable again, the progress
	 * bar is hidden and the same generic unknown-error message is shown.
	 */
	@Override
	public void onConnectionFailed() {
		setCancelable(true);
		progressIndicator.setVisibility(View.INVISIBLE);
		showError(getString(R.string.unknown_error), null);
	}

}
