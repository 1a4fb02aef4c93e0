/*
 * Binds the auth screen layout to typed fields for fourteen child views plus the ConstraintLayout
 * root. inflate loads R.layout.layout_auth, adds it to the parent only when asked, and passes the
 * root to bind. bind looks the views up by ID in a fixed order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException. So a binding that is returned has
 * every field non-null, and callers can only obtain one through inflate or bind because the
 * constructor is private.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;

public final class LayoutAuthBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LinearLayoutCompat layoutHaveAccount;

  @NonNull
  public final ConstraintLayout layoutSignupActive;

  @NonNull
  public final LinearLayoutCompat layoutSignupButton;

  @NonNull
  public final ViewSwitcher layoutSwitcher;

  @NonNull
  public final ProgressBar pbProgressIndicator;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatButton tvForgottenPassword;

  @NonNull
  public final AppCompatTextView tvLogInEnd;

  @NonNull
  public final AppCompatButton tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSignUpEnd;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the NonNull
   * markers hold for all fourteen fields.
   */
  private LayoutAuthBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPassword, @NonNull LinearLayoutCompat layoutHaveAccount,
      @NonNull ConstraintLayout layoutSignupActive,
      @NonNull LinearLayoutCompat layoutSignupButton, @NonNull ViewSwitcher layoutSwitcher,
      @NonNull ProgressBar pbProgressIndicator, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPassword, @NonNull AppCompatTextView tvDisclaimer,
      @NonNull AppCompatButton tvForgottenPassword, @NonNull AppCompatTextView tvLogInEnd,
      @NonNull AppCompatButton tvPrivacyPolicy, @NonNull AppCompatTextView tvSignUpEnd) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.layoutHaveAccount = layoutHaveAccount;
    this.layoutSignupActive = layoutSignupActive;
    this.layoutSignupButton = layoutSignupButton;
    this.layoutSwitcher = layoutSwitcher;
    this.pbProgressIndicator = pbProgressIndicator;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvDisclaimer = tvDisclaimer;
    this.tvForgottenPassword = tvForgottenPassword;
    this.tvLogInEnd = tvLogInEnd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSignUpEnd = tvSignUpEnd;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root gets no layout params from a parent and is not attached,
   * so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attach is
    // always false here. Attaching separately below means bind receives the inflated root, which
    // an attaching inflate would not return, since it returns the parent.
    View root = inflater.inflate(R.layout.layout_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID that
    // failed, which the error message then reports.
    int id;
    missingId: {
      // Each step sets id, looks the view up under rootView and breaks out on null. For example,
      // if et_email is found but et_password is not, id equals R.id.et_password at the break, and
      // that name goes into the exception; later views are not checked.
      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layout_have_account;
      LinearLayoutCompat layoutHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveAccount == null) {
        break missingId;
      }

      id = R.id.layout_signup_active;
      ConstraintLayout layoutSignupActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupActive == null) {
        break missingId;
      }

      id = R.id.layout_signup_button;
      LinearLayoutCompat layoutSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupButton == null) {
        break missingId;
      }

      id = R.id.layout_switcher;
      ViewSwitcher layoutSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitcher == null) {
        break missingId;
      }

      id = R.id.pb_progress_indicator;
      ProgressBar pbProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressIndicator == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_forgotten_password;
      AppCompatButton tvForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgottenPassword == null) {
        break missingId;
      }

      id = R.id.tv_log_in_end;
      AppCompatTextView tvLogInEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLogInEnd == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatButton tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_end;
      AppCompatTextView tvSignUpEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpEnd == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutAuthBinding((ConstraintLayout) rootView, etEmail, etPassword,
          layoutHaveAccount, layoutSignupActive, layoutSignupButton, layoutSwitcher,
          pbProgressIndicator, tilEmail, tilPassword, tvDisclaimer, tvForgottenPassword, tvLogInEnd,
          tvPrivacyPolicy, tvSignUpEnd);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
