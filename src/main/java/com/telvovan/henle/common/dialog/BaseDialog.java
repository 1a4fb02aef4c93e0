/*
 * Base for dialogs that appear either as a Material alert dialog or, when isLarge() is true, as a
 * full-screen fragment that DialogDisplay adds over the activity content. Subclasses supply the
 * texts, a content view from createView, and click and lifecycle hooks. Alert mode builds
 * everything in onCreateDialog. Large mode inflates its own layout in onCreateView and wires it in
 * onViewCreated. Both paths run the subclass click hook first and the optional BasicCallback after
 * it. showDialog and dismissDialog go through DialogDisplay, which picks back-stack or dialog
 * handling from the same isLarge() result.
 */
package com.telvovan.henle.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Optional;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.databinding.LayoutLargeDialogBinding;

import java.util.Objects;

public abstract class BaseDialog<V extends View> extends DialogFragment {
    public abstract String getTitle(Context context);

    /**
     * The default is no message. Alert mode passes it to setMessage; large mode hides the subtitle
     * when it is empty.
     */
    public String getMessage(Context context) {
        return null;
    }

    public abstract String getPositiveButtonText(Context context);

    public abstract String getNegativeButtonText(Context context);

    public abstract V createView(Context context);

    protected abstract void onPositiveButtonClick();

    protected abstract void onNegativeButtonClick();

    protected abstract void onDialogShown();

    protected abstract void onDialogDismissed();

    protected void initialiseDialog(MaterialAlertDialogBuilder builder) {
    }

    protected void onDialogCreated(final AlertDialog dialog) {
    }

    /**
     * Set through setCallback. Its onDone and onCancel run after the subclass click hooks.
     */
    private Optional<BasicCallback> callbackOptional = Optional.empty();

    /**
     * Null until onCreateDialog or onViewCreated assigns it, so getDialogView only works after one
     * of them has run.
     */
    private Optional<V> view;
    /**
     * This and the four views below are bound only in onCreateView in large mode; for alert
     * dialogs they stay null.
     */
    private AppCompatImageView cancel;
    private AppCompatImageView done;
    private TextView title;
    private TextView subTitle;
    private FrameLayout holder;

    /**
     * Hides the soft keyboard for whichever view in the activity holds focus, and does nothing
     * when nothing is focused.
     */
    private void hideKeyboard() {
        View focus = requireActivity().getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Each call uses a new DialogDisplay, which holds no state. Returns this for chaining.
     */
    public BaseDialog<V> showDialog(FragmentActivity context) {
        DialogDisplay<BaseDialog<V>, V> dialogDisplay = new DialogDisplay<>();
        dialogDisplay.show(this, context);
        return this;
    }

    public BaseDialog<V> dismissDialog(FragmentActivity context) {
        DialogDisplay<BaseDialog<V>, V> dialogDisplay = new DialogDisplay<>();
        dialogDisplay.dismiss(this, context);
        return this;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // In large mode the fragment draws its own layout in onCreateView, so the base dialog is
        // returned untouched.
        if (isLarge()) {
            return super.onCreateDialog(savedInstanceState);
        }
        view = Optional.ofNullable(createView(requireContext()));
        // If the subclass returns no view, a plain base dialog is used and none of the hooks or
        // callbacks are wired.
        if (view.isEmpty()) {
            return super.onCreateDialog(savedInstanceState);
        }
        initialiseView(view.get());
        // Button listeners given to the builder make AlertDialog dismiss after a click. Both are
        // replaced in the show listener below, so the empty positive lambda and the negative
        // dismiss() lambda never run once the dialog is shown.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getTitle(requireContext()))
                .setPositiveButton(getPositiveButtonText(requireContext()), (dialog, i) -> {
                })
                .setNegativeButton(getNegativeButtonText(requireContext()), (dialog, i) -> dismiss())
                .setOnDismissListener(dialog -> {
                })
                .setView(view.get())
                .setMessage(getMessage(requireContext()));
        builder.setCancelable(isCancelable());
        // Runs after the defaults, so a subclass can override any builder setting before create().
        initialiseDialog(builder);
        final AlertDialog dialog = builder.create();
        // The buttons exist only once the dialog is shown, so visibility and clicks are set here.
        // Replacing the button listeners removes AlertDialog's own handler, so a click no longer
        // dismisses by itself; the subclass hooks decide whether to dismiss.
        dialog.setOnShowListener(dialogInterface -> {
            setStateOfActionButton(getNegativeButtonText(requireContext()), dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
            setStateOfActionButton(getPositiveButtonText(requireContext()), dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
                onPositiveButtonClick();
                callbackOptional.ifPresent(BasicCallback::onDone);
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
                onNegativeButtonClick();
                callbackOptional.ifPresent(BasicCallback::onCancel);
            });
            onDialogShown();
        });
        // Clearing the callback means a dismissed dialog reports no further onDone or onCancel
        // until setCallback is called again.
        dialog.setOnDismissListener(dialog1 -> {
            callbackOptional = Optional.empty();
            onDialogDismissed();
        });
        onDialogCreated(dialog);
        return dialog;
    }

    /**
     * In alert mode the dialog must already exist: before onCreateDialog, getDialog() is null and
     * requireNonNull throws.
     */
    public View getPositiveButton() {
        if (isLarge()) {
            return done;
        }
        return ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * In large mode the done button is an icon, so the text becomes its tooltip. Tooltips need API
     * 26, and on older versions the text is dropped.
     */
    public void setPositiveButtonText(String text) {
        if (isLarge()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                done.setTooltipText(text);
            }
            return;
        }
        ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(AlertDialog.BUTTON_POSITIVE).setText(text);
    }

    public View getNegativeButton() {
        if (isLarge()) {
            return cancel;
        }
        return ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(AlertDialog.BUTTON_NEGATIVE);
    }

    /**
     * Only large mode does work here. The title is null until onCreateView binds it, hence the
     * early return, and an empty title leaves it INVISIBLE.
     */
    protected void initialiseView(V view) {
        if (isLarge()) {
            if (title == null) {
                return;
            }
            if (TextUtils.isEmpty(getTitle(requireContext()))) {
                title.setVisibility(View.INVISIBLE);
            } else {
                title.setVisibility(View.VISIBLE);
            }
            setStateOfActionButton(getNegativeButtonText(requireContext()), cancel);
            setStateOfActionButton(getPositiveButtonText(requireContext()), done);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout. Example: a null or ""
     * text hides the button, while "Done" shows it.
     */
    private void setStateOfActionButton(String text, View button) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.INVISIBLE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the large layout's views for onViewCreated and the public setters to use later.
        if (isLarge()) {
            LayoutLargeDialogBinding binding = LayoutLargeDialogBinding.inflate(inflater, container, false);
            title = binding.title;
            subTitle = binding.text1;
            done = binding.btnDone;
            cancel = binding.btnClose;
            holder = binding.layoutHolder;
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order is: wire the clicks, initialise, call onDialogShown, then place the content
        // view. removeAllViews makes the holder keep only the newly created content view.
        if (isLarge()) {
            this.view = Optional.ofNullable(createView(requireContext()));
            this.view.ifPresent(view1 -> {
                if (done != null) {
                    done.setOnClickListener(vieww -> {
                        onPositiveButtonClick();
                        callbackOptional.ifPresent(BasicCallback::onDone);
                        // Only the large path hides the keyboard after a positive click.
                        hideKeyboard();
                    });
                }
                if (cancel != null) {
                    cancel.setOnClickListener(vieww -> {
                        onNegativeButtonClick();
                        callbackOptional.ifPresent(BasicCallback::onCancel);
                    });
                }
                initialiseView(view1);
                onDialogShown();
                holder.removeAllViews();
                holder.addView(view1);
                title.setText(getTitle(requireContext()));

                // With no message the subtitle is GONE and takes no space.
                if (TextUtils.isEmpty(getMessage(requireContext()))) {
                    subTitle.setVisibility(View.GONE);
                } else {
                    subTitle.setVisibility(View.VISIBLE);
                    subTitle.setText(getMessage(requireContext()));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    done.setTooltipText(getPositiveButtonText(requireContext()));
                    cancel.setTooltipText(getNegativeButtonText(requireContext()));
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A large dialog has no dismiss listener, so destroying its view serves as its dismissal.
        if (isLarge()) {
            onDialogDismissed();
        }
    }

    /**
     * Large mode needs onCreateView to have bound the title; alert mode needs the dialog to exist.
     */
    public void setTitleText(String title) {
        if (isLarge()) {
            this.title.setText(title);
            return;
        }
        Objects.requireNonNull(getDialog()).setTitle(title);
    }

    public abstract boolean useLargeDialogOnPhones();

    /**
     * The dialog is large only when the app-wide flag and the subclass opt-in are both true.
     */
    protected boolean isLarge() {
        return HenleApplication.isFullScreenDialog() && useLargeDialogOnPhones();
    }

    protected V getDialogView() {
        return view.get();
    }

    /**
     * Routes the error to a BaseActivity when the host is one. Otherwise it shows a long toast,
     * which needs the fragment attached because requireContext throws when it is not.
     */
    public void showError(String message, Throwable error) {
        if (getActivity() != null && (getActivity() instanceof BaseActivity)) {
            ((BaseActivity) getActivity()).onError(message, error);
        } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean isCancelable() {
        return super.isCancelable();
    }

    /**
     * Passing null clears the callback.
     */
    public void setCallback(BasicCallback basicCallback) {
        this.callbackOptional = Optional.ofNullable(basicCallback);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // Showing normally can fail once the state is saved; commit allowing state loss instead.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    /**
     * Reports the two action buttons: onDone follows the positive hook and onCancel follows the
     * negative one.
     */
    public interface BasicCallback {

        void onDone();

        void onCancel();
    }
}
