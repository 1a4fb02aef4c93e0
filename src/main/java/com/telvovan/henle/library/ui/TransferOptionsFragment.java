/*
 * Dialog offering two choices for a transferred library item. The positive button posts an
 * OpenStoreEvent and the negative one a RemoveItemEvent, each carrying the variant, and both then
 * dismiss the dialog. show() passes the variant as a serializable fragment argument, so it is
 * restored with the fragment. onCreate injects the EventBus and reads the variant back before any
 * button can be pressed. The body is a progress view, with an empty title and fixed message and
 * button strings.
 */
package com.telvovan.henle.library.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.databinding.ViewProgressBinding;
import com.telvovan.henle.library.events.OpenStoreEvent;
import com.telvovan.henle.library.events.RemoveItemEvent;

import javax.inject.Inject;

public class TransferOptionsFragment extends BaseDialog<TransferOptionsFragment.View> {
  private static final String VARIANT = "variant";
  private LibraryWorkVariant workVariant;

  @Inject EventBus eventBus;

  public static void show(AppCompatActivity activity, LibraryWorkVariant variant) {
    final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    // A dialog already shown under the same tag is removed in the same transaction, so repeated
    // calls replace it rather than stack.
    final Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("TransferOptionsFragment");
    if (prev != null) {
      ft.remove(prev);
    }

    TransferOptionsFragment fragment = new TransferOptionsFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(VARIANT, variant);

    fragment.setArguments(bundle);
    fragment.setCancelable(true);
    fragment.show(ft, "TransferOptionsFragment");
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ComponentsManager.get().getAppComponent().inject(this);

    // If the argument is missing, workVariant stays null and the posted events carry null.
    if (getArguments() != null && getArguments().containsKey(VARIANT)) {
      this.workVariant = (LibraryWorkVariant) getArguments().getSerializable(VARIANT);
    }
  }

  @Override protected void onNegativeButtonClick() {
    // The event is posted before dismissal. requireActivity() throws if the fragment is no longer
    // attached.
    eventBus.post(new RemoveItemEvent(workVariant));
    dismissDialog(requireActivity());
  }

  @Override protected void onPositiveButtonClick() {
    eventBus.post(new OpenStoreEvent(workVariant));
    dismissDialog(requireActivity());
  }

  @Override public boolean useLargeDialogOnPhones() {
    return false;
  }

  @Override public String getTitle(Context context) {
    // The title is an empty string rather than null.
    return "";
  }

  @Override public String getMessage(Context context) {
    return context.getString(R.string.transferred_item_title);
  }

  @Override public String getPositiveButtonText(Context context) {
    return context.getString(R.string.button_transferred_item_purchase);
  }

  @Override public String getNegativeButtonText(Context context) {
    return context.getString(R.string.button_transferred_item_remove);
  }

  @Override protected void onDialogShown() {

  }

  @Override protected void onDialogDismissed() {

  }

  @Override public View createView(Context context) {
    return new View(context);
  }

  public static class View extends FrameLayout {
    private final ProgressBar progressIndicator;

    public View(@NonNull Context context) {
      super(context);
      ViewProgressBinding binding =
          ViewProgressBinding.inflate(LayoutInflater.from(context), this, true);
      progressIndicator = binding.pbProgressIndicator;
    }
  }
}
