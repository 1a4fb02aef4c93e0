/*
 * Screen that shows store or library search results in a list under a search toolbar and forwards
 * user actions to an injected presenter. Static starters put a SearchRequest with a type and
 * initial filters into the intent; getType reads that type back and getKey turns it into the
 * injection key. In onStart the presenter is attached and refetches with limits of six bundles and
 * six work variants; it is detached in onStop and destroyed in onDestroy. Item clicks and toolbar
 * callbacks change the presenter's query builder and then call fetchResults, and results come back
 * through the view methods.
 */
package com.telvovan.henle.common.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.store.Query;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.search.dagger.SearchModule;
import com.telvovan.henle.common.search.ui.SearchAdapter;
import com.telvovan.henle.common.search.ui.SearchToolbar;
import com.telvovan.henle.databinding.ActivitySearchBinding;
import com.telvovan.henle.library.ui.InfoPopup;
import com.telvovan.henle.library.ui.TransferOptionsFragment;
import com.telvovan.henle.playlist.add.AddToPlaylist;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.store.buy.BuyActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity
    extends BaseActivity
    implements SearchView, SearchToolbar.SearchToolbarCallbacks {

  @Inject SearchPresenter presenter;

  /**
   * Opens a store search seeded with the given filters; the list is stored in the request as
   * given.
   */
  public static void storeSearch(List<Filterable> filters, Activity callingClass) {
    Intent intent = new Intent(callingClass, SearchActivity.class);
    intent.putExtra(SearchRequest.TAG, new SearchRequest(SearchRequest.TYPE_STORE, filters));

    callingClass.startActivity(intent);
  }

  public static void storeSearch(Filterable filter, Activity callingClass) {
    Intent intent = new Intent(callingClass, SearchActivity.class);
    intent.putExtra(SearchRequest.TAG, new SearchRequest(SearchRequest.TYPE_STORE, filter));

    callingClass.startActivity(intent);
  }

  public static void start(int type, Activity callingActivity) {
    Intent intent = new Intent(callingActivity, SearchActivity.class);
    intent.putExtra(SearchRequest.TAG, new SearchRequest(type));
    callingActivity.startActivity(intent);
  }

  /**
   * Opens a library search limited to a single composer filter.
   */
  public static void libraryComposerSearch(Filterable composer, Activity activity) {
    Intent intent = new Intent(activity, SearchActivity.class);
    intent.putExtra(SearchRequest.TAG, new SearchRequest(SearchRequest.TYPE_LIBRARY_COMPOSER, composer));
    activity.startActivity(intent);
  }

  /* *****************************
   *
   *  View
   *
   *  ******************************/

  private final SearchAdapter adapter = new SearchAdapter();
  /**
   * Keeps the list's first row below the toolbar. The top padding becomes the toolbar height plus
   * its top, and the list is scrolled back by that height: for a 56 px toolbar at top 24, the
   * padding is 80 and the scroll is -56.
   */
  private final View.OnLayoutChangeListener toolbarLayoutChangeListener =
      new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(
            View v, int left, int top, int right, int bottom, int p5, int p6, int p7, int p8) {
          searchView.setPadding(0, v.getHeight() + top, 0, 0);
          searchView.scrollBy(0, -v.getHeight());
        }
      };
  RecyclerView searchView;
  private Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before the base class setup, so the presenter field is already set when
    // super.onCreate runs. The key depends on the request type, so each search type gets its own
    // key.
    SearchModule.inject(this, savedInstanceState, getKey());
    super.onCreate(savedInstanceState);

    ActivitySearchBinding binding = ActivitySearchBinding.inflate(getLayoutInflater());
    searchView = binding.rvSearch;
    setContentView(binding.getRoot());

    // Must run after setContentView, since it hooks the toolbar from the inflated layout and sets
    // the toolbar field that onStart relies on.
    setupToolbar(binding.toolbar.toolbar);

    DividerDecoration dividerDecoration = DividerDecoration.get(this);
    searchView.setLayoutManager(new LinearLayoutManager(this));
    searchView.addItemDecoration(dividerDecoration);
    searchView.setAdapter(adapter);

    // The action depends on the clicked item's type; types not listed in the switch are ignored.
    adapter.setOnClickListener(
        new SearchItemClickListener<ListItem>() {
          @Override
          public void onLongClick(ListItem item) {
          }

          @Override
          public void onClick(ListItem item) {
            switch (item.getType()) {
              case LOAD_MORE_BUNDLES:
                {
                  // Expands the bundle section by setting the bundle limit to -1 and the work
                  // variant limit to 1, the mirror of the next case. onStart resets both limits to
                  // 6, so the expansion lasts only until the activity starts again.
                  presenter.getBuilder().maxBundles(-1).maxWorkVariants(1);
                  presenter.fetchResults();
                  break;
                }
              case LOAD_MORE_WORK_VARIANTS:
                {
                  presenter.getBuilder().maxBundles(1).maxWorkVariants(-1);
                  presenter.fetchResults();
                  break;
                }
              // These three types are cast to Buyable, so items of these types must implement it
              // or the click throws.
              case WORK_VARIANT_LIBRARY:
              case WORK_VARIANT:
              case BUNDLE:
                {
                  presenter.navigateTo((Buyable) item);
                  break;
                }
              case BOTTOM_LIBRARY_LIST:
                // Opens a new store search carrying every filter of the current query, on top of
                // this screen.
                storeSearch(presenter.getBuilder().build().allFilters(), SearchActivity.this);
                break;
            }
          }

          @Override
          public void onInfoClick(View view, ListItem item) {
            // Info and update actions apply only to library items. The item is cast to
            // LibraryWorkVariant, and the popup's delete and add-to-playlist choices go back to
            // the presenter.
            new InfoPopup(
                SearchActivity.this,
                new InfoPopup.InfoCallback() {
                  @Override
                  public void delete(LibraryWorkVariant workVariant) {
                    presenter.remove(workVariant);
                  }

                  @Override
                  public void addToPlaylist(LibraryWorkVariant workVariant) {
                    presenter.addToPlaylist(workVariant);
                  }
                },
                ((LibraryWorkVariant) item))
                .show(view);
          }

          @Override
          public void onUpdateClick(ListItem item) {
            presenter.updateLibrary(((LibraryWorkVariant) item));
          }
        });
  }

  @Override
  protected void setupToolbar(Toolbar toolbar) {
    // The toolbar must be a SearchToolbar; the casts here and in the later view methods fail
    // otherwise.
    this.toolbar = toolbar;
    ((SearchToolbar) toolbar).setCallbacks(this);
    toolbar.addOnLayoutChangeListener(toolbarLayoutChangeListener);
  }

  // LIFECYCLE

  @Override
  protected void onStart() {
    super.onStart();

    // Removing before adding keeps a single registration: setupToolbar already added the listener
    // during onCreate, and onStart runs again after each stop.
    toolbar.removeOnLayoutChangeListener(toolbarLayoutChangeListener);
    toolbar.addOnLayoutChangeListener(toolbarLayoutChangeListener);
    presenter.attachView(this);
    // Limits are reset to six per section on every start, undoing any load-more expansion, before
    // the results are fetched again.
    presenter.getBuilder().maxBundles(6).maxWorkVariants(6);
    presenter.fetchResults();
  }

  @Override
  protected void onStop() {
    super.onStop();
    toolbar.removeOnLayoutChangeListener(toolbarLayoutChangeListener);
    // The presenter stays detached while the activity is stopped; onStart reattaches it and
    // refetches.
    presenter.detachView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releasing the presenter is tied to destruction, not to onStop.
    presenter.destroy();
  }

  // VIEW IMPL

  @Override
  public void showResults(List<ListItem> list) {
    adapter.setItems(list);
  }

  @Override
  public void progress(boolean progress) {
    doOnToolbar(t -> ((SearchToolbar) t).progress(progress));
  }

  @Override
  public void notifyFilterChange(boolean clearQuery, List<Filterable> filters) {
    ((SearchToolbar) toolbar).updateTags(clearQuery, filters);
  }

  @Override
  public void gotoDetails(Buyable buyable) {
    BuyActivity.start(buyable, this);
  }

  @Override
  public void gotoScore(LibraryWorkVariant workVariant) {
    ScoreActivity.start(this, workVariant, null);
  }

  @Override
  public void update(ListItem item) {
    adapter.updateItem(item);
  }

  @Override
  public String getKey() {
    // Builds the injection key from the request type: a composer search gives "SEARCH2", and a
    // start without a request gives "SEARCH0".
    return "SEARCH" + getType();
  }

  @Override
  public void showTransferOptions(LibraryWorkVariant workVariant) {
    TransferOptionsFragment.show(SearchActivity.this, workVariant);
  }

  @Override
  public void showAddToPlayList(LibraryWorkVariant workVariant) {
    AddToPlaylist.show(workVariant, this);
  }

  @Override
  public void onSearchQuery(String query) {
    // Each submitted query is added to the builder as a new Query filter before the refetch.
    presenter.getBuilder().addFilter(new Query(query));
    presenter.fetchResults();
  }

  @Override
  public void onClearQuery() {
    presenter.clearQuery();
  }

  @Override
  public void onClearAllFilters() {
    presenter.getBuilder().removeAllFilters();
    presenter.fetchResults();
  }

  @Override
  public void onFilterRemoved(Filterable filterable) {
    presenter.getBuilder().removeFilter(filterable);
    presenter.fetchResults();
  }

  @Override
  public void onBackPressed() {
    if (getToolbar() != null) {
      // The toolbar gets the back press first; when it returns true it has consumed the press, and
      // the activity stays open.
      if (((SearchToolbar) getToolbar()).onBackPress()) {
        return;
      }
    }
    super.onBackPressed();
  }

  /* *****************************
   *
   *  SearchRequest
   *
   *  ******************************/

  public static final class SearchRequest implements Serializable {
    /**
     * Intent extra key under which the request is stored by the starters and read back by getType.
     */
    public static final String TAG = "SearchRequest";
    public static final int TYPE_STORE = 0;
    public static final int TYPE_LIBRARY_RECENT = 1;
    public static final int TYPE_LIBRARY_COMPOSER = 2;
    public static final int TYPE_LIBRARY_INSTRUMENTATION = 3;

    private final int type;
    private final List<Filterable> filterables;

    /**
     * Wraps a single filter in a new list; a null filter is stored as a null element.
     */
    public SearchRequest(int type, Filterable filterable) {
      this.type = type;
      this.filterables = new ArrayList<>();
      this.filterables.add(filterable);
    }

    public SearchRequest(int type) {
      this.type = type;
      this.filterables = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object without copying it.
     */
    public SearchRequest(int type, List<Filterable> filterables) {
      this.type = type;
      this.filterables = filterables;
    }

    public List<Filterable> getFilterables() {
      return filterables;
    }

    public int getType() {
      return type;
    }
  }

  /**
   * Utility
   *
   * @return the type from the intent
   */
  private int getType() {
    // Falls back to a store search when the intent carries no request.
    if (getIntent().hasExtra(SearchRequest.TAG)) {
      SearchRequest request =
          ((SearchRequest) getIntent().getSerializableExtra(SearchRequest.TAG));
      return request.getType();
    }
    return SearchRequest.TYPE_STORE;
  }
}
