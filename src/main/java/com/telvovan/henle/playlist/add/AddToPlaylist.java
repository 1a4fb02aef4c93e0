/*
 * Dialog for adding an item to an existing playlist or to a new one created inline. show places
 * the item in the fragment arguments, and getPlaylistItem reads it back whenever it is needed.
 * onCreate injects the dependencies and builds the adapter, whose click handler adds the item,
 * dismisses the dialog and shows a toast. The presenter is attached when the dialog is shown and
 * detached and destroyed when it is dismissed, so its view callbacks land only between those two
 * points. The inner View manages the creation row: focus, keyboard, validation and submission.
 */
package com.telvovan.henle.playlist.add;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.PlaylistItem;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.dialog.BaseDialog;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.databinding.FragmentAddItemToPlaylistBinding;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AddToPlaylist extends BaseDialog<AddToPlaylist.View> implements AddItemToPlaylistPresenter.View {

    @Inject
    MVPLifeCycle mvpLifeCycle;

    @Inject
    AddItemToPlaylistPresenter presenter;

    private AddItemToPlaylistAdapter adapter;

    /**
     * The item is stored as a Serializable under the key "PlaylistItem", which getPlaylistItem
     * casts back, and fragment arguments survive recreation.
     */
    public static AddToPlaylist show(PlaylistItem playlistItem, FragmentActivity activity) {
        AddToPlaylist addItemToPlaylist = new AddToPlaylist();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PlaylistItem", playlistItem);
        addItemToPlaylist.setArguments(bundle);
        addItemToPlaylist.showDialog(activity);
        return addItemToPlaylist;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the adapter is built, because its click handler uses
        // presenter.
        NavModule.getComponent().inject(this);

        // The lambda reads the adapter field only when a click happens, after the assignment has
        // completed.
        adapter = new AddItemToPlaylistAdapter(getPlaylistItem(), (parent, view, position, id) -> {
            Playlist playlist = adapter.getItem(position);
            presenter.addToPlaylist(getPlaylistItem(), playlist);
            dismiss();
            // The toast text uses the item title and the playlist title; it is shown right after
            // the save is started, not after the save finishes.
            Toast.makeText(requireContext(), getString(R.string.added_playlist, getPlaylistItem().getTitle(), playlist.getTitle()), Toast.LENGTH_LONG).show();
        });
    }

    @Override
    protected void onDialogDismissed() {
        // The view is detached before the presenter is destroyed, following the reverse of the
        // attach order.
        mvpLifeCycle.onDetachView(presenter);
        mvpLifeCycle.onDestroy(getActivity(), presenter);
    }

    @Override
    protected void onDialogShown() {
        // Attaching starts the cached-playlist load, which calls showPlaylists; the adapter
        // already exists from onCreate, so setItems is safe to call before it is set on the
        // RecyclerView.
        mvpLifeCycle.onAttachView(presenter, this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Objects.requireNonNull(getDialogView()).recyclerView.addItemDecoration(itemDecoration);
        Objects.requireNonNull(getDialogView()).recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onNegativeButtonClick() {
        dismissDialog(requireActivity());
    }

    @Override
    protected void onPositiveButtonClick() {
        // The create button does not dismiss the dialog; it reveals the inline row, focuses the
        // text input and opens the keyboard.
        Objects.requireNonNull(getDialogView()).addPlaylistLayout.setVisibility(View.VISIBLE);
        Objects.requireNonNull(getDialogView()).addPlaylistText.requestFocus();
        Objects.requireNonNull(getDialogView()).onEditTextFocus(true);
    }

    @Override
    public String getTitle(Context context) {
        return getString(R.string.add_to_playlist);
    }

    @Override
    public String getPositiveButtonText(Context context) {
        return getString(R.string.create_playlist);
    }

    @Override
    public String getNegativeButtonText(Context context) {
        return getString(R.string.cancel_button);
    }

    @Override
    public boolean useLargeDialogOnPhones() {
        return false;
    }

    @Override
    public View createView(Context context) {
        return new View(context);
    }

    private PlaylistItem getPlaylistItem() {
        // Throws if the arguments are missing, so the dialog must be created through show.
        return (PlaylistItem) requireArguments().getSerializable("PlaylistItem");
    }

    @Override
    public void enableAddPlaylistButton() {
        // Hides the inline creation row, leaving only the playlist list.
        Objects.requireNonNull(getDialogView()).enableAddPlaylistButton();
    }

    @Override
    public void showPlaylists(List<Playlist> playLists) {
        adapter.setItems(playLists);
    }

    @Override
    public void finishFragment() {
        dismissDialog(requireActivity());
    }

    @Override
    public void onError(String message, Throwable error) {
        showError(message, error);
    }

    /**
     * An inner class, so it can reach the presenter, the arguments and the string resources of the
     * enclosing dialog.
     */
    public class View extends FrameLayout {

        private final RecyclerView recyclerView;
        private final TextInputLayout addPlaylistText;
        private final ConstraintLayout addPlaylistLayout;

        public View(@NonNull Context context) {
            super(context);
            FragmentAddItemToPlaylistBinding binding = FragmentAddItemToPlaylistBinding.inflate(LayoutInflater.from(context), this, true);
            recyclerView = binding.rvPlaylists;
            addPlaylistText = binding.tilAddPlaylist;
            addPlaylistLayout = binding.flAddPlaylist;
            // Focus on the EditText toggles the dialog buttons, while focus on the TextInputLayout
            // toggles the soft keyboard.
            binding.etAddPlaylist.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(hasFocus));
            binding.tilAddPlaylist.setOnFocusChangeListener((v, hasFocus) -> onEditTextFocus(hasFocus));
            binding.ivCancel.setOnClickListener(v -> enableAddPlaylistButton());
            binding.ivDone.setOnClickListener(v -> addNewPlaylist());
            binding.etAddPlaylist.setOnEditorActionListener((v, actionId, event) -> onEditorAction(actionId, event));
            binding.etAddPlaylist.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    AddToPlaylist.View.this.onTextChanged(s);
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });
        }

        private void onFocusChange(boolean hasFocus) {
            // Both buttons are hidden while the field has focus, and both come back when focus
            // leaves.
            getPositiveButton().setVisibility(hasFocus ? GONE : VISIBLE);
            getNegativeButton().setVisibility(!hasFocus ? VISIBLE : GONE);
        }

        private void onEditTextFocus(boolean focus) {
            if (focus) {
                Objects.requireNonNull((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(addPlaylistText.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            } else {
                Objects.requireNonNull((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(addPlaylistText.getWindowToken(), 0);
            }
        }

        private void enableAddPlaylistButton() {
            addPlaylistLayout.setVisibility(GONE);
        }

        /**
         * Only an empty string is rejected; a title of "  " passes TextUtils.isEmpty and is sent
         * as is.
         */
        private void addNewPlaylist() {
            String title = Objects.requireNonNull(addPlaylistText.getEditText()).getText().toString();
            if (TextUtils.isEmpty(title)) {
                addPlaylistText.setError(getString(R.string.please_enter_a_valid_title));
            } else {
                presenter.createAndAddPlaylist(title, getPlaylistItem());
                // Only the keyboard is hidden here; the row stays visible until the presenter's
                // success path hides it and closes the dialog.
                onEditTextFocus(false);
            }
        }

        private void onTextChanged(CharSequence s) {
            // Any edit clears a previous validation error.
            addPlaylistText.setError(null);
        }

        private boolean onEditorAction(int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addNewPlaylist();
            }
            // Returns true only for Done, which consumes that action; other actions fall through
            // to default handling.
            return actionId == EditorInfo.IME_ACTION_DONE;
        }
    }
}
