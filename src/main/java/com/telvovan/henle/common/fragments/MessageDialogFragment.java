/*
 * Shows a one-button Material alert dialog with a title, a message and a button label, and runs an
 * optional callback when that button is pressed. The static show method replaces any dialog
 * already shown under the same tag, fills the instance fields directly and shows the new dialog.
 * The fields survive recreation only through onSaveInstanceState and onCreate, which write and
 * read them under fixed bundle keys.
 */
package com.telvovan.henle.common.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.Serializable;

public class MessageDialogFragment extends DialogFragment {
  public static MessageDialogFragment show(
      String title, String desc, String buttonText, Callback callback, AppCompatActivity activity) {
    // Removing the earlier dialog and showing the new one share this transaction, so the old
    // dialog goes away in the same commit that shows the new one.
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

    MessageDialogFragment previous = (MessageDialogFragment) activity.getSupportFragmentManager()
        .findFragmentByTag("MessageDialogFragment");
    if (previous != null) {
      ft.remove(previous);
    }

    MessageDialogFragment newFragment = new MessageDialogFragment();
    newFragment.title = title;
    newFragment.desc = desc;
    newFragment.buttonText = buttonText;
    // These are set as plain fields rather than fragment arguments, so they are lost on recreation
    // unless onSaveInstanceState has stored them.
    newFragment.callback = callback;
    newFragment.show(ft, "MessageDialogFragment");

    return newFragment;
  }

  private String title;
  private String desc;
  private String buttonText;
  private Callback callback;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new MaterialAlertDialogBuilder(requireContext()).setTitle(title)
        .setMessage(desc)
        .setPositiveButton(buttonText, (dialog, which) -> {
          // With no callback, pressing the button only closes the dialog.
          if (callback == null) {
            return;
          }
          callback.onClick();
        })
        .create();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A non-null bundle means the fragment is being recreated. The keys must match those written
    // in onSaveInstanceState, including "button" for the label.
    if (savedInstanceState != null) {
      title = savedInstanceState.getString("title");
      desc = savedInstanceState.getString("desc");
      buttonText = savedInstanceState.getString("button");
      callback = (Callback) savedInstanceState.getSerializable("callback");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putString("title", title);
    outState.putString("desc", desc);
    outState.putString("button", buttonText);
    outState.putSerializable("callback", callback);
    super.onSaveInstanceState(outState);
  }

  /**
   * Serializable so it can be put in the saved-state bundle; anything a callback captures must be
   * serializable too.
   */
  public interface Callback extends Serializable {
    void onClick();
  }
}
