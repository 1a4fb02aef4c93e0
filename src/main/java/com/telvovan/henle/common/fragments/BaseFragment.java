/*
 * Base fragment that takes its Context and EventBus from the app component in its constructor. It
 * reports errors as messages: a Snackbar on its view when one exists, otherwise a toast through
 * the injected context.
 */
package com.telvovan.henle.common.fragments;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;

import javax.inject.Inject;

public class BaseFragment extends Fragment implements PresenterView {
    @SuppressWarnings("unused")
    @Inject
    protected Context context;

    @Inject
    EventBus eventBus;

    public BaseFragment() {
        ComponentsManager.get().getAppComponent().inject(this);
    }

    @Override
    public void onError(String message, Throwable throwable) {
        // The stack trace is logged before the message is shown.
        throwable.printStackTrace();
        showMessage(message);
    }

    public void showMessage(final String message) {
        // Before the view is created, or after it is destroyed, there is nothing to anchor a
        // Snackbar, so a toast is used instead.
        if (getView() == null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    public EventBus eventBus() {
        return eventBus;
    }
}
