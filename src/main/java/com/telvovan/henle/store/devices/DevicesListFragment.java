/*
 * Shows a dialog that cannot be cancelled, listing the user's devices with a continue button and a
 * sign-in link, and passes every decision to an injected DevicesListPresenter. Injection and the
 * adapter are set up in onCreate. Views are bound and the presenter attached in onViewCreated, and
 * the presenter is detached in onDestroyView. The presenter drives the screen through
 * enableContinueButton, showList and showDeviceLimitMessage, and can close it through dismiss, so
 * these calls are only valid while the view is attached.
 */
package com.telvovan.henle.store.devices;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.nav.login.LogInFragment;

import java.util.List;

import javax.inject.Inject;

public class DevicesListFragment extends BaseDialogFragment implements DevicesListPresenter.View {
    @BindView(R.id.rv_devices)
    RecyclerView devices;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.tv_dialog_sub_title)
    TextView subTitle;

    private DevicesAdapter devicesAdapter;

    @Inject
    DevicesListPresenter presenter;
    @Inject
    EventBus eventBus;

    /**
     * Any dialog already registered under the same tag is removed in the same transaction that
     * adds the new one, so repeated calls leave one instance. The returned fragment is the new
     * one.
     */
    public static DevicesListFragment show(AppCompatActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        DevicesListFragment existingFragment = (DevicesListFragment) activity.getSupportFragmentManager().findFragmentByTag("DevicesListFragment");
        if (existingFragment != null) {
            ft.remove(existingFragment);
        }
        DevicesListFragment dialog = new DevicesListFragment();

        dialog.show(ft, "DevicesListFragment");

        return dialog;
    }

    @OnClick(R.id.btn_continue)
    void onContinue() {
        presenter.onContinue();
    }

    @OnClick(R.id.tv_sign_in)
    void onSignIn() {
        // The cast assumes the host activity is an AppCompatActivity. This dialog is not dismissed
        // here.
        LogInFragment.show((AppCompatActivity) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the adapter is built, because DevicesAdapter takes the
        // injected presenter as its sign-out callback.
        NavModule.getComponent().inject(this);
        devicesAdapter = new DevicesAdapter(presenter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_devices_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before attachView so that devices, btnContinue and subTitle are
        // already set if the presenter calls back at once.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        DividerItemDecoration itemDecor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        devices.addItemDecoration(itemDecor);
        devices.setAdapter(devicesAdapter);
    }

    @Override
    public void onDestroyView() {
        // Detaching before the superclass tears the view down keeps the presenter from reaching
        // views that are being released.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // WRAP_CONTENT on both axes sizes the window to the layout rather than to the default
            // dialog width. setCancelable(false) stops the back key and outside taps from closing
            // the dialog.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void enableContinueButton(boolean enable) {
        btnContinue.setEnabled(enable);
    }

    @Override
    public void showList(List<UserSettings.Device> devices) {
        devicesAdapter.setItems(devices);
    }

    @Override
    public void showDeviceLimitMessage(int deviceLimit) {
        // The limit goes into the format string as text. For example, a limit of 3 fills the
        // placeholder with "3".
        subTitle.setText(getString(R.string.device_limit_reached_message, String.valueOf(deviceLimit)));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
