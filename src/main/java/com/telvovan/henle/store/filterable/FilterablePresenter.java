/*
 * Keeps the fixed list and type chosen at injection and feeds them to an attached View, which
 * supplies colors, titles and the list display.
 */
package com.telvovan.henle.store.filterable;

import androidx.annotation.ColorInt;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;

import java.util.List;
import java.util.Map;

public class FilterablePresenter implements Presenter {

    private final List<Filterable> filterables;
    private final Filterable.Type type;
    private View view;

    public FilterablePresenter(Filterable.Type type, List<Filterable> filterables) {
        this.filterables = filterables;
        this.type = type;
    }

    @Override
    public void attachView(PresenterView view) {
        // The cast throws ClassCastException unless the view implements FilterablePresenter.View.
        this.view = (View) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override public void destroy() {

    }

    public void fetchSearchables() {
        // Skipped while no view is attached, for example after detachView.
        if (view == null) return;
        view.showOptions(filterables);
    }

    public Filterable getSearchable(int i) {
        return filterables.get(i);
    }

    public String getTitle() {
        // Example: type PERIOD returns the periods title; type UNKNOWN has no map entry and yields
        // an empty string. getTitles is called twice, building its map each time.
        return view.getTitles().containsKey(type) ? view.getTitles().get(type) : "";
    }

    public void setupToolbar() {
        view.setupActionBar(view.getColor(type));
    }

    public interface View extends PresenterView {
        void showOptions(List<Filterable> filterables);

        @ColorInt int getColor(Filterable.Type type);

        Map<Filterable.Type, String> getTitles();

        void setupActionBar(@ColorInt int color);
    }
}
