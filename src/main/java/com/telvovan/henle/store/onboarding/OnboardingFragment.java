/*
 * Shows a dialog that cannot be cancelled, listing free samples, and leaves loading, verification
 * and purchase to an injected OnboardingPresenter. The content view is an OnboardingLayout. Once
 * it is bound, the presenter is attached, item taps are routed to presenter.buy and free samples
 * are fetched, coming back through showFreeSamples. The dialog closes itself when the presenter
 * reports purchaseComplete or onError.
 */
package com.telvovan.henle.store.onboarding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.List;

import javax.inject.Inject;

/**
 * Onboarding dialog offering free samples
 */
public class OnboardingFragment extends BaseDialogFragment implements OnboardingPresenter.View, OnboardingLayout.OnItemClickListener {

    @Inject OnboardingPresenter presenter;
    @BindView(R.id.ol_onboarding) OnboardingLayout onboardingLayout;

    public static void show(AppCompatActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        OnboardingFragment existingFragment = (OnboardingFragment) activity.getSupportFragmentManager().findFragmentByTag("OnboardingFragment");
        if (existingFragment != null) {
            ft.remove(existingFragment);
        }

        OnboardingFragment dialog = new OnboardingFragment();
        dialog.show(ft, "OnboardingFragment");
    }

    public OnboardingFragment() {
        // Injection runs in the constructor, so the presenter exists before any lifecycle
        // callback. This includes an instance the system recreates through this no-argument
        // constructor.
        NavModule.getComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed only with the fragment itself, after onDestroyView has
        // already detached the view.
        presenter.destroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return OnboardingLayout.inflate(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The view is attached and the click listener set before fetchFreeSamples, so results
        // delivered at once have a view and a layout to fill.
        presenter.attachView(this);
        onboardingLayout.setOnItemClickListener(this);

        presenter.fetchFreeSamples();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so verification repeats whenever the
        // dialog comes back to the foreground.
        presenter.verify();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void purchaseComplete() {
        dismiss();
        // The snackbar goes on the host activity's view because this dialog has just been
        // dismissed. The cast assumes the host is a BaseActivity.
        Snackbar.make(((BaseActivity) getActivity()).getView(),
                R.string.add_to_library_purchase_complete, Snackbar.LENGTH_LONG)
                .setAction(R.string.add_to_library_open_library, v -> NavActivity.start(1, v.getContext()))
                .setActionTextColor(getResources().getColor(R.color.colorHenleBlue)).show();
    }

    @Override
    public void onError(String errorTitle, Throwable e) {
        // Neither the title nor the throwable is shown; the dialog simply closes.
        dismiss();
    }

    @Override
    public void showFreeSamples(List<OnboardingSalesUnit> freeSamples) {
        onboardingLayout.update(freeSamples);
    }

    @Override
    public void onItemClick(OnboardingSalesUnit salesUnit) {
        Track.viewPurchaseSalesUnitScreenOnboarding();
        presenter.buy(salesUnit);
    }

}
