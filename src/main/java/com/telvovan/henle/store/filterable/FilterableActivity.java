/*
 * Shows a list of Filterable items handed in through the launching Intent and opens a store search
 * for the tapped item. onCreate injects a FilterablePresenter built from that list and attaches
 * this activity as its view. The presenter then calls back through the View methods for the type's
 * color and title, which theme the status bar and toolbar. onStart pushes the list into the
 * RecyclerView adapter, and onDestroy detaches the view.
 */
package com.telvovan.henle.store.filterable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.common.ui.RecyclerItemClickListener;
import com.telvovan.henle.common.ui.ThemeUtils;
import com.telvovan.henle.databinding.ActivitySearchableBinding;
import com.telvovan.henle.store.filterable.dagger.FilterableHolder;
import com.telvovan.henle.store.filterable.dagger.FilterableModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FilterableActivity extends BaseActivity implements FilterablePresenter.View {

    @Inject FilterablePresenter presenter;
    RecyclerView searchableView;
    private FilterableAdapter adapter;

    /**
     * The list travels in a serializable holder extra, which FilterableModule reads back when the
     * new activity injects itself.
     */
    public static void start(List<Filterable> composers, Activity activity) {
        Intent searchIntent = FilterableHolder.asIntent(activity, composers);
        activity.startActivity(searchIntent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection and attach come first because getActivityLabel and setupToolbar read through
        // the presenter's view; on a restore with a cached component the same presenter instance
        // is reused.
        FilterableModule.inject(this, savedInstanceState);
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
        ActivitySearchableBinding binding = ActivitySearchableBinding.inflate(getLayoutInflater());
        searchableView = binding.rvSearchable;
        setContentView(binding.getRoot());
        presenter.setupToolbar();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new FilterableAdapter();
        searchableView.setLayoutManager(new LinearLayoutManager(this));
        searchableView.addItemDecoration(DividerDecoration.withKeyline(this));
        searchableView.setHasFixedSize(true);
        searchableView.setAdapter(adapter);
        // The tapped position indexes the presenter's list, which is the same list the adapter
        // shows, so positions line up.
        searchableView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> SearchActivity.storeSearch(presenter.getSearchable(position), this)));
        presenter.setupToolbar();
    }

    @Override protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground and resets the adapter's items from the
        // presenter's list.
        presenter.fetchSearchables();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the view stops a presenter kept by a cached component from holding a destroyed
        // activity.
        presenter.detachView();
        presenter.destroy();
    }

    @Override public String getActivityLabel() {
        return presenter.getTitle();
    }

    @Override
    public void showOptions(List<Filterable> filterables) {
        adapter.setItems(filterables);
    }

    @Override public int getColor(Filterable.Type type) {
        // The instrument color is the default, so INSTRUMENT and any other type, such as UNKNOWN,
        // fall through to it.
        int color = ThemeUtils.getColor(this, R.attr.colorInstrument);
        switch (type) {
            case COMPOSER:
                color = ThemeUtils.getColor(this, R.attr.colorComposer);
                break;
            case PERIOD:
                color = ThemeUtils.getColor(this, R.attr.colorPeriod);
                break;
        }
        return color;
    }

    /**
     * Built fresh on each call and has no UNKNOWN entry, so the presenter's title falls back to an
     * empty string for that type.
     */
    @Override public Map<Filterable.Type, String> getTitles() {
        Map<Filterable.Type, String> map = new HashMap<>();
        map.put(Filterable.Type.COMPOSER, getString(R.string.searchable_composers));
        map.put(Filterable.Type.PERIOD, getString(R.string.searchable_periods));
        map.put(Filterable.Type.INSTRUMENT, getString(R.string.searchable_instrumentations));
        return map;
    }

    @Override public void setupActionBar(@ColorInt int color) {
        getWindow().setStatusBarColor(color);
        doOnToolbar(toolbar -> toolbar.setBackgroundColor(color));
    }
}
