package com.telvovan.henle.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telvovan.henle.R;
import com.telvovan.henle.about.dagger.AboutModule;
import com.telvovan.henle.about.ui.AboutToolbar;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.databinding.ActivityAboutBinding;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * The about pages in a WebView; the toolbar spinner switches between them. Opens on the first
 * page, or on the page with the title passed in (the data privacy page), and keeps the chosen
 * page when the pages are given again.
 */
public class AboutActivity extends BaseActivity implements AboutPresenter.View, AboutToolbar.OnUrlSelectedListener {

  private static final String EXTRA_PAGE_TITLE = "page_title";

  @Inject AboutPresenter presenter;
  private ActivityAboutBinding binding;
  private String selectedTitle;

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, AboutActivity.class));
  }

  public static void startPrivacyPolicy(Activity activity) {
    activity.startActivity(new Intent(activity, AboutActivity.class)
        .putExtra(EXTRA_PAGE_TITLE, activity.getString(R.string.about_title_data_privacy)));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AboutModule.inject(this, savedInstanceState);
    binding = ActivityAboutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    selectedTitle = getIntent().getStringExtra(EXTRA_PAGE_TITLE);
  }

  @Override protected void onResume() {
    super.onResume();
    presenter.attachView(this);
  }

  @Override protected void onPause() {
    super.onPause();
    presenter.detachView();
  }

  @Override public void showPages(Map<String, Uri> pages) {
    int position = new ArrayList<>(pages.keySet()).indexOf(selectedTitle);
    ((AboutToolbar) getToolbar()).setup(Math.max(position, 0), pages, this);
  }

  @Override public void onUrlSelected(String item, Uri url) {
    selectedTitle = item;
    binding.wvAbout.loadUrl(url.toString());
  }
}
