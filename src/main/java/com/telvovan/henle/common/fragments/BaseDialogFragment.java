/*
 * Base for plain DialogFragments. EventBus and Context are injected from the app component when
 * the fragment is constructed. The dialog opens a title-less window sized by getStartingWidth. A
 * serializable BasicCallback is kept across recreation in the saved-instance Bundle.
 */
package com.telvovan.henle.common.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;

import java.io.Serializable;

import javax.inject.Inject;

public class BaseDialogFragment extends DialogFragment {
    /**
     * Bundle key under which the callback is saved and restored.
     */
    public static final String BASIC_CALLBACK = "basic_callback";
    protected BasicCallback callback;

    @Inject
    protected EventBus eventBus;

    @Inject
    protected Context context;

    /**
     * Injecting in the constructor sets the fields before any lifecycle method runs.
     */
    public BaseDialogFragment() {
        ComponentsManager.get().getAppComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the window, so the layout is applied after it; the height always
        // wraps the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(getStartingWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before content is set, and content is set only after
        // onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is written only when a callback existed, so if it is absent the callback stays
        // as set through setCallback, or null.
        if (savedInstanceState != null && savedInstanceState.containsKey(BASIC_CALLBACK)) {
            callback = (BasicCallback) savedInstanceState.getSerializable(BASIC_CALLBACK);
        }
    }

    public void setCallback(BasicCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (callback != null) {
            // Storing the callback here relies on BasicCallback extending Serializable.
            outState.putSerializable(BASIC_CALLBACK, callback);
        }
    }

    /**
     * The toast uses the injected context, so it does not depend on the fragment being attached.
     */
    protected void showError(String message, Throwable throwable) {
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity()).onError(message, throwable);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public void onError(String message, Throwable throwable) {
        showError(message, throwable);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Subclasses override this to change the window width applied in onStart.
     */
    protected int getStartingWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Serializable so it can be kept in saved state. Each method receives the dialog that is
     * reporting.
     */
    public interface BasicCallback extends Serializable {
        void onDone(BaseDialogFragment dialog);

        void onCancel(BaseDialogFragment dialog);
    }
}
