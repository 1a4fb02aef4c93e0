/*
 * Feeds the help pager seven pages: the intro at index 0 and HelpScreenFragment pages for 1 to 6,
 * each given its own index. Since the pager only asks for indices below getCount, the default
 * branch is reached only by index 0.
 */
package com.telvovan.henle.score.help;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HelpPagerAdapter extends FragmentStatePagerAdapter {

  public HelpPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        return HelpScreenFragment.newInstance(position);

      case 0:
      default:
        return new HelpIntroFragment();
    }
  }

  @Override
  public int getCount() {
    return 7;
  }
}
