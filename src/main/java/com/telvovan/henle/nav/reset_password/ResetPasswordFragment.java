/*
 * Dialog fragment that collects an email address and asks ResetPasswordPresenter to send a
 * password reset. Views are bound with ButterKnife in onViewCreated, after which the fragment
 * attaches itself to the presenter and receives its callbacks until onDestroyView detaches it.
 * While a request runs, the progress indicator is visible and the dialog cannot be cancelled; each
 * failure callback hides the indicator, restores cancelling and shows a message on the email
 * field, while success shows a toast and dismisses. The typed email and the indicator's visibility
 * survive recreation through the saved state bundle.
 */
package com.telvovan.henle.nav.reset_password;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.nav.dagger.NavModule;

import javax.inject.Inject;

public class ResetPasswordFragment extends BaseDialogFragment implements ResetPasswordPresenter.View {
	@Inject ResetPasswordPresenter presenter;

	/**
	 * Bundle keys written in onSaveInstanceState and read back in onViewCreated.
	 */
	private static final String EMAIL = "email";
	private static final String INDICATOR_VISIBILITY = "indicator_visibility";

	@BindView(R.id.til_email) TextInputLayout emailWrapper;
	@BindView(R.id.et_email) EditText emailTextField;
	@BindView(R.id.pb_progress_indicator) ProgressBar progressIndicator;

	public static void show(final AppCompatActivity activity) {
		final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		// Any dialog still registered under this tag is removed in the same transaction that adds
		// the new one, so the tag does not end up on two dialogs.
		final Fragment previousFragment = activity.getSupportFragmentManager().findFragmentByTag(ResetPasswordFragment.class.getSimpleName());

		if (previousFragment != null) {
			ft.remove(previousFragment);
		}

		// show(FragmentTransaction, String) adds the fragment under that tag and commits the
		// transaction.
		new ResetPasswordFragment().show(ft, ResetPasswordFragment.class.getSimpleName());
	}

	@OnClick(R.id.btn_cancel)
	public void cancel() {
		this.dismiss();
	}

	@OnClick(R.id.btn_action)
	public void performReset() {
		performResetPassword();
	}

	@OnEditorAction(R.id.et_email)
	public boolean keyboardAction(final int actionId) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			performResetPassword();
		}

		// Returning false leaves the action unconsumed, so the keyboard's default handling for it
		// still runs.
		return false;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection happens here, before onViewCreated hands this fragment to the presenter.
		NavModule.getComponent().inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_reset_password, container, false);
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ButterKnife.bind(this, view);

		presenter.attachView(this);

		if(savedInstanceState != null) {
			emailTextField.setText(savedInstanceState.getString(EMAIL));
			// The saved int is one of the View visibility constants written by
			// onSaveInstanceState.
			progressIndicator.setVisibility(savedInstanceState.getInt(INDICATOR_VISIBILITY));
		}
	}

	@Override
	public void onDestroyView() {
		// Late results of a pending request no longer reach this fragment's views.
		presenter.detachView();
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();

		final Dialog dialog = getDialog();

		if(dialog != null) {
			dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			// A null background removes the window's default frame, leaving only what the layout
			// draws.
			dialog.getWindow().setBackgroundDrawable(null);
			// Keeps the soft keyboard open whenever the dialog is shown, ready for typing the
			// email.
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString(EMAIL, getValue(emailWrapper));
		outState.putInt(INDICATOR_VISIBILITY, progressIndicator.getVisibility());
	}

	private String getValue(final TextInputLayout inputLayout) {
		// With no EditText inside the wrapper an empty string is returned instead of throwing.
		if(inputLayout.getEditText() == null) {
			return "";
		}

		return inputLayout.getEditText().getText().toString();
	}

	private void performResetPassword() {
		// Clears the message left from the previous attempt before the presenter decides on a new
		// one.
		emailWrapper.setError(null);
		emailWrapper.setErrorEnabled(false);

		final String username = getValue(emailWrapper);
		presenter.performResetPassword(username);
	}

	@Override
	public void onSuccess() {
		// The toast uses the application context, since this dialog is dismissed right after.
		Toast.makeText(getActivity().getApplicationContext(), context.getString(R.string.reset_password_success), Toast.LENGTH_LONG).show();

		this.dismiss();
	}

	@Override
	public void onFailure() {
		setCancelable(true);
		// INVISIBLE rather than GONE keeps the indicator's space in the layout, so the dialog does
		// not change size.
		progressIndicator.setVisibility(View.INVISIBLE);
		emailWrapper.setError(context.getString(R.string.unknown_error));
	}

	@Override
	public void emailError() {
		// Only sets the message: this is reached before any request starts, so the indicator and
		// cancel state are left as they are.
		emailWrapper.setError(context.getString(R.string.provide_valid_email));
	}

	@Override
	public void showProgressBar() {
		progressIndicator.setVisibility(View.VISIBLE);
		// Blocks back-press and outside-touch dismissal until onSuccess or one of the failure
		// callbacks ends the request.
		setCancelable(false);
	}

	@Override
	public void onConnectionFailed() {
		setCancelable(true);
		progressIndicator.setVisibility(View.INVISIBLE);
		emailWrapper.setError(context.getString(R.string.connection_failed));
	}

	@Override
	public void onEmailNotFound() {
		setCancelable(true);
		progressIndicator.setVisibility(View.INVISIBLE);
		emailWrapper.setError(context.getString(R.string.reset_password_failure));
	}
}
