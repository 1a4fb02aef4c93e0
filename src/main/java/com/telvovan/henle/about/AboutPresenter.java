/*
 * Pushes the page map from AboutService to the attached view each time a view attaches and each
 * time a download event arrives. Pages are read fresh from the service on every push, and a null
 * map sends nothing.
 */
package com.telvovan.henle.about;

import android.net.Uri;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.about.sync.AboutService;
import com.telvovan.henle.about.sync.AboutSyncService;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;

import java.util.Map;

/**
 * Gives the view the about pages (title -> page) AboutService holds, again once a newer about
 * bundle has been downloaded.
 */
public class AboutPresenter extends BasePresenter<AboutPresenter.View> {

  private final AboutService service;

  public AboutPresenter(AboutService service, EventBus eventBus) {
    super(eventBus);
    this.service = service;
  }

  /**
   * super runs first so the view is attached before pages are pushed to it.
   */
  @Override public void attachView(PresenterView presenterView) {
    super.attachView(presenterView);
    showPages();
  }

  /**
   * Runs when the event bus delivers an AboutDownloadEvent to this presenter; pages are re-read so
   * the view gets the newer bundle.
   */
  @Subscribe
  @SuppressWarnings("unused")
  public void onAboutDownloaded(AboutSyncService.AboutDownloadEvent event) {
    showPages();
  }

  private void showPages() {
    Map<String, Uri> pages = service.getUrls();
    // With a null map the view is not called, so it keeps whatever it showed.
    if (pages != null) {
      doOnView(view -> view.showPages(pages));
    }
  }

  public interface View extends PresenterView {
    void showPages(Map<String, Uri> pages);
  }
}
