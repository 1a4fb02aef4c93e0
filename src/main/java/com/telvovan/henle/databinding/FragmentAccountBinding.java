/*
 * Binds the fragment_account layout: a ScrollView root holding sixteen required descendants,
 * namely eleven text views, a purchase button, a progress bar, an institution row, a Barrier and a
 * Guideline. Callers either inflate the layout or pass an existing root to bind. bind resolves
 * every view in the same order as the field list and throws on the first one that is absent, so a
 * binding never has some fields filled and others not. All references are final once built, so a
 * binding matches the tree it was bound against and must be rebuilt if that tree is replaced.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers with no content of their own, yet bind
   * still requires them, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as AppCompatTextView despite the btn prefix, so only TextView behaviour is available
   * through this field.
   */
  @NonNull
  public final AppCompatTextView btnLogoutDevice;

  @NonNull
  public final AppCompatButton btnPurchaseCredits;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final LinearLayoutCompat llUserInstitution;

  /**
   * Required like every other field; showing or hiding it is left to callers.
   */
  @NonNull
  public final ProgressBar pbLogOut;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAccountDelete;

  @NonNull
  public final AppCompatTextView tvChangeEmail;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvRequestAccountHistory;

  @NonNull
  public final AppCompatTextView tvTransferUserData;

  @NonNull
  public final AppCompatTextView tvUserCredits;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserInstitutionText;

  /**
   * Takes the root plus the sixteen views in field order; only bind calls it, and bind has already
   * checked that none is null.
   */
  private FragmentAccountBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btnLogoutDevice, @NonNull AppCompatButton btnPurchaseCredits,
      @NonNull Guideline guide, @NonNull LinearLayoutCompat llUserInstitution,
      @NonNull ProgressBar pbLogOut, @NonNull AppCompatTextView tvAbout,
      @NonNull AppCompatTextView tvAccountDelete, @NonNull AppCompatTextView tvChangeEmail,
      @NonNull AppCompatTextView tvChangePassword, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvRequestAccountHistory,
      @NonNull AppCompatTextView tvTransferUserData, @NonNull AppCompatTextView tvUserCredits,
      @NonNull AppCompatTextView tvUserEmail, @NonNull AppCompatTextView tvUserInstitutionText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLogoutDevice = btnLogoutDevice;
    this.btnPurchaseCredits = btnPurchaseCredits;
    this.guide = guide;
    this.llUserInstitution = llUserInstitution;
    this.pbLogOut = pbLogOut;
    this.tvAbout = tvAbout;
    this.tvAccountDelete = tvAccountDelete;
    this.tvChangeEmail = tvChangeEmail;
    this.tvChangePassword = tvChangePassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRequestAccountHistory = tvRequestAccountHistory;
    this.tvTransferUserData = tvTransferUserData;
    this.tvUserCredits = tvUserCredits;
    this.tvUserEmail = tvUserEmail;
    this.tvUserInstitutionText = tvUserInstitutionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout parameters are applied and the root
   * is not attached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false and added by hand only when asked, so parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last identifier tried; for example, if the first six lookups succeed and
    // tv_about is absent, the break happens with id equal to R.id.tv_about and the message ends
    // with id/tv_about.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Looked up as AppCompatTextView, so the layout must use a text view or a subclass of one
      // under this id; any other class fails with ClassCastException at this assignment.
      id = R.id.btn_logout_device;
      AppCompatTextView btnLogoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutDevice == null) {
        break missingId;
      }

      id = R.id.btn_purchase_credits;
      AppCompatButton btnPurchaseCredits = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseCredits == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ll_user_institution;
      LinearLayoutCompat llUserInstitution = ViewBindings.findChildViewById(rootView, id);
      if (llUserInstitution == null) {
        break missingId;
      }

      id = R.id.pb_log_out;
      ProgressBar pbLogOut = ViewBindings.findChildViewById(rootView, id);
      if (pbLogOut == null) {
        break missingId;
      }

      id = R.id.tv_about;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account_delete;
      AppCompatTextView tvAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDelete == null) {
        break missingId;
      }

      id = R.id.tv_change_email;
      AppCompatTextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      AppCompatTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_request_account_history;
      AppCompatTextView tvRequestAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAccountHistory == null) {
        break missingId;
      }

      id = R.id.tv_transfer_user_data;
      AppCompatTextView tvTransferUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferUserData == null) {
        break missingId;
      }

      id = R.id.tv_user_credits;
      AppCompatTextView tvUserCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCredits == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_institution_text;
      AppCompatTextView tvUserInstitutionText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInstitutionText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; many arguments share the
      // AppCompatTextView type, so a swap would still compile but would bind the wrong view to a
      // field.
      return new FragmentAccountBinding((ScrollView) rootView, barrier, btnLogoutDevice,
          btnPurchaseCredits, guide, llUserInstitution, pbLogOut, tvAbout, tvAccountDelete,
          tvChangeEmail, tvChangePassword, tvPrivacyPolicy, tvRequestAccountHistory,
          tvTransferUserData, tvUserCredits, tvUserEmail, tvUserInstitutionText);
    }
    // Reached only through a break; by then id names the first required view that
    // findChildViewById could not find below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
