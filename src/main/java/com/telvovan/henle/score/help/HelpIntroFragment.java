/*
 * Shows the first help page, a static intro layout with no presenter or arguments; the pager
 * adapter returns it for index 0 and for any index outside 1 to 6.
 */
package com.telvovan.henle.score.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.databinding.FragmentHelpIntroBinding;

public class HelpIntroFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      FragmentHelpIntroBinding binding = FragmentHelpIntroBinding.inflate(inflater, parent, false);
      return binding.getRoot();
    }

}
