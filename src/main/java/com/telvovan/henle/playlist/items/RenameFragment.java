/*
 * Shows a dialog where the user types a new title for a playlist. The playlist is stored
 * serialized in the fragment arguments and read back in onCreate. On confirm it gets the new title
 * and is passed to the hosting PlaylistItemActivity through updateTitle. Empty input sets an error
 * on the text layout instead, and any edit clears that error.
 */
package com.telvovan.henle.playlist.items;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.fragments.BaseDialogFragment;

public class RenameFragment extends BaseDialogFragment {

    @BindView(R.id.til_rename)
    TextInputLayout rename;
    private Playlist playlist;

    /**
     * Any dialog already shown under the same tag is removed in the same transaction before the
     * new one is added, so repeated calls leave a single rename dialog. The playlist field of the
     * returned fragment is set only later, in onCreate.
     */
    public static RenameFragment show(Playlist playlist, PlaylistItemActivity activity) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        RenameFragment prev = (RenameFragment) activity.getSupportFragmentManager().findFragmentByTag("RenameFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        RenameFragment fragment = new RenameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Playlist", playlist);
        fragment.setArguments(bundle);
        fragment.show(ft, "RenameFragment");
        return fragment;
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.btn_done)
    void rename() {
        // TextUtils.isEmpty is true only for null or zero length, so a title of spaces such as "
        // " passes this check.
        if (TextUtils.isEmpty(rename.getEditText().getText())) {
            rename.setError(getString(R.string.please_enter_a_valid_title));
        } else {
            // Changes the Playlist object read from the arguments; the activity learns of the new
            // title only through the updateTitle call that follows.
            playlist.setTitle(rename.getEditText().getText().toString());
            ((PlaylistItemActivity) getActivity()).updateTitle(playlist);
            dismiss();
        }
    }

    @OnTextChanged(R.id.et_rename)
    void onTextChanged(CharSequence text) {
        rename.setError(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any click, because rename() dereferences playlist; the key matches the
        // one written in show().
        playlist = (Playlist) getArguments().getSerializable("Playlist");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rename_playlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The rename field stays null until this bind, so no handler may use it earlier.
        ButterKnife.bind(this, view);
    }
}
