/*
 * Shows a non-cancelable dialog for an expired account with three exits: transfer to an existing
 * account, transfer to a new account, or sign out. The two transfer buttons open child dialogs
 * obtained in onCreate. Their completion callbacks are attached and detached around the visible
 * lifecycle, and when either child finishes, this dialog dismisses itself and reports the choice
 * to an optional outer callback. Sign-out goes through the injected presenter, which holds this
 * fragment as its view between onViewCreated and onDestroyView; onLogOut dismisses the dialog and
 * forwards to the outer callback.
 */
package com.telvovan.henle.accountexpiry;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovan.henle.R;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.nav.datatransfer.UserDataTransferFragment;
import com.telvovan.henle.nav.signup.QuickSignUpFragment;

import java.io.Serializable;

import javax.inject.Inject;

public class AccountExpiredFragment extends BaseDialogFragment implements AccountExpiredPresenter.View {

    /**
     * Returns the fragment already registered under the class-name tag, or a new one. Only a new
     * instance is marked non-cancelable; an existing one keeps its own setting.
     */
    public static AccountExpiredFragment get(AppCompatActivity activity) {
        AccountExpiredFragment userDataTransferFragment =
                (AccountExpiredFragment) activity.getSupportFragmentManager().findFragmentByTag(AccountExpiredFragment.class.getSimpleName());

        if (userDataTransferFragment == null) {
            userDataTransferFragment = new AccountExpiredFragment();
            userDataTransferFragment.setCancelable(false);
        }
        return userDataTransferFragment;
    }

    @Inject
    AccountExpiredPresenter presenter;
    @BindView(R.id.pb_progress_indicator)
    ProgressBar progressBar;

    private UserDataTransferFragment userDataTransferFragment;
    private QuickSignUpFragment quickSignUpFragment;
    private AccountExpiredDialogCallback callback;

    /**
     * Does nothing when a fragment with this tag is already in the manager, so repeated calls
     * cannot stack two dialogs. Otherwise it shows the dialog under the same tag that get looks
     * up.
     */
    public void show(AppCompatActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        AccountExpiredFragment fragment = (AccountExpiredFragment) activity.getSupportFragmentManager().findFragmentByTag(AccountExpiredFragment.class.getSimpleName());
        if (fragment != null) {
            return;
        }
        show(ft, AccountExpiredFragment.class.getSimpleName());
    }

    /**
     * The callback may stay null; every use checks for null first.
     */
    public void setCallback(AccountExpiredDialogCallback stepDialogCallback) {
        this.callback = stepDialogCallback;
    }

    @Override
    public void clearCallback() {
        this.callback = null;
    }

    @OnClick(R.id.btn_transfer_existing_account)
    public void transferExistingAccount() {
        // Relies on onCreate having set the child fragments; clicks can only arrive once the view
        // exists, which is after onCreate.
        userDataTransferFragment.show((AppCompatActivity) getActivity());
    }

    @OnClick(R.id.btn_transfer_new_account)
    public void transferNewAccount() {
        quickSignUpFragment.show((AppCompatActivity) getActivity());
    }

    @OnClick(R.id.btn_sign_out)
    public void signOut() {
        presenter.doLogout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which calls presenter.attachView.
        ComponentsManager.get().getAppComponent().inject(this);
        userDataTransferFragment = UserDataTransferFragment.get((AppCompatActivity) getActivity(), true);
        quickSignUpFragment = QuickSignUpFragment.get((AppCompatActivity) getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 27 and lower, child callbacks live from onResume to onPause. On newer versions
        // they live from onStart to onStop, so only one pair of hooks is active.
        if (isAndroidVersionLessThan27()) {
            removeCallbacks();
        }
    }

    private boolean isAndroidVersionLessThan27() {
        // True for API 27 (O_MR1) and below, not only below 27.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1;
    }

    private void removeCallbacks() {
        userDataTransferFragment.clearCallback();
        quickSignUpFragment.clearCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAndroidVersionLessThan27()) {
            setCallbacks();
        }
    }

    private void setCallbacks() {
        // Each child callback dismisses this dialog before forwarding, so the outer callback runs
        // after the dismissal is requested. A cancelled child leaves this dialog open.
        userDataTransferFragment.setCallback(new BasicCallback() {
            @Override
            public void onDone(BaseDialogFragment fragment) {
                dismiss();
                if (callback != null) {
                    callback.onTransferExistingAccount();
                }
            }

            @Override
            public void onCancel(BaseDialogFragment fragment) { }
        });
        quickSignUpFragment.setCallback(new BasicCallback() {
            @Override
            public void onDone(BaseDialogFragment fragment) {
                dismiss();
                if (callback != null) {
                    callback.onTransferNewAccount();
                }
            }

            @Override
            public void onCancel(BaseDialogFragment fragment) { }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!isAndroidVersionLessThan27()) {
            setCallbacks();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(!isAndroidVersionLessThan27()) {
            removeCallbacks();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before attachView so that progressBar is set before the presenter can
        // call showProgress.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated, so the presenter holds this view only while its
        // layout exists.
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_expired, container, false);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLogOut() {
        // Dismisses first, then notifies the outer callback if one is set.
        dismiss();
        if (callback != null) {
            callback.onSignOut();
        }
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Outer listener that is told which of the three exits the user completed.
     */
    public interface AccountExpiredDialogCallback extends Serializable {
        void onTransferExistingAccount();

        void onTransferNewAccount();

        void onSignOut();
    }
}
