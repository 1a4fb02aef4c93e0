/*
 * Shows and dismisses a BaseDialog in one of two ways, chosen by isLarge(). A large dialog is
 * added as a fragment over android.R.id.content with its own back-stack entry; any other dialog is
 * shown as an ordinary dialog. The dialog's simple class name is both the back-stack name and the
 * fragment tag, so dismissal finds it by that name. The isAdded check skips dialogs that are not
 * attached.
 */
package com.telvovan.henle.common.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DialogDisplay<D extends BaseDialog<V>, V extends View> {
    public void show(D dialog, FragmentActivity context) {
        final String name = dialog.getClass().getSimpleName();
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (dialog.isLarge()) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, dialog)
                    .addToBackStack(name)
                    .setReorderingAllowed(true)
                    .commit();
        } else {
            dialog.show(fragmentManager, name);
        }
    }

    public void dismiss(D dialog, FragmentActivity context) {
        if (dialog.isLarge()) {
            // Popping the entry reverses the add, so the dialog and its back-stack entry go together.
            context.getSupportFragmentManager().popBackStack(dialog.getClass().getSimpleName(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
