/*
 * Shows the filter list for a search screen and keeps it current. It injects itself on attach,
 * then attaches to the presenter and starts a fetch once its view exists. The sections arrive
 * through updateList, and while the fragment is started each UIEvent on the bus redraws the
 * current adapter.
 */
package com.telvovan.henle.common.search.filters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.search.SearchView;
import com.telvovan.henle.common.search.dagger.SearchComponent;
import com.telvovan.henle.common.search.model.UIEvent;
import com.telvovan.henle.common.search.ui.PopupLinearLayoutManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.databinding.FragmentFilterBinding;

import java.util.List;

import javax.inject.Inject;

public class FilterFragment extends BaseFragment implements FilterPresenter.View {

    @Inject MVPLifeCycle lifeCycle;
    @Inject FilterPresenter presenter;
    @Inject EventBus eventBus;

    RecyclerView filterView;
    private FilterAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        init(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
       init(context);
    }

    /**
     * The host context must implement SearchView, or the cast throws; its key chooses which
     * component from ComponentsManager supplies the injected fields. Both onAttach overloads call
     * this, so injection runs whichever one is invoked.
     */
    private void init(Context context) {
        String key = ((SearchView) context).getKey();
        ((SearchComponent) ComponentsManager.get().getBaseComponent(key))
                .inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        FragmentFilterBinding binding = FragmentFilterBinding.inflate(inflater, container, false);
        filterView = binding.rvFilter;

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so UIEvents posted while stopped are not
        // delivered and cause no redraw.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before fetchFilters so that the presenter's result can reach
        // updateList through doOnView.
        lifeCycle.onAttachView(presenter, this);

        PopupLinearLayoutManager layoutManager = new PopupLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        presenter.fetchFilters();

        filterView.setLayoutManager(layoutManager);
        // No item animator, so the full notifyDataSetChanged refresh in onFilterChange redraws
        // without change animations.
        filterView.setItemAnimator(null);
        filterView.addItemDecoration(DividerDecoration.get(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifeCycle.onDetachView(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifeCycle.onDestroy(getActivity(), presenter);
    }

    @Override
    public void updateList(List<FilterSection> sectionList) {
        // A new adapter is built for every delivered list, so all sections start collapsed again,
        // because FilterSection.isInitiallyExpanded returns false.
        adapter = new FilterAdapter(presenter.getBuilder(), sectionList);
        filterView.setAdapter(adapter);
    }

    @Subscribe
    public void onFilterChange(UIEvent filterChange) {
        // Events can arrive before the first updateList, when there is no adapter yet.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }
}
