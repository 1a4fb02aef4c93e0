/*
 * Displays the items of one playlist, passed in as a serializable "Playlist" extra, and lets the
 * user open, reorder, remove, rename and delete them. The injected presenter does the loading and
 * saving. onCreate hands it the playlist, and onStart attaches this view so it loads items into
 * the adapter. onPause, or the end of edit mode, sends the adapter's current order back through
 * commitChanges, and its onSaved callback refreshes the intent extra, the title and the list.
 * Reordering happens in the support action mode, whose callback shows the rename/delete button bar
 * and turns on drag handles in the adapter.
 */
package com.telvovan.henle.playlist.items;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.ActivityPlaylistItemBinding;
import com.telvovan.henle.library.ui.InfoPopup;
import com.telvovan.henle.library.ui.TransferOptionsFragment;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantClickListener;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.score.ScoreActivity;

import java.util.List;

import javax.inject.Inject;

public class PlaylistItemActivity extends BaseActivity implements PlaylistItemPresenter.View {

    /**
     * Bundle key that records whether edit mode was open, so onCreate can reopen it after the
     * activity is recreated.
     */
    public static final String EXTRA_ACTION_MODE_ACTIVE = "extra_action_mode_active";
    private static final int REQUEST_CODE = 9;
    private final PlaylistItemAdapter adapter = new PlaylistItemAdapter();
    private final ActionModeCallback actionModeCallback = new ActionModeCallback();
    @Inject
    PlaylistItemPresenter playlistItemPresenter;
    View buttonBar;
    /**
     * Non-null only while edit mode is open; onClick, onSaved, updateTitle and finishActionMode
     * check it, and onDestroyActionMode resets it to null.
     */
    private ActionMode actionMode;
    VerticalRecyclerView itemView;
    View emptyView;
    /**
     * Allows vertical drags only; the swipe directions are 0, so onSwiped has nothing to do. While
     * edit mode is open, the adapter's reorder handles call startDrag on this helper.
     */
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            ((PlaylistItemAdapter) recyclerView.getAdapter()).moveItem(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // The dragged row is half transparent while it is held; clearView restores full
            // opacity when the drag ends.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setAlpha(0.5f);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setAlpha(1.0f);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    });

    /**
     * Starts the screen for a result with request code 9; the playlist travels as a serializable
     * extra that getPlaylist reads back.
     */
    public static void start(Playlist playlist, Activity activity) {
        Intent intent = new Intent(activity, PlaylistItemActivity.class);
        intent.putExtra("Playlist", playlist);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    void onRenameClick() {
        playlistItemPresenter.invokeRenameLayout();
    }

    void onDeleteClick() {
        playlistItemPresenter.invokeDeleteConfirmationDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavModule.getComponent().inject(this);
        ActivityPlaylistItemBinding content = ActivityPlaylistItemBinding.inflate(getLayoutInflater());
        this.itemView = content.rvPlaylists;
        buttonBar = content.llButtonBar;
        emptyView = content.emptyView;
        // Both buttons sit in the button bar, which is visible only in edit mode.
        content.btnRename.setOnClickListener(v -> onRenameClick());
        content.btnDelete.setOnClickListener(v -> onDeleteClick());
        setContentView(content.getRoot());
        DividerDecoration decoration = DividerDecoration.get(this);
        itemView.setLayoutManager(new LinearLayoutManager(this));
        itemView.setAdapter(adapter);
        itemView.addItemDecoration(decoration);
        itemView.setEmptyView(emptyView);
        itemTouchHelper.attachToRecyclerView(itemView);

        adapter.setClickListener(new LibraryWorkVariantClickListener<LibraryWorkVariant>() {
            @Override
            public void onInfoClick(View view, LibraryWorkVariant item) {
                new InfoPopup(PlaylistItemActivity.this, null, item).show(view);
            }

            @Override
            public void onDownloadClick(View view, LibraryWorkVariant item) {
                playlistItemPresenter.onItemClick(item);
            }

            @Override
            public void onUpdateClick(LibraryWorkVariant item) {
                playlistItemPresenter.updateLibrary(item);
            }

            @Override
            public void onRemoveClick(LibraryWorkVariant item) {
                // Removal only changes the adapter; it is saved the next time commitChanges runs,
                // on pause or when edit mode ends.
                adapter.removeItem(item);
            }

            @Override
            public void onClick(LibraryWorkVariant item) {
                // Taps open an item only outside edit mode; inside edit mode they do nothing here.
                if (actionMode == null) {
                    playlistItemPresenter.onItemClick(item);
                }
            }

            @Override
            public void onLongClick(LibraryWorkVariant item) {

            }

        });

        // On first creation the presenter gets the intent's playlist. After recreation it gets the
        // copy that onSaveInstanceState stored under the playlist class's simple name, which holds
        // the item order at save time, and edit mode is reopened if it was open. If that key is
        // missing, the presenter's playlist is not set here.
        if (savedInstanceState == null) {
            playlistItemPresenter.setPlaylist(getPlaylist());
        } else if (savedInstanceState.containsKey(getPlaylist().getClass().getSimpleName())) {
            Playlist playlist = (Playlist) savedInstanceState.getSerializable(getPlaylist().getClass().getSimpleName());
            playlistItemPresenter.setPlaylist(playlist);
            if (savedInstanceState.getBoolean(EXTRA_ACTION_MODE_ACTIVE, false)) {
                createNewActionMode();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.playlist_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        // Saves the adapter's current order each time the activity leaves the foreground; this
        // runs before onStop detaches the view from the presenter.
        playlistItemPresenter.commitChanges(adapter.getItems());
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the adapter's order into the playlist as comma-joined hk values before storing
        // it, so a restore keeps the current order.
        Playlist playlist = getPlaylist();
        playlist.setItemHks(adapter.asHks());
        outState.putSerializable(getPlaylist().getClass().getSimpleName(), playlist);
        // Persist action mode view toggle
        outState.putBoolean(EXTRA_ACTION_MODE_ACTIVE, actionMode != null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            // Edit mode is requested through the presenter's startActionMode rather than started
            // here directly.
            playlistItemPresenter.startActionMode(null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getActivityLabel() {
        return getPlaylist().getTitle();
    }

    private Playlist getPlaylist() {
        return (Playlist) getIntent().getSerializableExtra("Playlist");
    }

    /**
     * Replaces the intent extra so later getPlaylist and getActivityLabel calls see the saved
     * playlist, then rebuilds the options menu.
     */
    private void setPlaylist(Playlist playlist) {
        Intent intent = getIntent();
        intent.putExtra("Playlist", playlist);
        setIntent(intent);
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        playlistItemPresenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        playlistItemPresenter.detachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playlistItemPresenter.destroy();
    }

    @Override
    public void onSaved(Playlist playlist, List<LibraryWorkVariant> libraryWorkVariants) {
        // Runs after the service stores the playlist: updates the edit-mode title, the stored
        // playlist, the window title and the list, in that order.
        if (actionMode != null) {
            actionMode.setTitle(playlist.getTitle());
        }
        setPlaylist(playlist);
        setTitle(getActivityLabel());
        adapter.setItems(libraryWorkVariants);
    }

    @Override
    public void showRenameFragment(Playlist playlist) {
        RenameDialog.show(playlist, this);
    }

    @Override
    public void showItems(List<LibraryWorkVariant> libraryWorkVariants) {
        // Empties the adapter before the loaded list is set.
        adapter.clear();
        adapter.setItems(libraryWorkVariants);
    }

    @Override
    public void showDeleteDialog(Playlist playlist) {
        // Only the positive button deletes; the presenter then calls onDelete, which closes this
        // screen.
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.delete_playlist_confirmation, playlist.getTitle()))
                .setPositiveButton(R.string.yes, (dialog, which) -> playlistItemPresenter.delete(playlist))
                .setNegativeButton(R.string.no, (dialog, which) -> {

                })
                .show();
    }

    @Override
    public void onDelete(Playlist playlist, List<Playlist> playlists) {
        playlistItemPresenter.detachView(); // else onPause's commitChanges saves the playlist back
        finish();
    }

    @Override
    public void showTransferOptions(LibraryWorkVariant libraryWorkVariant) {
        TransferOptionsFragment.show(this, libraryWorkVariant);
    }

    @Override
    public void createNewActionMode() {
        // startSupportActionMode runs ActionModeCallback.onCreateActionMode, which shows the
        // button bar and enables the drag handles.
        actionMode = startSupportActionMode(actionModeCallback);
    }

    @Override
    public void showToast() {
        Toast.makeText(this, getString(R.string.library_toast_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleSelectionInAdapter(LibraryWorkVariant item) {
        adapter.toggleSelection(item);
    }

    @Override
    public int getSelectedItemCount() {
        return adapter.getSelectedItemCount();
    }

    @Override
    public void finishActionMode() {
        // Does nothing outside edit mode; finishing triggers onDestroyActionMode, which saves the
        // order and clears actionMode.
        if (actionMode == null) {
            return;
        }
        actionMode.finish();
    }

    @Override
    public void setSelectedCountLabel(String number) {
        // The count arrives as a decimal string and is parsed twice, once to pick the plural form
        // and once to fill its placeholder. An open action mode is required, because actionMode is
        // used without a null check.
        actionMode.setTitle(getResources().getQuantityString(R.plurals.selected,
                Integer.parseInt(number),
                Integer.parseInt(number)));
        actionMode.invalidate();
    }

    @Override
    public boolean isActionModeNull() {
        return actionMode == null;
    }

    @Override
    public void update(LibraryWorkVariant item) {
        adapter.updateItem(item);
    }

    @Override
    public boolean enableActionMode() {
        return false;
    }

    @Override
    public void openScore(LibraryWorkVariant libraryWorkVariant, Playlist playlist) {
        ScoreActivity.start(this, libraryWorkVariant, playlist);
    }

    /**
     * Gives the renamed playlist to the presenter so the next commitChanges saves it, and shows
     * the new title in the window and in edit mode.
     */
    public void updateTitle(Playlist playlist) {
        playlistItemPresenter.setPlaylist(playlist);
        setTitle(playlist.getTitle());
        if (actionMode != null) {
            actionMode.setTitle(playlist.getTitle());
        }
    }

    /**
     * While edit mode is active, the button bar is shown and every row binds with a drag handle.
     * On exit, the order is saved, the selection is cleared and the handles are removed.
     */
    private final class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            buttonBar.setVisibility(View.VISIBLE);
            adapter.setOnTouchCallback(itemTouchHelper::startDrag);
            // Rebinds rows so they pick up the new touch callback and show their drag handles.
            adapter.notifyDataSetChanged();
            mode.setTitle(getActivityLabel());
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Saves before clearing state, so reordering done in edit mode is stored even if the
            // activity is not paused.
            playlistItemPresenter.commitChanges(adapter.getItems());
            buttonBar.setVisibility(View.GONE);
            adapter.clearSelection();
            actionMode = null;
            adapter.notifyDataSetChanged();
            adapter.setOnTouchCallback(null);
        }
    }
}
