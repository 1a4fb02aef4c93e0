/*
 * Shows the store screen as the passive view of StorePresenter. The screen holds banner images in
 * a ViewPager2 with a tab strip, a column of carousel rows inside a scroll view, a progress
 * indicator and three filter buttons. The presenter is attached in onResume and detached in
 * onPause, so it pushes banners, carousels, the scroll offset, errors and navigation targets only
 * while the fragment is resumed. Button clicks and the snackbar's retry action are forwarded to
 * presenter methods, while search and navigation start other activities. The view fields are bound
 * in onViewCreated, which runs before onResume attaches the presenter.
 */
package com.telvovan.henle.store;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.banners.Banner;
import com.telvovan.henle.api.model.carousel.Carousel;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.common.mvp.MVPLifeCycle;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.databinding.FragmentStoreBinding;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.store.banner.BannerAdapter;
import com.telvovan.henle.store.banner.BannerLayout;
import com.telvovan.henle.store.buy.BuyActivity;
import com.telvovan.henle.store.carousel.CarouselRowLayout;
import com.telvovan.henle.store.filterable.FilterableActivity;
import com.telvovan.henle.store.onboarding.OnboardingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreFragment extends Fragment implements StorePresenter.View {

  /**
   * Package-private rather than private because StoreFragment_MembersInjector assigns them
   * directly; both are set by the inject call in onCreate.
   */
  @Inject StorePresenter presenter;
  @Inject MVPLifeCycle mvpLifeCycle;

  private OnboardingDialog onBoardingDialog;
  NestedScrollView scrollView;
  LinearLayoutCompat carouselContent;
  ViewPager2 pager;
  View progress;
  TabLayout tabLayout;
  private TabLayoutMediator tabLayoutMediator;

  /**
   * Created once with the fragment, so it outlives each view; its listener reads the pager field
   * only when an image arrives, and so uses whichever pager onViewCreated bound last.
   */
  private final BannerAdapter bannerAdapter =
      new BannerAdapter(
          new BannerLayout.ImageLoadedListener() {
            @Override
            public void onFinalImageSet(
                String id, final ImageInfo imageInfo, Animatable anim)
            {
              // Once a banner image is decoded, the pager's parent is asked to lay out again, so
              // the height computed below takes effect.
              super.onFinalImageSet(id, imageInfo, anim);
              ((View) pager.getParent()).requestLayout();
              // The same observer instance that registers the listener is kept so the listener can
              // remove itself from it.
              final ViewTreeObserver vto = pager.getViewTreeObserver();
              if (vto.isAlive()) {
                // One listener is registered per decoded image; it runs at the next global layout,
                // when the pager has a measured width.
                vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                      // Sizes the pager height to the banner image's aspect ratio
                      @Override public void onGlobalLayout()
                      {
                        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                        int width = pager.getMeasuredWidth();
                        int imageWidth = imageInfo.getWidth();
                        // Keeps the image's aspect ratio: a 1080 px wide pager showing a 1200x600
                        // image gets 1080 * 600 / 1200 = 540 px, and multiplying before dividing
                        // avoids losing the fraction.
                        layoutParams.height = width * imageInfo.getHeight() / imageWidth;
                        pager.setLayoutParams(layoutParams);
                        // Removed after its first run so later layout passes do not resize the
                        // pager again.
                        vto.removeOnGlobalLayoutListener(this);
                      }
                    });
              }
            }
          });

  @Override public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must run before onResume, which uses both injected fields.
    NavModule.getComponent().inject(this);
    // Without this, onCreateOptionsMenu is not called and the search item never appears.
    setHasOptionsMenu(true);
  }

  @Nullable @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // Inflated without attaching, because the container attaches the returned root itself;
    // onViewCreated binds this same root again to reach its children.
    return FragmentStoreBinding.inflate(inflater, container, false).getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    FragmentStoreBinding binding = FragmentStoreBinding.bind(view);
    pager = binding.vpBanners;
    carouselContent = binding.llCarouselContent;
    scrollView = binding.content;
    tabLayout = binding.vpCircle;
    progress = binding.progressBar;
    binding.btnComposer.setOnClickListener(__ -> onComposerClick());
    binding.btnInstrumentation.setOnClickListener(__ -> onInstrumentationClick());
    binding.btnPeriod.setOnClickListener(__ -> onPeriodCLick());
    pager.setAdapter(bannerAdapter);
    // The tab callback sets nothing on each tab, so the tabs act only as page indicators; the
    // mediator is built here but linked in onResume.
    tabLayoutMediator = new TabLayoutMediator(tabLayout, pager, (tab, position) -> {
    });
    // Keeps up to five banner pages on each side of the current one alive, so their images load
    // before they are swiped to.
    pager.setOffscreenPageLimit(5);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(R.menu.search, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    if (id == R.id.menu_search) {
      // Starts search with 0 as its first argument and returns false without passing the item to
      // super.
      SearchActivity.start(0, requireActivity());
      return false;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPause()
  {
    super.onPause();
    // Runs in the reverse order of onResume; detaching the presenter makes it record the current
    // scroll offset and stop delivering results to this view.
    tabLayoutMediator.detach();
    mvpLifeCycle.onDetachView(presenter);
  }

  @Override public void onResume()
  {
    super.onResume();
    // Each attach lets the presenter decide on the onboarding offer and start a new load, so every
    // resume reloads the screen.
    mvpLifeCycle.onAttachView(presenter, this);
    tabLayoutMediator.attach();
  }

  @Override public void onDestroyView()
  {
    super.onDestroyView();
  }

  @Override public void onDestroy()
  {
    super.onDestroy();
    mvpLifeCycle.onDestroy(getActivity(), presenter);
  }

  void onComposerClick()
  {
    presenter.onComposerClick();
  }

  void onInstrumentationClick()
  {
    presenter.onInstrumentationClick();
  }

  void onPeriodCLick()
  {
    presenter.onPeriodClick();
  }

  @Override public void displayBanners(List<Banner> bannerList)
  {
    bannerAdapter.setList(bannerList);
  }

  @Override public void displayCarousels(List<Carousel> carousels)
  {
    progress.setVisibility(View.GONE);
    // Old rows are cleared first, so the load that follows each resume does not append duplicate
    // rows.
    carouselContent.removeAllViews();
    for (int i = 0; i < carousels.size(); i++) {
      Carousel carousel = carousels.get(i);
      CarouselRowLayout view = CarouselRowLayout.inflate(carouselContent);
      // Alternates row backgrounds: even indices (0, 2, 4) stay transparent and odd indices get
      // the surface-variant colour.
      int color = i % 2 == 0 ? android.R.color.transparent : R.color.md_theme_light_surfaceVariant;
      view.update(color, carousel);
      carouselContent.addView(view);
    }
  }

  @Override public void setScrollPosition(int y)
  {
    // Posted so the scroll runs after the newly added rows are laid out; scrolling at once would
    // be limited by the old content height.
    scrollView.post(() -> scrollView.scrollTo(0, y));
  }

  @Override public void showOnboardingOffer()
  {
    // The dialog is kept so that hideOnboardingOffer can dismiss it later.
    onBoardingDialog = OnboardingDialog.show(requireActivity());
  }

  @Override public int getScrollY()
  {
    return scrollView.getScrollY();
  }

  @Override public void gotoBuy(Buyable buyable)
  {
    BuyActivity.start(buyable, getActivity());
  }

  @Override public void showProgress(boolean visible)
  {
    progress.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void onConnectionFailed()
  {
    // Reuses onError so that a lost connection also offers the retry action; onError never reads
    // the null throwable.
    onError(requireContext().getString(R.string.connection_failed), null);
  }

  @Override public void openFilterables(ArrayList<Filterable> filterables)
  {
    FilterableActivity.start(filterables, getActivity());
  }

  @Override public void hideOnboardingOffer()
  {
    // Null when the offer was never shown by this fragment instance; not added once it is gone.
    if (onBoardingDialog == null || !onBoardingDialog.isAdded()) return;
    onBoardingDialog.dismiss();
  }

  @Override public void searchForAuthor(Author author)
  {
    SearchActivity.storeSearch(author, requireActivity());
  }

  @Override public void onError(String message, Throwable t)
  {
    // A null message, for example from an exception that carries none, falls back to the generic
    // error text.
    if (message == null) message = requireContext().getString(R.string.unknown_error);
    Snackbar snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG);
    // Retry runs the presenter's connection check and load again, then closes the bar.
    snackbar.setAction(R.string.retry, v -> {
      presenter.doApiRequest();
      snackbar.dismiss();
    }).setActionTextColor(getResources().getColor(R.color.colorHenleBlue));
    snackbar.show();
  }
}
