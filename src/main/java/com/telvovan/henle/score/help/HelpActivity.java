/*
 * Shows the score help as a modal screen: a pager of help pages with an indicator, opened through
 * startNoAnimation. Opening records a help-view event. Closing records a dismiss event stating
 * whether the last page was reached.
 */
package com.telvovan.henle.score.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.R;

import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.common.activities.ModalActivity;
import com.telvovan.henle.common.ui.ThemeUtils;
import com.telvovan.henle.databinding.ActivityHelpBinding;

public class HelpActivity extends ModalActivity {

  HelpViewPager help;

  public static void startNoAnimation(Activity activity) {
    Intent intent = new Intent(activity, HelpActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityHelpBinding binding = ActivityHelpBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    help = binding.vpHelp;
    help.setAdapter(new HelpPagerAdapter(getSupportFragmentManager()));
    binding.ciHelp.setViewPager(help);

    Track.viewScoreHelp();
  }

  /**
   * Colours the toolbar with the theme's accent colour on top of the base setup.
   */
  @Override
  protected void setupToolbar(Toolbar toolbar) {
    super.setupToolbar(toolbar);
    doOnToolbar(bar -> {
      bar.setBackgroundColor(ThemeUtils.getColor(this, R.attr.colorAccent));
    });
  }

  /**
   * Cancel goes through onBackPressed after the base handling, so it closes the screen the way the
   * back key does.
   */
  @Override
  protected void onCancel() {
    super.onCancel();
    onBackPressed();
  }

  /**
   * help is null if finish runs before onCreate has bound the pager; that case reports not
   * completed.
   */
  @Override
  public void finish() {
    Track.dismissScoreHelp(help != null && help.isCompleted());
    super.finish();
  }
}
