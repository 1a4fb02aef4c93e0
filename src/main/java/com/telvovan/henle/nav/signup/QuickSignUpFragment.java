/*
 * A variant of the sign-up dialog with its own layout, which sends the form to the presenter's
 * sign-up-and-transfer request instead of the plain sign-up. get reuses the dialog registered
 * under its tag, or creates a new one that cannot be cancelled. show does nothing if a dialog is
 * already registered. On success the dialog dismisses itself and notifies the callback.
 */
package com.telvovan.henle.nav.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvovan.henle.R;
import com.telvovan.henle.nav.dagger.NavModule;

public class QuickSignUpFragment extends SignUpFragment implements SignUpPresenter.View {
    public static QuickSignUpFragment get(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        QuickSignUpFragment dialog =
                (QuickSignUpFragment) manager.findFragmentByTag("QuickSignUpFragment");

        if (dialog == null) {
            dialog = new QuickSignUpFragment();
            // Only a newly created dialog is made non-cancelable; a dialog found under the tag
            // keeps whatever setting it already has.
            dialog.setCancelable(false);
        }
        return dialog;
    }

    @Override public void show(AppCompatActivity activity) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        QuickSignUpFragment existing = (QuickSignUpFragment) (activity.getSupportFragmentManager()
                .findFragmentByTag("QuickSignUpFragment"));
        // If a dialog is already registered under the tag, nothing is shown.
        if (existing != null) {
            return;
        }

        show(transaction, "QuickSignUpFragment");
    }

    /**
     * SignUpFragment.onCreate has already injected through the same component using its
     * SignUpFragment overload; this call uses the overload the compiler picks for
     * QuickSignUpFragment.
     */
    @Override public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        NavModule.getComponent().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_quick_sign_up, container, false);
    }

    @Override public void performSignUp(String email, String password) {
        presenter.performSignUpAndTransfer(email, password);
    }

    /**
     * Overrides the base success path, so this dialog skips both the activity's SignupCallback and
     * the confirmation email dialog.
     */
    @Override public void onSuccess(String email) {
        dismiss();
        if (callback != null) {
            callback.onDone(QuickSignUpFragment.this);
        }
    }
}
