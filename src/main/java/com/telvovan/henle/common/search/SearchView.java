/*
 * Screen-side calls a search presenter makes: showing result rows, redrawing one row, a progress
 * flag, opening details or a score, transfer and playlist dialogs, errors, and filter-change
 * notices carrying whether a text query is set.
 */
package com.telvovan.henle.common.search;

import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.mvp.PresenterView;

import java.util.List;

public interface SearchView extends PresenterView {

    String getKey();

    void showResults(List<ListItem> bundles);

    void update(ListItem item);

    void gotoDetails(Buyable buyable);

    void gotoScore(LibraryWorkVariant variant);

    void progress(boolean progress);

    void notifyFilterChange(boolean containsQuery, List<Filterable> filters);

    void showTransferOptions(LibraryWorkVariant workVariant);

    void showAddToPlayList(LibraryWorkVariant workVariant);
}
