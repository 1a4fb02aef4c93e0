/*
 * A single-line text input dialog built on BaseDialog, always in alert mode because
 * useLargeDialogOnPhones returns false. The static show overloads set the title, hint, confirm and
 * cancel actions and button text, then hand the instance to showDialog. Title, hint, button text
 * and the autocorrect flag go into saved state; the two actions do not. The confirm action
 * receives the entered text only when it is non-empty. The keyboard's done action takes the same
 * path as the positive button.
 */
package com.telvovan.henle.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.databinding.ViewEditTextWithProgressBinding;

import java.util.Objects;

public class InputDialogFragment extends BaseDialog<InputDialogFragment.View> {

    /**
     * Marker meaning the positive button uses R.string.done.
     */
    private static final int DEFAULT_CONFIRM_ACTION_BUTTON = -1;
    /**
     * Marker meaning no title; getTitle then returns null.
     */
    private static final int NO_TITLE = -1;
    /**
     * Settings live in fields and are kept in saved state across recreation, not in arguments.
     */
    private int titleStringId;
    /**
     * Held as an Optional so that a null action given to a setter is simply skipped.
     */
    private Optional<ConfirmAction> confirmAction = Optional.empty();
    private Optional<CancelAction> cancelAction = Optional.empty();
    /**
     * The Consumer overload of show leaves this at 0 unless the consumer calls setHint.
     */
    private int hintStringId;
    private int confirmActionButtonText;
    private boolean autoCorrectDisabled;

    /**
     * Shorthand with no cancel action and the default Done button.
     */
    public static void show(final FragmentActivity activity,
                            int titleStringId,
                            int hintStringId,
                            ConfirmAction confirmAction) {
        show(activity, titleStringId, hintStringId, confirmAction, null, DEFAULT_CONFIRM_ACTION_BUTTON);
    }

    public static void show(final FragmentActivity activity,
                            int titleStringId,
                            int hintStringId,
                            ConfirmAction confirmAction,
                            CancelAction cancelAction) {
        show(activity, titleStringId, hintStringId, confirmAction, cancelAction, DEFAULT_CONFIRM_ACTION_BUTTON);
    }

    public static void show(final FragmentActivity activity,
                            int titleStringId,
                            int hintStringId,
                            ConfirmAction confirmAction,
                            int confirmActionButtonText) {
        show(activity, titleStringId, hintStringId, confirmAction, null, confirmActionButtonText);
    }

    /**
     * The full form that the three overloads above delegate to. It configures a new instance, then
     * shows it through showDialog, which uses the simple class name as the tag.
     */
    public static void show(final FragmentActivity activity,
                            int titleStringId,
                            int hintStringId,
                            ConfirmAction confirmAction,
                            CancelAction cancelAction,
                            int confirmActionButtonText) {
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.setTitle(titleStringId);
        dialog.setHint(hintStringId);
        dialog.setConfirmAction(confirmAction);
        dialog.setCancelAction(cancelAction);
        dialog.setConfirmActionButtonText(confirmActionButtonText);
        dialog.showDialog(activity);
    }

    /**
     * The defaults are applied first so the consumer can override them. The consumer can set the
     * hint, the confirm action and autocorrect, since those setters are public.
     */
    public static void show(final FragmentActivity activity, final Consumer<InputDialogFragment> dialogConfig) {
        InputDialogFragment dialog = new InputDialogFragment();
        dialog.setTitle(NO_TITLE);
        dialog.setCancelAction(null);
        dialog.setConfirmActionButtonText(DEFAULT_CONFIRM_ACTION_BUTTON);
        dialogConfig.accept(dialog);
        dialog.showDialog(activity);
    }

    public static void dismiss(AppCompatActivity activity) {
        // The tag matches the simple class name DialogDisplay uses when showing, so this finds a
        // dialog opened through show.
        InputDialogFragment alert = (InputDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InputDialogFragment");
        if (alert != null) {
            alert.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing keys fall back to NO_TITLE, the default button, 0 or false. The fields are
        // restored before super.onCreate runs.
        if (savedInstanceState != null) {
            titleStringId = savedInstanceState.getInt("title-string-id", NO_TITLE);
            hintStringId = savedInstanceState.getInt("hint-string-id");
            confirmActionButtonText = savedInstanceState.getInt("confirm-action-button-text", DEFAULT_CONFIRM_ACTION_BUTTON);
            autoCorrectDisabled = savedInstanceState.getBoolean("auto-correct-disabled");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("title-string-id", titleStringId);
        outState.putInt("hint-string-id", hintStringId);
        outState.putInt("confirm-action-button-text", confirmActionButtonText);
        outState.putBoolean("auto-correct-disabled", autoCorrectDisabled);
    }

    /**
     * Called from the dismiss listener. It goes through DialogDisplay, which dismisses only while
     * the fragment is still added.
     */
    @Override
    protected void onDialogDismissed() {
        dismissDialog(requireActivity());
    }

    @Override
    protected void onDialogShown() {
        // getDialogView works here because onCreateDialog has already stored the view. The
        // autocorrect flag resets the field's input type each time the dialog is shown.
        Objects.requireNonNull(getDialogView()).setHint(getString(hintStringId));
        Objects.requireNonNull(getDialogView()).setAutoCorrectState(autoCorrectDisabled);
    }

    @Override
    protected void onNegativeButtonClick() {
        // The cancel action runs before the dialog is dismissed.
        cancelAction.ifPresent(CancelAction::onCancel);
        dismissDialog(requireActivity());
    }

    @Override
    protected void onPositiveButtonClick() {
        // Empty input returns early and keeps the dialog open, because BaseDialog's button
        // listeners do not dismiss by themselves. Otherwise the dialog is dismissed first and then
        // the text is passed to the confirm action.
        String textForSearch = Objects.requireNonNull(getDialogView()).getUserInput();
        if (TextUtils.isEmpty(textForSearch)) {
            return;
        }
        dismiss();
        confirmAction.ifPresent(confirm -> confirm.onConfirm(textForSearch));
    }

    @Override
    public String getTitle(final Context context) {
        // Example: the Consumer overload sets NO_TITLE, so unless the consumer changes it the
        // dialog has no title.
        if (titleStringId == NO_TITLE) {
            return null;
        }
        return context.getString(titleStringId);
    }

    @Override
    public String getPositiveButtonText(final Context context) {
        // Example: show(activity, t, h, action) passes -1, so the button reads R.string.done. Any
        // other value is used as a string resource id.
        if (confirmActionButtonText != DEFAULT_CONFIRM_ACTION_BUTTON) {
            return context.getString(confirmActionButtonText);
        }
        return context.getString(R.string.done);
    }

    @Override
    public String getNegativeButtonText(final Context context) {
        // Resolves through the fragment's own getString, not through the context passed in.
        return getString(R.string.cancel_button);
    }

    @Override
    public View createView(Context context) {
        // On the done action the positive path runs. Returning false leaves the event unconsumed,
        // so the editor's default handling still follows.
        return new View(context, (textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPositiveButtonClick();
            }
            return false;
        });
    }

    private void setTitle(int title) {
        this.titleStringId = title;
    }

    public void setConfirmAction(ConfirmAction confirmAction) {
        this.confirmAction = Optional.ofNullable(confirmAction);
    }

    private void setCancelAction(CancelAction cancelAction) {
        this.cancelAction = Optional.ofNullable(cancelAction);
    }

    public void setHint(int hint) {
        this.hintStringId = hint;
    }

    private void setConfirmActionButtonText(int confirmActionButtonText) {
        this.confirmActionButtonText = confirmActionButtonText;
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }

    public void setAutoCorrectDisabled(boolean autoCorrectDisabled) {
        this.autoCorrectDisabled = autoCorrectDisabled;
    }

    public interface CancelAction {
        void onCancel();
    }

    public interface ConfirmAction {
        void onConfirm(String userInput);
    }

    /**
     * Inside InputDialogFragment the name View means this class, not android.view.View. It
     * combines a TextInputLayout wrapping an EditText with a progress bar.
     */
    public static class View extends FrameLayout {
        /**
         * Key for the typed text in the view's saved Bundle.
         */
        private static final String USER_INPUT_KEY = "user-input-key";
        private final TextInputLayout emailWrapper;
        private final ProgressBar progressIndicator;

        public View(Context context, TextView.OnEditorActionListener onEditorActionListener) {
            super(context);
            // Inflating with attach set to true makes this FrameLayout the parent of the bound
            // layout.
            ViewEditTextWithProgressBinding binding = ViewEditTextWithProgressBinding.inflate(LayoutInflater.from(context), this, true);

            // Only the wrapper and the progress bar are kept; the EditText is reached through the
            // wrapper.
            this.emailWrapper = binding.tilEmail;
            this.progressIndicator = binding.pbProgressIndicator;
            binding.etEmail.setOnEditorActionListener(onEditorActionListener);
        }

        public void showProgress(boolean show) {
            // GONE removes the bar from the layout while it is hidden.
            progressIndicator.setVisibility(show ? VISIBLE : GONE);
        }

        public void setHint(String hint) {
            emailWrapper.setHint(hint);
        }

        public void setText(String text) {
            Objects.requireNonNull(emailWrapper.getEditText()).setText(text);
        }

        private String getUserInput() {
            // Returns "" rather than null when the wrapper has no EditText, so callers can test
            // the text directly.
            if (emailWrapper.getEditText() == null) {
                return "";
            }
            return emailWrapper.getEditText().getText().toString();
        }

        /**
         * true sets NO_SUGGESTIONS and false sets AUTO_COMPLETE. Either way the whole input type
         * is replaced by that one flag.
         */
        public void setAutoCorrectState(boolean autoCorrectDisabled) {
            Objects.requireNonNull(emailWrapper.getEditText())
                    .setInputType(autoCorrectDisabled
                            ? InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                            : InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        }

        @Override
        protected Parcelable onSaveInstanceState() {
            // The superclass state is nested under "Parcelable" next to the text, so both can be
            // restored.
            Bundle bundle = new Bundle();
            bundle.putParcelable("Parcelable", super.onSaveInstanceState());
            bundle.putString(USER_INPUT_KEY, getUserInput());
            return bundle;
        }

        @Override
        protected void onRestoreInstanceState(Parcelable state) {
            // A Bundle is unpacked into the text and the nested superclass state before super
            // runs, since super expects its own state object. Any other state goes to super
            // unchanged.
            if (state instanceof Bundle) {
                Bundle bundle = (Bundle) state;
                this.setText(bundle.getString(USER_INPUT_KEY));
                state = bundle.getParcelable("Parcelable");
            }
            super.onRestoreInstanceState(state);
        }
    }
}
