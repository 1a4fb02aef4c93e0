/*
 * Displays one library tab as a list of bundles grouped under sticky headers, with its sort order
 * taken from the fragment arguments. onCreate passes that sort order to LibraryModule setup and to
 * the adapter's header key. The injected presenter is attached once the view exists and detached
 * in onDestroy. On each resume the fragment listens for data and layout changes to refresh the
 * header cache, and asks the presenter to fetch purchases, whose results arrive through
 * showResults. Taps go to the presenter, while the action-mode hooks do nothing.
 */
package com.telvovan.henle.library.bundle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryBundle;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.FragmentCategoryBinding;
import com.telvovan.henle.library.dagger.LibraryModule;
import com.telvovan.henle.score.ScoreActivity;

import java.util.List;

import javax.inject.Inject;

public class LibraryBundleFragment extends BaseFragment implements LibraryBundlePresenter.View {

    private static final String KEY_POSITION = "KEY_POSITION";

    private VerticalRecyclerView categoryView;
    private View emptyView;
    @Inject
    LibraryBundlePresenter presenter;
    /**
     * The header decoration is built from this adapter instance when the field is initialised, so
     * replacing the adapter would leave the headers reading the old one.
     */
    private LibraryBundleAdapter adapter = new LibraryBundleAdapter();
    private final StickyRecyclerHeadersDecoration headerDecor =
            new StickyRecyclerHeadersDecoration(adapter);
    /**
     * The decoration caches header positions, so they are cleared whenever the data changes as a
     * whole.
     */
    private final RecyclerView.AdapterDataObserver dataObserver =
            new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headerDecor.invalidateHeaders();
                }
            };
    /**
     * Layout changes can move header positions, so the cache is cleared on those too.
     */
    private final View.OnLayoutChangeListener layoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                    headerDecor.invalidateHeaders();

    public static LibraryBundleFragment newInstance(int position) {
        LibraryBundleFragment fragment = new LibraryBundleFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument falls back to 1, which means composer grouping.
        int sortOrder = requireArguments().getInt(KEY_POSITION, 1);
        LibraryModule.setup(this, sortOrder);
        adapter.updateKeyPosition(sortOrder);
        headerDecor.invalidateHeaders();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        FragmentCategoryBinding binding = FragmentCategoryBinding.inflate( getLayoutInflater() , container, false);
        categoryView = binding.rvLibraryFragment;
        emptyView = binding.emptyView;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets the view before the adapter is set on the list, but the adapter
        // already exists as a field, so an early showResults still has somewhere to put its items.
        presenter.attachView(this);
        DividerDecoration decoration = DividerDecoration.get(requireActivity());
        categoryView.setLayoutManager(new LinearLayoutManager(requireContext()));
        categoryView.setAdapter(adapter);
        categoryView.addItemDecoration(decoration);
        categoryView.addItemDecoration(headerDecor);
        categoryView.setEmptyView(emptyView);
        adapter.setClickListener(new RecyclerItem.ClickListener<LibraryBundle>() {
            @Override
            public void onClick(LibraryBundle item) {
                presenter.onClick(item);
            }

            // The row returns true for long presses, so they are consumed but do nothing.
            @Override
            public void onLongClick(LibraryBundle item) {

            }
        });
    }


    @Override
    public void showToast() {
        Toast.makeText(context, getString(R.string.library_toast_message), Toast
                .LENGTH_LONG).show();
    }

    /**
     * Hides the list until showResults shows it again; hideLoader does not bring it back.
     */
    @Override
    public void showLoader() {
        categoryView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void openWorkVariants(LibraryBundle libraryBundle) {
        LibraryBundleActivity.start(libraryBundle, requireActivity());
    }

    @Override
    public void openScore(LibraryWorkVariant item, Playlist playlist) {
        ScoreActivity.start(getActivity(), item, playlist);
    }

    /**
     * Together with isActionModeNull returning true, this keeps the base presenter's
     * isActionModeInitialise false.
     */
    @Override
    public boolean enableActionMode() {
        return false;
    }

    @Override
    public void update(LibraryWorkVariant item) {

    }

    /**
     * New items can change the grouping, so the header cache is cleared after setItems.
     */
    @Override
    public void showResults(List<LibraryBundle> libraryBundleList) {
        adapter.setItems(libraryBundleList);
        categoryView.setVisibility(View.VISIBLE);
        headerDecor.invalidateHeaders();
    }

    @Override
    public boolean isActionModeNull() {
        return true;
    }

    @Override
    public void createNewActionMode() {

    }

    @Override
    public void finishActionMode() {

    }

    @Override
    public void setSelectedCountLabel(String s) {

    }

    @Override
    public void toggleSelectionInAdapter(LibraryWorkVariant item) {

    }

    /**
     * A count of zero means any toggleSelection on this view goes straight to finishActionMode,
     * which does nothing here.
     */
    @Override
    public int getSelectedItemCount() {
        return 0;
    }


    @Override
    public void onResume() {
        super.onResume();
        // These are registered only while resumed and removed in onPause, so registrations do not
        // pile up across resume cycles.
        adapter.registerAdapterDataObserver(dataObserver);
        categoryView.addOnLayoutChangeListener(layoutChangeListener);
        // Purchases are fetched again on every resume, not only once.
        presenter.fetchPurchases();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.unregisterAdapterDataObserver(dataObserver);
        categoryView.removeOnLayoutChangeListener(layoutChangeListener);
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onViewCreated.
        presenter.detachView();
        super.onDestroy();
    }
}
