/*
 * Runs the buy screen for one item. It loads related items and the item's store data through
 * BuyService, groups the sales units into pager pages and chooses which purchase dialog the view
 * shows. The view is attached and detached around the fragment's start and stop, and every view
 * call goes through doOnView or the view Optional. The fetched sales-unit list sits in a field
 * that updateDisplay later edits and shows again, while a per-item counter kept by setBuyable
 * tells the related fetch whether this is the first creation for that item. Bus events for credit
 * purchases, payment updates and carousel item taps also arrive here.
 */
package com.telvovan.henle.store.buy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.RoleDisplayFormatter;
import com.telvovan.henle.api.model.parse.store.PairSalesUnit;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.api.model.parse.store.StoreItems;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.services.credits.GooglePlayPaymentProcessor;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.credits.PurchasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class BuyPresenter extends PurchasePresenter<BuyPresenter.View> {

    private final BuyService buyService;
    private final UserService userService;
    private Buyable buyable;
    private Context context;
    /**
     * Set to 1 when setBuyable gets a new item and raised by one each time it sees the same item
     * again.
     */
    private int attachViewCounter;
    /**
     * Last pager page saved by the fragment, passed back on every display of the sales units.
     */
    private int viewPagerPosition;
    /**
     * Starts as null, so the first setBuyable always treats its item as new.
     */
    @Nullable
    private String hk;
    /**
     * Null until the first store fetch delivers. createSalesUnitsListForDisplay sorts it in place,
     * and updateSalesUnits replaces or appends its entries.
     */
    private List<SimplifiedSalesUnit> salesUnits;

    public BuyPresenter(Context context, UserService userService,
                        PaymentProcessor paymentProcessor, BuyService buyService,
                        EventBus eventBus) {
        super(userService, paymentProcessor, eventBus);
        this.context = context;
        this.attachViewCounter = 0;
        this.buyService = buyService;
        this.userService = userService;
        viewPagerPosition = 0;
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);
        // Configuring the adapter before the header means the pages are drawn in the right mode
        // once units arrive.
        if (!userService.isInstitutionMember()) doOnView(View::configureForIndividual);
        else doOnView(View::configureForInstitution);
        // Needs setBuyable to have run first, since buyable is read here. The header appears from
        // local data at once; the store fetch replaces it later.
        doOnView(v -> v.setHeaderText(buyable.getDisplayTitle(context),
                buyable.getComposers(), buyable.getRoles(context)));
    }

    public void setBuyable(Buyable buyable) {
        // Example: the first call with item hk "A" gives counter 1; the same "A" again gives 2, so
        // isFirstActivityCreation turns false; a different item resets the counter to 1 and
        // replaces buyable.
        if (buyable.getHk().equals(hk)) attachViewCounter++;
        else {
            attachViewCounter = 1;
            hk = buyable.getHk();
            this.buyable = buyable;
        }
    }

    public void fetchRelatedItems() {
        buyService
                .related(isFirstActivityCreation())
                .subscribe(new SafeSubscriber<>(new Subscriber<List<Buyable>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Related-fetch failures reach the view, as do failures in the
                        // store-item fetches below.
                        doOnView(view -> view.onError(e.getMessage(), e));
                    }

                    @Override
                    public void onNext(List<Buyable> relatedCollections) {
                        // The view gets its own copy of the list, and the flag is true only when
                        // the list is not empty.
                        doOnView(view -> view.displayRelatedCollection(
                                relatedCollections.size() > 0, new ArrayList<>(relatedCollections)));
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clears the view so creditPurchase's ifPresent does nothing until the next attachView.
        view = Optional.empty();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public boolean isFirstActivityCreation() {
        // True for counter values 0 and 1, that is, before setBuyable has seen the same item
        // twice, or after resetViewCounter.
        return attachViewCounter <= 1;
    }

    public boolean canPurchase(SimplifiedSalesUnit salesUnit) {
        // Example: balance 10 and price 10 leave 0, so the purchase is allowed; price 11 leaves
        // -1, so it is not.
        return userService.getLocalCreditBalance() - salesUnit.getSalesPrice() >= 0;
    }

    public void attemptPurchase(Buyable buyable, SimplifiedSalesUnit salesUnit) {
        // An institution member whose membership has expired gets no dialog at all; the method
        // returns before any view call.
        if (userService.isInstitutionMember() &&
                userService.isInstitutionMembershipExpired()) {
            return;
        }
        // The checks run in order and the first match wins: login, then credits for individuals,
        // then the parent-bundle offer, then adding to the library.
        if (userService.isUserAnonymous()) {
            doOnView(View::showLogIn);
        } else if (!canPurchase(salesUnit)
                && !userService.isInstitutionMember()) {
            doOnView(View::showPurchaseCredits);
        } else if (!userService.isInstitutionMember()
                && salesUnit.getParentPrice() <= salesUnit.getPrice()
                && buyable.isWorkVariant()
                && salesUnit.parentSize > 1) {
            doOnView(v -> v.showParentBundlePurchaseDialog((HenleWorkVariant) buyable, salesUnit));
        } else {
            doOnView(v -> v.showAddToLibrary(userService.isInstitutionMember(), buyable, salesUnit));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void updateSalesUnits(SimplifiedSalesUnit s) {
        // A pair replaces the list entry equal to its plain unit, or is appended, and its score
        // unit then overwrites the entry equal to it; matches rely on SimplifiedSalesUnit.equals.
        if (s instanceof PairSalesUnit) {
            SimplifiedSalesUnit salesUnit = ((PairSalesUnit) s).getSalesUnit();
            int index = this.salesUnits.indexOf(salesUnit);
            if (index == -1) {
                this.salesUnits.add(s);
            } else {
                this.salesUnits.set(index, s);
            }
            SimplifiedSalesUnit score = ((PairSalesUnit) s).getScoreSalesUnit();
            index = this.salesUnits.indexOf(score);
            this.salesUnits.set(index, score);

        } else {
            // A plain unit replaces the equal entry in place, keeping its position, or is appended
            // when none matches.
            int index = this.salesUnits.indexOf(s);
            if (index == -1) {
                this.salesUnits.add(s);
            } else {
                this.salesUnits.set(index, s);
            }
        }
    }


    // Each page holds a sales unit and, where possible, its combination with the score.
    private List<List<SimplifiedSalesUnit>> createSalesUnitsListForDisplay(
            List<SimplifiedSalesUnit> salesUnits) {
        List<List<SimplifiedSalesUnit>> subLists = new ArrayList<>();
        // Sorts the list passed in, here the salesUnits field, so the field's order changes too.
        Collections.sort(salesUnits);
        // The score is the first score unit in sorted order; with none, isCombo is false for every
        // unit.
        Optional<SimplifiedSalesUnit> score = Stream.of(salesUnits)
                .filter(SimplifiedSalesUnit::isScore)
                .findFirst();
        for (SimplifiedSalesUnit s : salesUnits) {
            List<SimplifiedSalesUnit> list = new ArrayList<>();
            list.add(s);
            // Example: score S and units B and C, all priced and not bought, give pages [S], [B,
            // S+B] and [C, S+C]; S gets no pair because isCombo rejects a unit equal to the score.
            if (isCombo(score.orElse(null), s)) {
                list.add(new PairSalesUnit(context, score.get(), s));
            }
            subLists.add(list);
        }
        return subLists;
    }

    public boolean isCombo(@Nullable SimplifiedSalesUnit p,
                           SimplifiedSalesUnit salesUnit) {
        // A pair needs a score, two different units, non-zero prices on both and neither already
        // bought.
        return p != null
                && !salesUnit.equals(p)
                && p.getSalesPrice() != 0L
                && salesUnit.getSalesPrice() != 0L
                && !p.isBought()
                && !salesUnit.isBought();
    }

    public void updateDisplay(SimplifiedSalesUnit salesUnit) {
        // Merges the changed unit into the held list and shows every page again at the cached
        // position.
        updateSalesUnits(salesUnit);
        List<List<SimplifiedSalesUnit>> salesUnits = createSalesUnitsListForDisplay(this.salesUnits);
        doOnView(v -> v.displaySalesUnits(viewPagerPosition, salesUnits.size() > 1, salesUnits));
    }

    public void resetViewCounter() {
        // Makes isFirstActivityCreation true again for the next related fetch.
        this.attachViewCounter = 1;
    }

    public void onSalesUnitSelected(Buyable buyable, SimplifiedSalesUnit salesUnit) {
        // A bought unit opens the library, and an old revision also asks BuyService to update it
        // first; an unbought unit goes through the purchase checks.
        if (salesUnit.isBought()) {
            if (salesUnit.isOldRevision()) {
                buyService.update(salesUnit);
            }
            doOnView(View::openLibrary);
        } else {
            attemptPurchase(buyable, salesUnit);
        }
    }

    public void cachePagerPosition(int currentItem) {
        viewPagerPosition = currentItem;
    }

    @Subscribe
    public void gotoBuy(Buyable buyable) {
        // A bundle with exactly one work variant opens that variant's buy screen directly instead
        // of the bundle's.
        if (buyable.isBundle() && buyable.getWorkVariants().size() == 1) {
            doOnView(v -> v.gotoBuy((Buyable) buyable.getWorkVariants().get(0)));
        } else {
            doOnView(v -> v.gotoBuy(buyable));
        }
    }

    public void fetchSalesUnitsNew() {
        buyService.getStoreItem()
                .subscribe(new SafeSubscriber<>(new Subscriber<StoreItems>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        doOnView(view -> view.onError(e.getMessage(), e));
                    }

                    @Override
                    public void onNext(StoreItems storeItem) {
                        // The fetched list replaces the held one, and later updateDisplay calls
                        // work on it.
                        salesUnits = storeItem.getSalesUnits();
                        List<List<SimplifiedSalesUnit>> salesUnits = createSalesUnitsListForDisplay(BuyPresenter.this.salesUnits);
                        doOnView(v -> {
                            // The header is rebuilt from the fetched item, with roles formatted
                            // from its authors.
                            v.setHeaderText(storeItem.getBuyable().getDisplayTitle(context),
                                    storeItem.getBuyable().getComposers(),
                                    RoleDisplayFormatter.store(context, new ArrayList<>(storeItem.getAuthors())));
                            v.displaySalesUnits(viewPagerPosition, salesUnits.size() > 1, salesUnits);
                            // The collection row is shown when the fetched store item is a bundle.
                            v.displayItemsInCollection(storeItem.isBundle(),
                                    storeItem.getItemsInCollection());
                        });
                    }
                }));
    }

    @Subscribe
    public void creditPurchase(CreditPurchase purchase) {
        // Acts only while a view is attached; the view hands the purchase back to
        // onBuyProcessStart.
        view.ifPresent(v -> v.startPurchase(purchase));
    }

    @Subscribe
    public void purchaseUpdate(GooglePlayPaymentProcessor.PurchaseUpdateEvent event) {
        // Payment updates are handled by PurchasePresenter's purchaseUpdated.
        purchaseUpdated(event);
    }

    public void purchaseParent(SimplifiedSalesUnit salesUnit) {
        String parentBundleHk = salesUnit.getParentBundleHk();
        // TextUtils.isEmpty covers both null and "", so units without a parent bundle do nothing.
        if (TextUtils.isEmpty(parentBundleHk)) return;
        // Takes the part after the first colon; for "a:b" this is "b".
        String hk = parentBundleHk.split(":")[1];
        buyService.getStoreItem(hk, true)
                .subscribe(new SafeSubscriber<>(new Subscriber<StoreItems>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        doOnView(view -> view.onError(e.getMessage(), e));
                    }

                    @Override
                    public void onNext(StoreItems storeItems) {
                        // Parent units are matched to the tapped unit by part reference, and the
                        // match goes through attemptPurchase with the parent's buyable, so login
                        // and credit checks still apply.
                        List<SimplifiedSalesUnit> parentsSalesUnits = storeItems.getSalesUnits();
                        Buyable parentsBuyable = storeItems.getBuyable();
                        // The parent's sales unit for the same part is bought; without one,
                        // nothing happens.
                        Stream.of(parentsSalesUnits)
                                .filter(unit -> unit.getPart().getReference().equals(salesUnit.getPart().getReference()))
                                .findFirst()
                                .ifPresent(unit -> attemptPurchase(parentsBuyable, unit));
                    }
                }));
    }

    /**
     * Reached from the bundle dialog's "No"; it skips attemptPurchase's checks and shows the
     * add-to-library dialog straight away.
     */
    public void standardPurchase(HenleWorkVariant buyable, SimplifiedSalesUnit salesUnit) {
        doOnView(v -> v.showAddToLibrary(userService.isInstitutionMember(), buyable, salesUnit));
    }

    /**
     * Callbacks the presenter makes on the buy screen, on top of those PurchasePresenter.View
     * already has.
     */
    public interface View extends PurchasePresenter.View {
        void showLogIn();

        void showPurchaseCredits();

        void showAddToLibrary(boolean institutionMember, Buyable buyable, SimplifiedSalesUnit salesUnit);

        void setHeaderText(String title, String composers, String roles);

        void openLibrary();

        void animate(ResizeHeightAnimation anim);

        void gotoBuy(Buyable buyable);

        /**
         * The presenter passes the boolean flag true only when there is more than one page, and
         * the fragment shows its tabs only then.
         */
        void displaySalesUnits(int currentPager, boolean byNow, List<List<SimplifiedSalesUnit>> salesUnits);

        void displayRelatedCollection(boolean displayCollection, List<Buyable> collection);

        void displayItemsInCollection(boolean isBundle, List<Buyable> collection);

        void configureForInstitution();

        void configureForIndividual();

        void showParentBundlePurchaseDialog(HenleWorkVariant buyable, SimplifiedSalesUnit salesUnit);

        void startPurchase(CreditPurchase purchase);
    }
}
