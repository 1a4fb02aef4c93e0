/*
 * A dialog offering two choices for a transferred library item. Buying posts an OpenStoreEvent and
 * removing posts a RemoveItemEvent, and either choice then closes the dialog. The variant travels
 * as a Serializable in the arguments bundle and is read back in onCreate, where the event bus is
 * also injected. The message and button texts come from string resources, and the dialog has no
 * custom view and an empty title.
 */
package com.telvovan.henle.library;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.common.services.EventBus;

import javax.inject.Inject;

public class TransferOptionsFragment extends BaseDialog {

    /**
     * This is the arguments key under which the serialized variant is stored.
     */
    private static final String VARIANT = "variant";

    @Inject
    EventBus eventBus;

    private LibraryWorkVariant workVariant;

    public static TransferOptionsFragment get(AppCompatActivity activity, LibraryWorkVariant variant) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // If a fragment is already registered under this tag, it is returned as is: the variant
        // passed here is not stored, and that fragment keeps the arguments it was created with.
        TransferOptionsFragment transferOptionsFragment = (TransferOptionsFragment) fragmentManager.findFragmentByTag("TransferOptionsFragment");
        if (transferOptionsFragment == null) {
            transferOptionsFragment = new TransferOptionsFragment();
            final Bundle args = new Bundle();
            args.putSerializable(VARIANT, variant);
            transferOptionsFragment.setArguments(args);
            transferOptionsFragment.setCancelable(true);
        }
        return transferOptionsFragment;
    }

    public void show(AppCompatActivity activity) {
        showDialog(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, so eventBus is set before either button can be clicked.
        ComponentsManager.get().getAppComponent().inject(this);

        // If the key is absent, workVariant stays null and the posted events carry null.
        if (getArguments() != null && getArguments().containsKey(VARIANT)) {
            workVariant = (LibraryWorkVariant) getArguments().getSerializable(VARIANT);
        }
    }

    @Override
    protected void onNegativeButtonClick() {
        // The request goes out over the bus rather than through a direct reference, and
        // LibraryPresenter picks it up through its RemoveItemEvent subscription.
        eventBus.post(new RemoveItemEvent(workVariant));
        dismissDialog(requireActivity());
    }

    @Override
    protected void onPositiveButtonClick() {
        // LibraryPresenter receives this through its OpenStoreEvent subscription and asks its view
        // to open the store.
        eventBus.post(new OpenStoreEvent(workVariant));
        dismissDialog(requireActivity());
    }

    @Override
    public String getMessage(Context context) {
        return context.getString(R.string.transferred_item_title);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return context.getString(R.string.button_transferred_item_purchase);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return context.getString(R.string.button_transferred_item_remove);
    }

    @Override
    public View createView(Context context) {
        return null;
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    protected void onDialogDismissed() {

    }

    @Override
    protected void onDialogShown() {

    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }


}
