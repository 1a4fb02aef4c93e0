/*
 * Modal dialog shown when the device limit is reached. It lists the signed-in devices, states the
 * limit, and offers Continue or signing in with another account. The presenter is injected in
 * onCreate, attached when the dialog is shown and detached when it is dismissed. While attached,
 * the presenter drives the list, the limit message, the progress bar and whether Continue is
 * enabled. The same presenter serves as the row adapter's callback, so log-out taps go straight to
 * it.
 */
package com.telvovan.henle.store.devices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.databinding.ViewDevicesListBinding;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class DevicesListDialog extends BaseDialog<DevicesListDialog.DeviceListView>
        implements DevicesListPresenter.View {

    @Inject
    DevicesListPresenter presenter;

    public static DevicesListDialog show(FragmentActivity fragmentActivity) {
        // the limit is checked twice on login (directly and after the transfer check): one dialog
        Object shown = fragmentActivity.getSupportFragmentManager().findFragmentByTag("DevicesListDialog");
        if (shown != null) return (DevicesListDialog) shown;
        DevicesListDialog sampleSelectionDialog = new DevicesListDialog();
        sampleSelectionDialog.show(fragmentActivity.getSupportFragmentManager(), "DevicesListDialog");
        return sampleSelectionDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the presenter that createView and the show and dismiss callbacks use.
        NavModule.getComponent().inject(this);
        setCancelable(false); // only Continue (under the limit) or another account closes it
    }

    @Override
    protected void onDialogDismissed() {
        // Pairs with attachView in onDialogShown, so the presenter is attached only while the
        // dialog is showing.
        this.presenter.detachView();
    }

    @Override
    protected void onDialogShown() {
        this.presenter.attachView(this);
        // Disables Continue; after this, the button's state is changed only through
        // enableContinueButton.
        this.getPositiveButton().setEnabled(false);
    }

    @Override
    protected void onNegativeButtonClick() {
        // Signs out of the current account. On success the presenter calls gotoLogin.
        presenter.logOut();
    }

    @Override
    protected void onPositiveButtonClick() {
        // The presenter posts a ContinueEvent; this handler does not dismiss the dialog itself.
        presenter.onContinue();
    }

    @NonNull
    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.device_limit_reached);
    }

    @NonNull
    @Override
    public String getPositiveButtonText(Context ctx) {
        return ctx.getString(R.string.button_continue);
    }

    @NonNull
    @Override
    public String getNegativeButtonText(Context ctx) {
        return ctx.getString(R.string.sign_in_different_account);
    }

    @NonNull
    @Override
    public DeviceListView createView(Context ctx) {
        // Passes the presenter as the adapter callback, so row log-out taps reach onSignOut
        // without going through the dialog.
        return new DeviceListView(ctx, presenter);
    }

    @Override
    public void enableContinueButton(boolean enabled) {
        getPositiveButton().setEnabled(enabled);
    }

    @Override
    public void showList(List<UserSettings.Device> devices) {
        // requireNonNull fails at once with a NullPointerException if the dialog view does not
        // exist yet.
        Objects.requireNonNull(getDialogView()).devicesAdapter.setItems(devices);
        getDialogView().devices.requestLayout(); // a fixed-size list does not re-measure for new rows
    }

    @Override
    public void showDeviceLimitMessage(int limit) {
        // The limit is inserted as text into the localized message's placeholder.
        Objects.requireNonNull(getDialogView()).subTitle.setText(getString(R.string.device_limit_reached_message, String.valueOf(limit)));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void gotoLogin() {
        // Opens the auth dialog first, then closes this one.
        AuthDialog.show(requireActivity());
        dismiss();
    }

    @Override
    public void showProgress(boolean showProgress) {
        Objects.requireNonNull(getDialogView()).showProgress(showProgress);
    }

    @Override
    public void onError(String message, Throwable throwable) {
        showError(message, throwable);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }

    /**
     * Content view holding the device list with dividers, the subtitle and the progress indicator.
     * It creates its own adapter with the given callback before inflating its views.
     */
    public static class DeviceListView extends FrameLayout {
        private final DevicesAdapter devicesAdapter;
        private RecyclerView devices;
        private TextView subTitle;
        private ProgressBar progressIndicator;

        public DeviceListView(@NonNull Context context, DevicesAdapter.Callback callback) {
            super(context);
            devicesAdapter = new DevicesAdapter(callback);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflates with attachToParent true, so the binding's root is added to this
            // FrameLayout.
            ViewDevicesListBinding binding = ViewDevicesListBinding.inflate(inflater, this, true);
            devices = binding.rvDevices;
            subTitle = binding.tvDialogSubTitle;
            progressIndicator = binding.pbProgressIndicator;
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            this.devices.addItemDecoration(dividerItemDecoration);
            this.devices.setAdapter(devicesAdapter);
        }

        public void showProgress(boolean showProgress) {
            // Uses GONE rather than INVISIBLE, so the hidden indicator takes up no space.
            progressIndicator.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }
}
