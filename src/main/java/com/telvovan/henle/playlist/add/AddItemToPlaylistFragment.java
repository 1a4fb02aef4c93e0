/*
 * A dialog fragment that adds the PlaylistItem stored in its arguments to a playlist, either an
 * existing one or one created inline. onCreate injects the presenter and lifecycle helper and
 * builds the adapter from the item and presenter. onViewCreated binds views and attaches the
 * presenter, which then pushes playlists through showPlaylists and closes the dialog through
 * finishFragment. The new button reveals a title form that must be non-empty before the presenter
 * creates the playlist. Focus changes show or hide the soft keyboard.
 */
package com.telvovan.henle.playlist.add;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.PlaylistItem;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.nav.dagger.NavModule;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class AddItemToPlaylistFragment extends BaseDialogFragment implements AddItemToPlaylistPresenter.View {

	/**
	 * Bundle key under which show stores the serialized item and getPlaylistItem reads it back.
	 */
	private static final String KEY_PLAYLIST_ITEM = "PlaylistItem";

	@BindView(R.id.rv_playlists)
	RecyclerView recyclerView;
	@BindView(R.id.fl_add_playlist)
	View addPlaylistLayout;
	@BindView(R.id.btn_new)
	Button newPlaylist;
	@BindView(R.id.til_add_playlist)
	TextInputLayout addPlaylistText;

	@Inject
	AddItemToPlaylistPresenter presenter;
	@Inject
	MVPLifeCycle mvpLifeCycle;

	private AddItemToPlaylistAdapter adapter;

	/**
	 * Uses the class's simple name as the tag. Any dialog already showing under that tag is
	 * removed in the same transaction that shows the new one, so at most one stays on screen.
	 */
	public static AddItemToPlaylistFragment show(PlaylistItem playlistItem, AppCompatActivity activity) {
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		AddItemToPlaylistFragment fragment = (AddItemToPlaylistFragment) activity.getSupportFragmentManager().findFragmentByTag(AddItemToPlaylistFragment.class.getSimpleName());

		if (fragment != null) {
			transaction.remove(fragment);
		}

		fragment = new AddItemToPlaylistFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_PLAYLIST_ITEM, playlistItem);
		fragment.setArguments(bundle);
		fragment.show(transaction, AddItemToPlaylistFragment.class.getSimpleName());
		return fragment;
	}

	@OnClick(R.id.btn_new)
	void onNewClick() {
		// Reveals the inline form and disables the new button until cancel or the presenter calls
		// enableAddPlaylistButton.
		addPlaylistLayout.setVisibility(View.VISIBLE);
		newPlaylist.setEnabled(false);

		addPlaylistText.requestFocus();
		// Calls the focus handler directly so the keyboard opens as soon as the form appears.
		onEditTextFocus(true);
	}

	@OnFocusChange(R.id.til_add_playlist)
	void onEditTextFocus(boolean focus) {
		if (focus) {
			// requireNonNull throws if the fragment is no longer attached to a context.
			final InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
			Objects.requireNonNull(imm).showSoftInput(addPlaylistText.getEditText(), InputMethodManager.SHOW_IMPLICIT);
		} else {
			final InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
			Objects.requireNonNull(imm).hideSoftInputFromWindow(addPlaylistText.getWindowToken(), 0);
		}
	}

	/**
	 * Shared by the cancel icon and the presenter. It hides the form and re-enables the new
	 * button.
	 */
	@Override
	@OnClick(R.id.iv_cancel)
	public void enableAddPlaylistButton() {
		addPlaylistLayout.setVisibility(View.GONE);
		newPlaylist.setEnabled(true);
	}

	@OnClick(R.id.iv_done)
	void addNewPlaylist() {
		EditText editText = Objects.requireNonNull(addPlaylistText.getEditText());
		String title = editText.getText().toString();

		// Only a zero-length title is rejected. A title of two spaces passes and goes to the
		// presenter.
		if (TextUtils.isEmpty(title)) {
			addPlaylistText.setError(getString(R.string.please_enter_a_valid_title));
			return;
		}

		presenter.createAndAddPlaylist(title, getPlaylistItem());
		// Hides the keyboard once the title has been handed to the presenter.
		onEditTextFocus(false);
	}

	@OnTextChanged(R.id.et_add_playlist)
	void onTextChanged(CharSequence text) {
		// Clears any earlier empty-title error as soon as the user types.
		addPlaylistText.setError(null);
	}

	@OnEditorAction(R.id.et_add_playlist)
	boolean onEditorAction(EditText view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			addNewPlaylist();
		}

		// Returns true only for the Done action, which consumes it. Any other action falls through
		// to the default handling.
		return actionId == EditorInfo.IME_ACTION_DONE;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come before the adapter is built, because the adapter receives the
		// presenter.
		NavModule.getComponent().inject(this);
		adapter = new AddItemToPlaylistAdapter(getPlaylistItem(), presenter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_add_item_to_playlist, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views are bound before the presenter attaches, so presenter calls made during attach
		// find bound fields.
		ButterKnife.bind(this, view);
		mvpLifeCycle.onAttachView(presenter, this);

		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
		recyclerView.addItemDecoration(mDividerItemDecoration);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		// The presenter detaches before the view hierarchy is torn down.
		mvpLifeCycle.onDetachView(presenter);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		mvpLifeCycle.onDestroy(getActivity(), presenter);
		super.onDestroy();
	}

	private PlaylistItem getPlaylistItem() {
		// Throws if the fragment was created without arguments, as happens when show is bypassed.
		return (PlaylistItem) Objects.requireNonNull(getArguments()).getSerializable(KEY_PLAYLIST_ITEM);
	}

	@Override
	public void showPlaylists(List<Playlist> playlists) {
		adapter.setItems(playlists);
	}

	@Override
	public void finishFragment() {
		this.dismiss();
	}
}
