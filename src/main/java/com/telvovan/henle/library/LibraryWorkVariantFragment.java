/*
 * Shows one library category as a list with dividers and sticky headers, and implements the
 * presenter's View. onCreate reads the position argument and hands it with the fragment to
 * LibraryModule.setup, which must supply the presenter before onViewCreated uses it. onViewCreated
 * binds the views, attaches the presenter and routes adapter clicks to presenter calls or an
 * InfoPopup. onResume fetches purchases, whose results arrive in showResults, and onDestroyView
 * detaches the presenter. The action-mode callbacks are empty or return fixed values.
 */
package com.telvovan.henle.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.library.dagger.LibraryModule;
import com.telvovan.henle.library.ui.LibraryWorkVariantAdapter;
import com.telvovan.henle.playlist.add.AddToPlaylist;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.store.buy.BuyActivity;

import java.util.List;

import javax.inject.Inject;

public class LibraryWorkVariantFragment extends BaseFragment implements LibraryPresenter.View {

    /**
     * This bundle key holds the category position; newInstance writes it and onCreate reads it,
     * defaulting to 0.
     */
    private static final String KEY_POSITION = "KEY_POSITION";

    @BindView(R.id.rv_library_fragment)
    VerticalRecyclerView categoryView;

    @BindView(R.id.empty_view)
    View emptyView;

    @Inject
    LibraryPresenter presenter;

    private int position;
    private StickyRecyclerHeadersDecoration headersDecor;
    private LibraryWorkVariantAdapter adapter;

    /**
     * Passing the position through the arguments bundle lets it survive the system recreating the
     * fragment.
     */
    public static LibraryWorkVariantFragment newInstance(int position) {
        LibraryWorkVariantFragment libraryFragment = new LibraryWorkVariantFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        libraryFragment.setArguments(args);
        return libraryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when the fragment was made through newInstance or
        // setArguments; if it is null, this line throws a NullPointerException.
        position = getArguments().getInt(KEY_POSITION, 0);
        LibraryModule.setup(this, position);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife fills categoryView and emptyView here, and the list setup below needs both.
        ButterKnife.bind(this, view);

        presenter.attachView(this);

        // The adapter takes the same position, and headersDecor reads its headers from the
        // adapter, so the adapter must be created first.
        adapter = new LibraryWorkVariantAdapter(position);
        final DividerDecoration dividerDecoration = DividerDecoration.get(getActivity());
        headersDecor = new StickyRecyclerHeadersDecoration(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        categoryView.setLayoutManager(layoutManager);
        categoryView.setAdapter(adapter);
        categoryView.addItemDecoration(dividerDecoration);
        categoryView.setEmptyView(emptyView);
        // The header decoration is added after the divider decoration, so its drawing runs later.
        categoryView.addItemDecoration(headersDecor);

        adapter.setClickListener(new LibraryClickListener() {

            @Override
            public void onClick(final LibraryWorkVariant workVariant) {
                presenter.onItemClick(workVariant);
            }

            @Override
            public void onLongClick(LibraryWorkVariant item) {
            }

            @Override
            public void onRemoveClick(LibraryWorkVariant item) {

            }

            // A tap on download is handled exactly like a tap on the row.
            @Override
            public void onDownloadClick(final View view, final LibraryWorkVariant workVariant) {
                presenter.onItemClick(workVariant);
            }

            @Override
            public void onInfoClick(final View v, final LibraryWorkVariant item) {
                // Each info tap builds a new popup anchored to the tapped view. Delete and
                // add-to-playlist from the popup go straight to the presenter.
                InfoPopup popup = new InfoPopup(requireActivity(), new InfoPopup.InfoCallback() {
                    @Override
                    public void delete(LibraryWorkVariant workVariant) {
                        presenter.remove(workVariant);
                    }

                    @Override
                    public void addToPlaylist(LibraryWorkVariant workVariant) {
                        presenter.addToPlaylist(workVariant);
                    }

                }, item);
                popup.show(v);
            }

            @Override
            public void onUpdateClick(LibraryWorkVariant item) {
                presenter.updateLibrary(item);
            }
        });
    }

    @Override
    public void toggleSelectionInAdapter(LibraryWorkVariant libraryWorkVariant) {
        adapter.toggleSelection(libraryWorkVariant);
    }

    @Override
    public int getSelectedItemCount() {
        return adapter.getSelectedItemCount();
    }

    @Override
    public void createNewActionMode() {

    }

    @Override
    public boolean enableActionMode() {
        return false;
    }

    @Override
    public boolean isActionModeNull() {
        return true;
    }

    @Override
    public void showToast() {
        Toast.makeText(context, getString(R.string.library_toast_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setSelectedCountLabel(String label) {
    }

    @Override
    public void finishActionMode() {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showLoader() {
        // Hides the list while loading, and showResults makes it visible again. hideLoader does
        // nothing, so the list stays hidden until results arrive.
        categoryView.setVisibility(View.GONE);
    }

    @Override
    public void showTransferOptions(LibraryWorkVariant workVariant) {
        // The host must be an AppCompatActivity, or these casts throw a ClassCastException.
        TransferOptionsFragment.get((AppCompatActivity) requireActivity(), workVariant).show((AppCompatActivity) getActivity());

    }

    @Override
    public void showAddToPlayList(LibraryWorkVariant libraryWorkVariant) {
        AddToPlaylist.show(libraryWorkVariant, (AppCompatActivity) requireActivity());
    }

    @Override
    public void removedTransferredItem(LibraryWorkVariant workVariant) {
        // Called after UserService reports a successful removal. It drops the row locally and
        // shows a message naming the work's title.
        adapter.removeItem(workVariant);
        showMessage(getString(R.string.transfer_removed, workVariant.getTitle()));
    }

    @Override
    public void openStore(LibraryWorkVariant workVariant) {
        BuyActivity.start(workVariant, getActivity());
    }

    @Override
    public void openScore(LibraryWorkVariant workVariant, Playlist playlist) {
        ScoreActivity.start(getActivity(), workVariant, playlist);
    }

    @Override
    public void showResults(List<LibraryWorkVariant> workVariants) {
        // Headers are invalidated after every data change so the sticky headers are recomputed for
        // the new items.
        adapter.setItems(workVariants);
        headersDecor.invalidateHeaders();
        categoryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void update(LibraryWorkVariant libraryWorkVariant) {
        adapter.updateItem(libraryWorkVariant);
        headersDecor.invalidateHeaders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the list whenever the fragment comes back into
        // view.
        presenter.fetchPurchases();
    }

    @Override
    public void onDestroyView() {
        // Detaching here, in onDestroyView, keeps the presenter detached while the view is
        // gone.
        presenter.detachView();
        // The presenter is detached before the base class tears down the view.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
