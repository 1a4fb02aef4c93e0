/*
 * Shows one buyable item's store page and passes the user's choices to a BuyPresenter, which
 * answers through the BuyPresenter.View methods implemented here. The item arrives as a serialized
 * argument. onCreate injects the presenter and event bus, builds the sales-unit adapter and
 * registers on the bus. onStart attaches the view and starts the related-item and sales-unit
 * fetches, and onStop detaches it again. Sales units appear as ViewPager2 pages, with a tab
 * mediator and a height-fitting page transformer hooked up only between onResume and onPause.
 * Purchase attempts branch into dialogs for login, credits, adding to the library or buying the
 * parent bundle, and a purchase notice on the bus makes the fragment fetch its sales units again.
 */
package com.telvovan.henle.store.buy;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.otto.Subscribe;
import com.telvovan.henle.R;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.carousel.Carousel;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.credits.CreditsPurchaseDialog;
import com.telvovan.henle.databinding.FragmentBuyBinding;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.store.buy.add_to_library.AddToLibraryDialog;
import com.telvovan.henle.store.buy.add_to_library.NotifySalesUnitPurchased;
import com.telvovan.henle.store.buy.dagger.BuyModule;
import com.telvovan.henle.store.carousel.CarouselRowLayout;

import java.util.List;

import javax.inject.Inject;

public class BuyFragment extends BaseFragment
        implements BuyPresenter.View, SalesUnitAdapter.OnSalesUnitAction {

    // Resizes the pager to the measured height of the current page.
    private final ViewPager2.PageTransformer pageTransformer
            = new ViewPager2.PageTransformer() {
        @Override
        public void transformPage(@NonNull View view, float v) {
            // The page is measured only after view.post, once layout has given it a width. It is
            // measured at exactly that width with an unbounded height, so getMeasuredHeight is the
            // page's full content height, which then becomes the pager's height.
            view.post(() -> {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                layoutParams.height = view.getMeasuredHeight();
                pager.setLayoutParams(layoutParams);
            });
        }
    };
    /**
     * BuyFragment_MembersInjector assigns this field and eventBus directly, so neither can be made
     * private.
     */
    @Inject
    BuyPresenter presenter;
    @Inject
    EventBus eventBus;
    /**
     * The view fields are bound in onViewCreated and stay null before it.
     */
    TabLayout tabs;
    ViewPager2 pager;
    BuyableCard buyableButton;
    TextView composer;
    TextView fullTitle;
    TextView edited;
    CarouselRowLayout related;
    CarouselRowLayout collection;
    View progressBar;
    /**
     * Created in onViewCreated but attached only in onResume and detached in onPause, because
     * attaching a mediator that is already attached throws.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Built in onCreate, before any view exists, so the same adapter and its data survive a view
     * rebuild and are handed to each new pager.
     */
    private SalesUnitAdapter adapter;
    MaterialToolbar toolbar;

    /**
     * The fragment manager builds this fragment through this empty constructor, both from open and
     * on restore, so it must stay public and take no parameters.
     */
    public BuyFragment() {
    }

    /**
     * Adding by class with an argument bundle, rather than adding an instance, lets the fragment
     * manager recreate the fragment with the same Buyable after the process is restored.
     */
    public static void open(Buyable buyable, FragmentActivity activity, int containerId) {
        Bundle args = new Bundle();
        args.putSerializable("Buyable", buyable);
        activity.getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .add(containerId, BuyFragment.class, args)
                .commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Buyable buyable = getBuyable();
        // Must run first: presenter and eventBus stay null until injection, and the next three
        // lines use them.
        BuyModule.inject(this, buyable, savedInstanceState);
        adapter = new SalesUnitAdapter(buyable);
        adapter.setOnSalesUnitAction(this);
        // Lets the presenter count repeat creations for the same item, which it later uses to
        // decide whether this counts as a first creation.
        presenter.setBuyable(buyable);
        // Registered for the fragment's whole life, paired with unregister in onDestroy, so
        // updateAdapter still receives purchase notices while the fragment is stopped.
        eventBus.register(this);
    }

    private Buyable getBuyable() {
        // requireArguments throws if the fragment was created without arguments, so open is the
        // way to create it.
        return (Buyable) requireArguments().getSerializable("Buyable");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return FragmentBuyBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the presenter keeps the position. It returns as currentPager in every later
        // displaySalesUnits call.
        presenter.cachePagerPosition(pager.getCurrentItem());
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        FragmentBuyBinding b = FragmentBuyBinding.bind(root);
        collection = b.crCollection.getRoot();
        related = b.crRelated.getRoot();
        composer = b.tvComposer;
        fullTitle = b.tvFullTitle;
        edited = b.tvEdited;
        tabs = b.tlSalesUnit;
        pager = b.vpSalesUnit;
        buyableButton = b.llBuyableButton;
        progressBar = b.pbBuyFragment;
        toolbar = b.toolbar;

        pager.setAdapter(adapter);
        // The tab title is the part name of the first entry on each page. The presenter always
        // puts the plain sales unit first and any score combination second.
        tabLayoutMediator = new TabLayoutMediator(tabs, pager, (tab, position) ->
                tab.setText(((SimplifiedSalesUnit) adapter.getItem(position).get(0)).getPart().getName()));
        buyableButton.update(true, getBuyable());
        // The navigation button finishes the whole host activity, not just this fragment.
        toolbar.setNavigationOnClickListener(view -> requireActivity().finish());
    }

    @Override
    public void setHeaderText(String title, String composerText, String performers) {
        // This can run twice per start: first from the passed-in item in attachView, then from the
        // fetched store item, whose roles text comes from its authors.
        composer.setText(composerText);
        fullTitle.setText(title);
        edited.setText(performers);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached only while started, so a buy screen lower in the stack does not also handle
        // carousel taps posted on the bus.
        presenter.attachView(this);
        // Both fetches run again on every start, so coming back to the screen reloads related
        // items and sales units.
        presenter.fetchRelatedItems();
        presenter.fetchSalesUnitsNew();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached here and attached again in onResume, keeping every attach paired with a detach.
        tabLayoutMediator.detach();
        pager.setPageTransformer(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        tabLayoutMediator.attach();
        pager.setPageTransformer(pageTransformer);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        presenter.destroy();
    }

    @Override
    public void displaySalesUnits(int currentPager, boolean showTabs,
                                  List<List<SimplifiedSalesUnit>> salesUnits) {
        // INVISIBLE, not GONE, keeps the bar's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        adapter.updateList(salesUnits);
        // Until a state save, the presenter passes 0, the first page.
        pager.setCurrentItem(currentPager);
        // The presenter sets showTabs only when there is more than one page; a single sales unit
        // gives one page and no tab strip.
        if (showTabs) tabs.setVisibility(View.VISIBLE);
        else tabs.setVisibility(View.GONE);
    }

    @Override
    public void displayItemsInCollection(boolean isActive, List<Buyable> items) {
        // The presenter passes whether the store item is a bundle, so this row appears only for
        // bundles, drawn on the surface-variant colour.
        collection.setVisibility(isActive ? View.VISIBLE : View.GONE);
        if (isActive) {
            Carousel carousel = new Carousel(getString(R.string.buy_an_item), items);
            collection.update(R.color.md_theme_light_surfaceVariant, carousel);
        }
    }

    @Override
    public void displayRelatedCollection(boolean isActive, List<Buyable> items) {
        // The presenter passes true only when at least one related item arrived.
        related.setVisibility(isActive ? View.VISIBLE : View.GONE);
        if (!isActive) return;
        Carousel carousel = new Carousel(getString(R.string.related_collections), items);
        related.update(android.R.color.transparent, carousel);
    }

    @Override
    public void showLogIn() {
        AuthDialog.show(requireActivity());
    }

    @Override
    public void showAddToLibrary(boolean isInstitutionMember, Buyable buyable,
                                 SimplifiedSalesUnit salesUnit) {
        // Opens the add-to-library dialog on the host activity and records the screen view.
        AddToLibraryDialog.show(requireActivity(), buyable, salesUnit, isInstitutionMember);
        Track.viewPurchaseSalesUnitScreenStoreByButton();
    }

    @Override
    public void showPurchaseCredits() {
        CreditsPurchaseDialog.show(requireActivity());
        // Records three tracking events for this one dialog.
        Track.viewPurchaseCreditScreenStore();
        Track.viewPurchaseSalesUnitScreenAfterCreditsPurchased();
    }

    @Override
    public void showCredits(int credits) {

    }

    @Override
    public void openLibrary() {
        NavActivity.start(R.id.menu_library, getActivity());
    }

    @Override
    public void animate(ResizeHeightAnimation anim) {
        // The animation runs on the pager itself, so it changes the pager's size, not a single
        // page.
        pager.startAnimation(anim);
    }

    @Override
    public void gotoBuy(Buyable buyable) {
        // Each call starts a new BuyActivity on top of this one, so buy screens stack.
        BuyActivity.start(buyable, getActivity());
    }

    @Override
    public void configureForInstitution() {
        // The presenter calls this method or configureForIndividual on every attach, so the
        // adapter's mode follows the current membership each time the screen starts.
        adapter.setIsInstitution(true);
    }

    @Override
    public void configureForIndividual() {
        adapter.setIsInstitution(false);
    }

    @Override
    public void showParentBundlePurchaseDialog(HenleWorkVariant buyable, SimplifiedSalesUnit salesUnit) {
        // The figure shown is the parent bundle's price, which "Yes" buys.
        long price = salesUnit.getParentSalesPrice();
        // "Yes" hands the unit to purchaseParent, which loads the parent bundle and runs the
        // normal purchase checks on it. "No" buys just this unit through the add-to-library
        // dialog.
        new AlertDialog.Builder(getContext())
                .setPositiveButton(R.string.yes, ((dialogInterface, i) -> presenter.purchaseParent(salesUnit)))
                .setNegativeButton(R.string.no, ((dialogInterface, i) -> {
                    presenter.standardPurchase(buyable, salesUnit);
                    dialogInterface.dismiss();
                }))
                .setMessage(getString(R.string.message_bundle_purchase,
                        buyable.getBundleTitle(), String.valueOf(price)))
                .show();

    }

    @Override
    public void onSalesUnitSelected(Buyable buyable, SimplifiedSalesUnit salesUnit) {
        // Adapter callback; the presenter decides between opening the library and starting a
        // purchase.
        presenter.onSalesUnitSelected(buyable, salesUnit);
    }

    @Override
    public void onPreviewClicked(String previewUrl) {
        // The cast requires the host activity to be an AppCompatActivity.
        ScorePreviewFragment.show((AppCompatActivity) requireActivity(), previewUrl);
    }

    @Subscribe
    public void updateAdapter(NotifySalesUnitPurchased event) {
        // Resetting to 1 makes the next related fetch count as a first creation, then the
        // sales units are fetched again so the purchased one shows as bought.
        presenter.resetViewCounter();
        // Uses the presenter's latest fetch, so related items are not fetched again here.
        presenter.fetchSalesUnitsNew();
    }

    @Override
    public void onPurchaseNotCompleted() {
        // Tells the user a purchase did not complete, using the generic request-failed text.
        showMessage(getString(R.string.request_failed));
    }

    @Override
    public void startPurchase(CreditPurchase purchase) {
        // Reached from the presenter's credit purchase bus handler. The activity goes along
        // because the payment step needs one.
        presenter.onBuyProcessStart(purchase, requireActivity());
    }
}
