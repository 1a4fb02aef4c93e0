/*
 * Binds the recycler_item_library_work_variant layout, whose root is a LibraryWorkVariantLayout,
 * to twelve child references. Eleven of them are plain views: buttons, image views, action
 * containers, a progress bar, text views and a ViewSwitcher. The twelfth, ll_library_item, is an
 * included row wrapped in a nested RecyclerItemSearchBuyableBinding. inflate creates the tree and
 * always ends in bind. bind resolves every child in a fixed order, stops at the first one missing,
 * and throws a NullPointerException naming it, so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantLayout;

public final class RecyclerItemLibraryWorkVariantBinding implements ViewBinding {
  @NonNull
  private final LibraryWorkVariantLayout rootView;

  @NonNull
  public final AppCompatButton btnLibraryUpdate;

  /**
   * Although the name starts with iv, the field is typed as a LinearLayoutCompat. The layout
   * element with this ID must therefore be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat ivLibraryExtraActions;

  @NonNull
  public final AppCompatImageView ivLibraryInfo;

  @NonNull
  public final LinearLayoutCompat ivLibraryPrimaryActions;

  @NonNull
  public final AppCompatImageView ivLibraryRemove;

  @NonNull
  public final AppCompatImageView ivLibraryReorder;

  /**
   * Holds a nested binding rather than a view. Its root and children are reached through this
   * object's own fields.
   */
  @NonNull
  public final RecyclerItemSearchBuyableBinding llLibraryItem;

  @NonNull
  public final LinearLayoutCompat llScoreUpgradeInfo;

  @NonNull
  public final ProgressBar pbDownloadProgressBar;

  @NonNull
  public final AppCompatTextView tvLibraryInfo;

  @NonNull
  public final AppCompatTextView tvLibraryUpdateText;

  /**
   * A ViewSwitcher holds child views and shows one at a time.
   */
  @NonNull
  public final ViewSwitcher vsActions;

  private RecyclerItemLibraryWorkVariantBinding(@NonNull LibraryWorkVariantLayout rootView,
      @NonNull AppCompatButton btnLibraryUpdate,
      @NonNull LinearLayoutCompat ivLibraryExtraActions, @NonNull AppCompatImageView ivLibraryInfo,
      @NonNull LinearLayoutCompat ivLibraryPrimaryActions,
      @NonNull AppCompatImageView ivLibraryRemove, @NonNull AppCompatImageView ivLibraryReorder,
      @NonNull RecyclerItemSearchBuyableBinding llLibraryItem,
      @NonNull LinearLayoutCompat llScoreUpgradeInfo, @NonNull ProgressBar pbDownloadProgressBar,
      @NonNull AppCompatTextView tvLibraryInfo, @NonNull AppCompatTextView tvLibraryUpdateText,
      @NonNull ViewSwitcher vsActions) {
    this.rootView = rootView;
    this.btnLibraryUpdate = btnLibraryUpdate;
    this.ivLibraryExtraActions = ivLibraryExtraActions;
    this.ivLibraryInfo = ivLibraryInfo;
    this.ivLibraryPrimaryActions = ivLibraryPrimaryActions;
    this.ivLibraryRemove = ivLibraryRemove;
    this.ivLibraryReorder = ivLibraryReorder;
    this.llLibraryItem = llLibraryItem;
    this.llScoreUpgradeInfo = llScoreUpgradeInfo;
    this.pbDownloadProgressBar = pbDownloadProgressBar;
    this.tvLibraryInfo = tvLibraryInfo;
    this.tvLibraryUpdateText = tvLibraryUpdateText;
    this.vsActions = vsActions;
  }

  @Override
  @NonNull
  public LibraryWorkVariantLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLibraryWorkVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params from the XML are not applied and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLibraryWorkVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent is applied by the addView below
    // and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.recycler_item_library_work_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLibraryWorkVariantBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Checks run in the order the fields are declared. For example, if btn_library_update is
      // present but iv_library_extra_actions is missing, the exception names
      // iv_library_extra_actions and none of the later ten lookups run.
      id = R.id.btn_library_update;
      AppCompatButton btnLibraryUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnLibraryUpdate == null) {
        break missingId;
      }

      id = R.id.iv_library_extra_actions;
      // findChildViewById returns its generic type, so the cast to LinearLayoutCompat happens at
      // this assignment. A view of another type under this ID throws ClassCastException instead of
      // reaching the missing-view report.
      LinearLayoutCompat ivLibraryExtraActions = ViewBindings.findChildViewById(rootView, id);
      if (ivLibraryExtraActions == null) {
        break missingId;
      }

      id = R.id.iv_library_info;
      AppCompatImageView ivLibraryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivLibraryInfo == null) {
        break missingId;
      }

      id = R.id.iv_library_primary_actions;
      LinearLayoutCompat ivLibraryPrimaryActions = ViewBindings.findChildViewById(rootView, id);
      if (ivLibraryPrimaryActions == null) {
        break missingId;
      }

      id = R.id.iv_library_remove;
      AppCompatImageView ivLibraryRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivLibraryRemove == null) {
        break missingId;
      }

      id = R.id.iv_library_reorder;
      AppCompatImageView ivLibraryReorder = ViewBindings.findChildViewById(rootView, id);
      if (ivLibraryReorder == null) {
        break missingId;
      }

      id = R.id.ll_library_item;
      // The included row is found as a plain View, because its inner views are resolved by the
      // nested binding on the next step.
      View llLibraryItem = ViewBindings.findChildViewById(rootView, id);
      if (llLibraryItem == null) {
        break missingId;
      }
      // The nested binding is built before the remaining five checks. If one of those later checks
      // fails, this binding is dropped along with the views found so far.
      RecyclerItemSearchBuyableBinding binding_llLibraryItem = RecyclerItemSearchBuyableBinding.bind(llLibraryItem);

      id = R.id.ll_score_upgrade_info;
      LinearLayoutCompat llScoreUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScoreUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.pb_download_progress_bar;
      ProgressBar pbDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_library_info;
      AppCompatTextView tvLibraryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryInfo == null) {
        break missingId;
      }

      id = R.id.tv_library_update_text;
      AppCompatTextView tvLibraryUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvLibraryUpdateText == null) {
        break missingId;
      }

      id = R.id.vs_actions;
      // The final check. Once vs_actions is found, all twelve children are known to be present.
      ViewSwitcher vsActions = ViewBindings.findChildViewById(rootView, id);
      if (vsActions == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the nested binding, not the
      // raw row view, fills llLibraryItem. The cast requires the root to be a
      // LibraryWorkVariantLayout.
      return new RecyclerItemLibraryWorkVariantBinding((LibraryWorkVariantLayout) rootView,
          btnLibraryUpdate, ivLibraryExtraActions, ivLibraryInfo, ivLibraryPrimaryActions,
          ivLibraryRemove, ivLibraryReorder, binding_llLibraryItem, llScoreUpgradeInfo,
          pbDownloadProgressBar, tvLibraryInfo, tvLibraryUpdateText, vsActions);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly one ID,
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
