/*
 * Displays one numbered help page: an animated image plus a title and a description, with the
 * animation running only while the page is visible. The page number travels in the fragment
 * arguments and is read in onCreate to inject a presenter for that page. The presenter pushes
 * content back through the View interface once attachView is called in onViewCreated. The
 * presenter is detached along with the view and destroyed along with the fragment.
 */
package com.telvovan.henle.score.help;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.databinding.FragmentHelpScreenBinding;
import com.telvovan.henle.score.help.dagger.HelpScreenModule;

import javax.inject.Inject;

public class HelpScreenFragment extends BaseFragment implements HelpScreenPresenter.View {

    @Inject HelpScreenPresenter presenter;

    private AbstractDraweeController controller;
    SimpleDraweeView demo;
    TextView title;
    TextView desc;

    public static HelpScreenFragment newInstance(int position) {
        HelpScreenFragment fragment = new HelpScreenFragment();
        Bundle args = new Bundle();
        // The key matches the one read in onCreate; a position from 1 to 6 selects the page.
        args.putInt("HelpScreenFragment", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument falls back to page 1.
        int position = getArguments().getInt("HelpScreenFragment", 1);
        HelpScreenModule.inject(this, position);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelpScreenBinding binding = FragmentHelpScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before attachView because attaching at once calls loadVideoResource and
        // loadText, which write to them.
        FragmentHelpScreenBinding binding = FragmentHelpScreenBinding.bind(view);
        demo = binding.sdvDemo;
        title = binding.tvTitle;
        desc = binding.tvDescription;

        presenter.attachView(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * The adapter may set this before onCreate injects the presenter, hence the null check.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (presenter == null) return;

        presenter.viewIsVisible(isVisibleToUser);
    }

    @Override public void loadVideoResource(Uri uri) {
        // Auto-play is off so the animation starts only when viewIsNowVisible runs; the controller
        // is kept for those calls.
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(false)
                .build();

        demo.setController(controller);
    }

    @Override public void loadText(@StringRes int titleRes, @StringRes int descriptionRes) {
        title.setText(titleRes);
        desc.setText(descriptionRes);
    }

    @Override
    public void viewIsNowVisible() {
        // getAnimatable stays null until the image has loaded, so an early call does nothing.
        Animatable animatable = controller.getAnimatable();
        if (animatable == null) return;

        animatable.start();
    }

    @Override
    public void viewIsNowHidden() {
        Animatable animatable = controller.getAnimatable();
        if (animatable == null) return;

        animatable.stop();
    }
}
