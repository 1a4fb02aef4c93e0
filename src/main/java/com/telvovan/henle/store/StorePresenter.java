/*
 * Loads the store's search criteria, banners and carousels through StoreService and pushes them to
 * the attached View. Each attach increments a counter, decides whether to show onboarding and
 * starts a load. The first attach forces the service to refresh, while later ones reuse its cached
 * lists. Detach saves the scroll offset, which is restored after the next successful load. Results
 * that arrive while no view is attached are dropped, and the bus events for buying and for authors
 * are handled only while a view is present.
 */
package com.telvovan.henle.store;

import android.util.Pair;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.banners.Banner;
import com.telvovan.henle.api.model.carousel.Carousel;
import com.telvovan.henle.api.model.search.SearchCriteria;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class StorePresenter extends BasePresenter<StorePresenter.View> {

    private final StoreService storeService;
    private final UserService userService;
    private final PreferenceService preferenceService;
    private final NetworkUtils.Manager manager;
    /**
     * Counts attachView calls over the presenter's life; it never decreases.
     */
    private int attachViewCounter;
    private SearchCriteria searchCriteria;
    private int scrollY;
    private View view;

    public StorePresenter(StoreService storeService, UserService userService, PreferenceService preferenceService, EventBus bus, NetworkUtils.Manager manager)
    {
        super(bus);
        this.storeService = storeService;
        this.userService = userService;
        this.preferenceService = preferenceService;
        this.manager = manager;
        this.attachViewCounter = 0;
        this.scrollY = 0;
    }

    @Override public void attachView(PresenterView view)
    {
        super.attachView(view);
        this.view = (View) view;
        attachViewCounter = attachViewCounter + 1;
        // The offer is shown only on the very first attach and only to an anonymous user who has
        // not seen it; the flag is saved at once, so it is offered at most once. In every other
        // case, any offer dialog the view still holds is hidden.
        if (attachViewCounter == 1 && userService.isUserAnonymous() && !preferenceService.onboarding()) {
            this.view.showOnboardingOffer();
            preferenceService.onboarding(true);
        } else {
            this.view.hideOnboardingOffer();
        }
        doApiRequest();
    }

    public void doApiRequest() {
        view.showProgress(true);
        if (manager.hasConnection()) {
            fetch();
        } else {
            view.onConnectionFailed();
        }
    }

    private void fetch()
    {
        view.showProgress(true);
        // Loads strictly in order: criteria, then banners, then carousels, combined into one pair.
        // A failure at any step goes to onError, so no partial result is displayed. The criteria
        // are stored so the filter buttons can work once loading is done.
        storeService.searchCriteria(isFirstActivityCreation()).map(searchCriteria -> {
            this.searchCriteria = searchCriteria;
            return searchCriteria;
        }).flatMap(__ -> storeService.allBanners(isFirstActivityCreation()).
            flatMap(bannerList -> storeService.allCarousels(isFirstActivityCreation()).
                map(carousels -> Pair.create(bannerList, carousels)))
        ).subscribe(new SafeSubscriber<>(new Subscriber<Pair<List<Banner>, List<Carousel>>>() {
            @Override public void onCompleted()
            {
            }

            @Override public void onError(Throwable e)
            {
                // The view may have detached while the request ran; onNext makes the same check.
                if (isViewNotAttached()) return;
                view.showProgress(false);
                view.onError(e.getMessage(), e);
            }

            @Override public void onNext(Pair<List<Banner>, List<Carousel>> pair)
            {
                if (isViewNotAttached()) return;
                view.showProgress(false);
                view.displayBanners(pair.first);
                view.displayCarousels(pair.second);
                // Restores the offset saved by the last detach, which is 0 before any detach.
                view.setScrollPosition(scrollY);
            }
        }));
    }

    private boolean isViewNotAttached()
    {
        return view == null;
    }

    public interface View extends PresenterView {
        void displayBanners(List<Banner> forImageSet);
        void gotoBuy(Buyable buyable);
        void showProgress(boolean b);
        void onConnectionFailed();
        void openFilterables(ArrayList<Filterable> periods);
        void displayCarousels(List<Carousel> carousels);
        void hideOnboardingOffer();
        void searchForAuthor(Author bean);
        int getScrollY();
        void setScrollPosition(int scrollY);
        void showOnboardingOffer();
    }

    @Override public void detachView()
    {
        super.detachView();
        if (view == null) return;
        // Read before the reference is dropped, so the next load can scroll back to the same
        // place.
        scrollY = view.getScrollY();
        this.view = null;
    }

    public boolean isFirstActivityCreation() {
        // True before and during the first attach, so the first load forces a refresh; later loads
        // receive the service's cached lists.
        return attachViewCounter <= 1;
    }

    @Subscribe public void gotoBuy(Buyable buyable)
    {
        if (isViewNotAttached()) return;
        // A bundle with exactly one work variant opens that variant directly instead of the
        // bundle.
        if (buyable.isBundle() && buyable.getWorkVariants().size() == 1) {
            view.gotoBuy((Buyable) buyable.getWorkVariants().get(0));
            return;
        }
        view.gotoBuy(buyable);
    }

    @Subscribe public void gotoAuthor(Author author)
    {
        if (isViewNotAttached()) return;
        view.searchForAuthor(author);
    }

    public void onComposerClick() {
        // Ignored until the criteria have loaded; the list is copied into an ArrayList because
        // View.openFilterables requires one.
        if (searchCriteria == null) return;
        view.openFilterables(new ArrayList<>(searchCriteria.getComposers()));
    }

    public void onInstrumentationClick() {
        if (searchCriteria == null) return;
        view.openFilterables(new ArrayList<>(searchCriteria.getInstrumentations()));
    }

    public void onPeriodClick() {
        if (searchCriteria == null) return;
        view.openFilterables(new ArrayList<>(searchCriteria.getPeriods()));
    }

}
