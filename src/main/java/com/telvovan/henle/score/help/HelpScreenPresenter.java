/*
 * Maps a help page number to its content and drives the page's animation when visibility changes.
 * On attachView it sends the view an animated image URI plus title and description string
 * resources for pages 1 to 6; any other number sends nothing. viewIsVisible forwards each
 * visibility change as a start or stop call.
 */
package com.telvovan.henle.score.help;

import android.net.Uri;

import androidx.annotation.StringRes;

import com.telvovan.henle.R;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;

public class HelpScreenPresenter extends BasePresenter<HelpScreenPresenter.View> {

  private final int position;

  public HelpScreenPresenter(int position) {
    super(null);
    this.position = position;
  }

  @Override
  public void attachView(PresenterView presenterView) {
    super.attachView(presenterView);
    loadData();
  }

  /**
   * Each page's image file is named help_screen_ followed by the page number.
   */
  private void loadData() {
    doOnView(view -> {
      switch (position) {
        case 1:
          view.loadVideoResource(getUri("help_screen_1"));
          view.loadText(R.string.tap_or_swipe, R.string.jumpt_to_a_new_movement);
          break;
        case 2:
          view.loadVideoResource(getUri("help_screen_2"));
          view.loadText(R.string.tap_to_annotate, R.string.tap_to_move);
          break;
        case 3:
          view.loadVideoResource(getUri("help_screen_3"));
          view.loadText(R.string.select_and_edit, R.string.share_your_annotations);
          break;
        case 4:
          view.loadVideoResource(getUri("help_screen_4"));
          view.loadText(R.string.customise_the_layout, R.string.match_print_edition);
          break;
        case 5:
          view.loadVideoResource(getUri("help_screen_5"));
          view.loadText(R.string.use_two_finger, R.string.double_tap_foot_pedal);
          break;
        case 6:
          view.loadVideoResource(getUri("help_screen_6"));
          view.loadText(R.string.set_metronome, R.string.hold_icon_to_start);
          break;
      }
    });
  }

  /**
   * For example, help_screen_3 gives a URI with scheme asset and path /video/help_screen_3.webp.
   */
  private Uri getUri(String file) {
    return new Uri.Builder().scheme("asset").path("/video/" + file + ".webp").build();
  }

  /**
   * Called from the fragment's setUserVisibleHint; true starts the page animation and false stops
   * it.
   */
  public void viewIsVisible(boolean isVisible) {
    doOnView(view -> {
      if (isVisible) view.viewIsNowVisible();
      else view.viewIsNowHidden();
    });
  }

  /**
   * Contract the fragment implements: loadVideoResource and loadText arrive on attach, and the
   * other two arrive on each visibility change.
   */
  public interface View extends PresenterView {
    void loadVideoResource(Uri uri);

    void loadText(@StringRes int title, @StringRes int description);

    void viewIsNowVisible();

    void viewIsNowHidden();
  }
}
