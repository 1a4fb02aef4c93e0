/*
 * A nav tab that lists playlists in a RecyclerView and opens PlaylistItemActivity for a tapped
 * one. It acts as the view of an injected PlaylistPresenter. MVPLifeCycle attaches it when the
 * view is created and detaches it when the view is destroyed, and the presenter is also passed to
 * MVPLifeCycle in onDestroy. Each onResume asks the presenter to load cached playlists, and
 * results come back through showPlaylists, which hands them to the adapter.
 */
package com.telvovan.henle.playlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.FragmentPlaylistBinding;
import com.telvovan.henle.nav.NavItem;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.playlist.items.PlaylistItemActivity;

import java.util.List;

import javax.inject.Inject;

public class PlaylistFragment extends Fragment implements NavItem, PlaylistPresenter.View {

    /**
     * Created with the fragment, so it outlives each view and keeps its items when the view is
     * recreated.
     */
    private final PlaylistAdapter adapter = new PlaylistAdapter();

    VerticalRecyclerView recyclerView;
    View emptyView;

    @Inject
    PlaylistPresenter presenter;
    @Inject
    MVPLifeCycle mvpLifeCycle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected before any view exists, so presenter and mvpLifeCycle are set by the time
        // onViewCreated runs.
        NavModule.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentPlaylistBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before the views are bound; a showPlaylists call arriving this early only
        // touches the adapter field, which already exists.
        mvpLifeCycle.onAttachView(presenter, this);
        FragmentPlaylistBinding binding = FragmentPlaylistBinding.bind(view);
        recyclerView = binding.rvPlaylists;
        emptyView = binding.emptyView;
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setEmptyView(emptyView);
        // The listener reaches the hosting activity through requireActivity, so it is cleared
        // again in onDestroyView.
        adapter.setListener((position, playlist, v) -> PlaylistItemActivity.start(playlist, requireActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the tab reloads the list.
        presenter.doServiceCall();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before detaching, so the adapter, which outlives the view, no longer holds the
        // lambda.
        adapter.setListener(null);
        mvpLifeCycle.onDetachView(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mvpLifeCycle.onDestroy(getActivity(), presenter);
    }

    @Override
    public String getTitle() {
        return getString(R.string.playlist);
    }

    @Override
    public int compareTo(@NonNull NavItem another) {
        // Subtraction compare: this tab (order 2) against an item of order 1 gives 1, so this one
        // sorts after it.
        return getOrder() - another.getOrder();
    }

    @Override
    public int getOrder() {
        return 2;
    }

    @Override
    public void showPlaylists(List<Playlist> list) {
        adapter.setItems(list);
    }

    @Override
    public void onError(String error, Throwable t) {
    }
}
