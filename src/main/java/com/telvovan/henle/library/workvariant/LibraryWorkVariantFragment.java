/*
 * Shows a vertical list of library work variants and forwards user actions to
 * LibraryWorkVariantPresenter, which calls back through the View interface with results, row
 * updates and navigation. The presenter is attached once the view exists, asked to fetch data on
 * every resume and detached on destroy. Row callbacks either go straight to the presenter or open
 * an info popup whose delete and add-to-playlist choices also end at the presenter. Selection
 * calls are passed through to the adapter.
 */
package com.telvovan.henle.library.workvariant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.FragmentCategoryBinding;
import com.telvovan.henle.library.dagger.LibraryModule;
import com.telvovan.henle.library.ui.InfoPopup;
import com.telvovan.henle.library.ui.TransferOptionsFragment;
import com.telvovan.henle.playlist.add.AddToPlaylist;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.store.buy.BuyActivity;

import java.util.List;

import javax.inject.Inject;

public class LibraryWorkVariantFragment extends BaseFragment implements LibraryWorkVariantPresenter.View {

    /**
     * Kept as a field for the fragment's whole life, so its items stay in place until the next
     * showResults replaces them.
     */
    private final LibraryWorkVariantAdapter adapter = new LibraryWorkVariantAdapter();

    /**
     * Read in onViewCreated, onResume and onDestroy, so it must be set before onViewCreated runs;
     * the setup call in onCreate comes earlier in the lifecycle.
     */
    @Inject
    LibraryWorkVariantPresenter presenter;

    private VerticalRecyclerView categoryView;
    private View emptyView;

    public static LibraryWorkVariantFragment newInstance() {
        return new LibraryWorkVariantFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibraryModule.setup(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCategoryBinding binding = FragmentCategoryBinding.inflate(getLayoutInflater(), container, false);

        categoryView = binding.rvLibraryFragment;
        emptyView = binding.emptyView;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here rather than in onCreate matters because the callbacks touch categoryView
        // and the adapter wiring, which exist only after onCreateView.
        presenter.attachView(this);

        final DividerDecoration decoration = DividerDecoration.get(getActivity());
        categoryView.setLayoutManager(new LinearLayoutManager(context));
        categoryView.setAdapter(adapter);
        categoryView.addItemDecoration(decoration);
        categoryView.setEmptyView(emptyView);

        adapter.setClickListener(new LibraryWorkVariantClickListener<LibraryWorkVariant>(){

            @Override
            public void onInfoClick(View v, LibraryWorkVariant item) {
                // The popup is anchored to the tapped icon, and both of its choices are relayed to
                // the presenter.
                new InfoPopup(requireActivity(), new InfoPopup.InfoCallback() {
                    @Override
                    public void delete(LibraryWorkVariant scoreItem) {
                        presenter.remove(scoreItem);
                    }

                    @Override
                    public void addToPlaylist(LibraryWorkVariant scoreItem) {
                        presenter.addToPlaylist(scoreItem);
                    }
                }, item).show(v);
            }

            @Override
            public void onDownloadClick(View view, LibraryWorkVariant item) {
                // A download tap and a plain row tap both go to onItemClick, so the presenter
                // decides from the item's state what happens.
                presenter.onItemClick(item);
            }

            @Override
            public void onUpdateClick(LibraryWorkVariant item) {
                presenter.updateLibrary(item);
            }

            @Override
            public void onRemoveClick(LibraryWorkVariant item) {

            }

            @Override
            public void onClick(LibraryWorkVariant item) {
                presenter.onItemClick(item);
            }

            @Override
            public void onLongClick(LibraryWorkVariant item) {

            }
        });
    }

    /**
     * Action mode is not used on this screen: this always reports true and enableActionMode always
     * false, so the other action-mode hooks do nothing.
     */
    @Override
    public boolean isActionModeNull() {
        return true;
    }

    @Override
    public void setSelectedCountLabel(String numberOfItemsSelected) {

    }

    @Override
    public void createNewActionMode() {

    }

    @Override
    public boolean enableActionMode() {
        return false;
    }

    @Override
    public void toggleSelectionInAdapter(LibraryWorkVariant item) {
        // Selection state lives in the adapter, and getSelectedItemCount reads it back from there.
        adapter.toggleSelection(item);
    }

    @Override
    public int getSelectedItemCount() {
        return adapter.getSelectedItemCount();
    }

    @Override
    public void finishActionMode() {

    }

    @Override
    public void showToast() {
        Toast.makeText(context, getString(R.string.library_toast_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoader() {
        // Hides the list while loading; showResults makes it visible again when items arrive.
        this.categoryView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {
    }

    @Override
    public void showTransferOptions(LibraryWorkVariant workVariant) {
        // Both dialogs need an AppCompatActivity host, so the activity is cast; a host of another
        // type would throw ClassCastException.
        TransferOptionsFragment.show((AppCompatActivity) requireActivity(), workVariant);
    }

    @Override
    public void showAddToPlayList(LibraryWorkVariant workVariant) {
        AddToPlaylist.show(workVariant, (AppCompatActivity) requireActivity());
    }

    @Override
    public void removedTransferredItem(LibraryWorkVariant workVariant) {
        // Drops the row locally and shows a message formatted with the item's title, without
        // refetching the library.
        adapter.removeItem(workVariant);
        showMessage(getString(R.string.transfer_removed, workVariant.getTitle()));
    }

    @Override
    public void openStore(LibraryWorkVariant workVariant) {
        BuyActivity.start(workVariant, getActivity());
    }

    @Override
    public void openScore(LibraryWorkVariant item, Playlist playlist) {
        ScoreActivity.start(getActivity(), item, playlist);
    }

    @Override
    public void showResults(List<LibraryWorkVariant> items) {
        adapter.setItems(items);
        this.categoryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void update(LibraryWorkVariant variant) {
        adapter.updateItem(variant);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume reloads the list whenever the fragment returns to the
        // foreground, such as after the score or store activity closes.
        presenter.fetchPurchases();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy means later presenter callbacks no longer reach this
        // fragment.
        presenter.detachView();
        super.onDestroy();
    }

}
