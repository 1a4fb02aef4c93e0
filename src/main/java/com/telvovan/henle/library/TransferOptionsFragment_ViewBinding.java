/*
 * Finds the transfer purchase and remove buttons in a source view and routes their clicks to
 * TransferOptionsFragment.purchase and delete. unbind releases both buttons.
 */
package com.telvovan.henle.library;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class TransferOptionsFragment_ViewBinding implements Unbinder {
    private TransferOptionsFragment target;

    private View purchaseButton;
    private View removeButton;

    public TransferOptionsFragment_ViewBinding(final TransferOptionsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The quoted text names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.button_transferred_item_purchase, "method 'purchase'");
        purchaseButton = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so purchase is not triggered twice
        // by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.purchase();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_transferred_item_remove, "method 'delete'");
        removeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first has already set target to null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        purchaseButton.setOnClickListener(null);
        purchaseButton = null;

        removeButton.setOnClickListener(null);
        removeButton = null;
    }
}
