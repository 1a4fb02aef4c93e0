/*
 * Lets the user rename a playlist in a dialog. show() puts the playlist into the fragment
 * arguments and onCreate reads it back from them. The positive button reads the text from
 * RenameView and rejects an empty title. Otherwise it sets the title, passes the playlist to the
 * hosting PlaylistItemActivity and then dismisses the dialog.
 */
package com.telvovan.henle.playlist.items;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.databinding.LayoutRenamePlaylistBinding;

import java.util.Objects;

public class RenameDialog extends BaseDialog<RenameDialog.RenameView> {

    private Playlist playlist;

    /**
     * The playlist goes into the fragment arguments rather than a field because Android keeps
     * arguments when it recreates the fragment, so onCreate can still find it.
     */
    public static RenameDialog show(Playlist playlist, FragmentActivity activity) {
        RenameDialog renameDialog = new RenameDialog();
        Bundle extras = new Bundle();
        extras.putSerializable("Playlist", playlist);
        renameDialog.setArguments(extras);
        renameDialog.showDialog(activity);
        return renameDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = requireArguments();
        // The key must match the "Playlist" key written in show().
        playlist = (Playlist) extras.getSerializable("Playlist");
    }

    @Override
    protected void onDialogShown() {
    }

    @Override
    protected void onPositiveButtonClick() {
        // TextUtils.isEmpty checks only for zero length. An empty field shows the error and keeps
        // the dialog open, but a title of "  " passes.
        if (TextUtils.isEmpty(Objects.requireNonNull(getDialogView()).getText())) {
            Objects.requireNonNull(getDialogView()).setError(getString(R.string.please_enter_a_valid_title));
            return;
        }
        // The cast requires the host activity to be a PlaylistItemActivity; any other host throws
        // ClassCastException before the dialog is dismissed.
        playlist.setTitle(Objects.requireNonNull(getDialogView()).getText());
        ((PlaylistItemActivity) requireActivity()).updateTitle(playlist);
        // The dialog is dismissed only after the title has been handed to the activity.
        dismissDialog(requireActivity());
    }

    @Override
    protected void onNegativeButtonClick() {
        dismissDialog(requireActivity());
    }

    @Override
    protected void onDialogDismissed() {
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.rename);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return context.getString(R.string.done);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return context.getString(R.string.cancel_button);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }

    @Override
    public RenameView createView(Context context) {
        return new RenameView(requireContext());
    }

    /**
     * A frame holding the inflated rename layout. All three constructors lead to init, so
     * tilRename is set however the view is built.
     */
    public static class RenameView extends FrameLayout {

        private TextInputLayout tilRename;

        public RenameView(Context context) {
            this(context, null);
        }

        public RenameView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public RenameView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        private void init(Context context) {
            // Passing true attaches the inflated layout as a child of this frame.
            LayoutRenamePlaylistBinding binding = LayoutRenamePlaylistBinding.inflate(LayoutInflater.from(context), this, true);
            tilRename = binding.tilRename;
        }

        public String getText() {
            // Throws NullPointerException if the TextInputLayout has no EditText.
            return Objects.requireNonNull(tilRename.getEditText()).getText().toString();
        }

        public void setError(String string) {
            tilRename.setError(string);
        }
    }
}
