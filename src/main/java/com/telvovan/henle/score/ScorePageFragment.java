/*
 * Shows one page of the score inside the pager and forwards touches on that page to the presenter
 * of the host activity. The page number arrives through the fragment arguments. The page view is
 * filled from the presenter's score settings when the view is created and again whenever the
 * layout asks for a refresh. The host activity must implement ScorePresenterProvider, and each
 * callback does nothing while the fragment is detached or the presenter or settings are absent.
 * Zooming on a stave opens the annotation screen with a scale-up animation, either through the
 * presenter's new-layer dialog or, on tablets with a layer already selected, directly.
 */
package com.telvovan.henle.score;

import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.telvovan.henle.HenleApplication;
import com.telvovan.henle.R;
import com.telvovan.henle.annotations.AnnotationActivity;
import com.telvovan.henle.annotations.AnnotationConfig;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.score.layer_annotation.AnnotationLayer;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.score.ui.ScorePageLayout;

import java.util.List;

public class ScorePageFragment extends BaseFragment implements ScorePageLayout.ScorePageListener {

    private static final String ITEM_POSITION = "viewPagerPosition";

    private int viewPagerPosition;
    private ScorePageLayout scorePageLayout;

    public static ScorePageFragment newInstance(int position) {
        ScorePageFragment scorePageFragment = new ScorePageFragment();
        Bundle args = new Bundle();
        args.putInt(ITEM_POSITION, position);
        scorePageFragment.setArguments(args);

        return scorePageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument the position stays 0, the first page.
        if (getArguments() != null && getArguments().containsKey(ITEM_POSITION)) {
            this.viewPagerPosition = getArguments().getInt(ITEM_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_score, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root of fragment_score must be a ScorePageLayout, or this cast throws.
        scorePageLayout = (ScorePageLayout) view;
        scorePageLayout.setScorePageListener(this);
        getScoreSettings().ifPresent(settings->scorePageLayout.setScorePage(settings, viewPagerPosition));
        // Tags the view with a name derived from the position, so ScoreViewPager.refreshActivePage
        // can find the current page with findViewWithTag.
        view.setTag(ScorePageLayout.getName(viewPagerPosition));
    }

    @Override
    public void onRightSideTap() {
        getScorePresenter().ifPresent(ScorePresenter::onRightSideFragmentTap);
    }

    @Override
    public void onLeftSideTap() {
        getScorePresenter().ifPresent(ScorePresenter::onLeftSideFragmentTap);
    }

    @Override
    public void onCenterTap(StaveVO staveVO) {
        getScorePresenter().ifPresent(presenter->presenter.onCenterFragmentTap(staveVO));
    }

    @Override
    public void onStaveZoom(View transitionView, StaveVO clickedStave, StaveVO firstStave, StaveVO lastStave, float scaleOriginX, float scaleOriginY, List<StaveVO> staveList) {
        getScoreSettings().ifPresent(settings->{
            AnnotationLayer currentlySelectedAnnotationLayer = settings.getSelectedAnnotationLayer();
            ActivityOptions annotationActivityScaleUpAnimation = ActivityOptions.makeScaleUpAnimation(transitionView, (int) scaleOriginX, (int) scaleOriginY, 0, 0);
            int totalStaves = staveList.size();
            int headerSize = settings.getHeaderSize();
            int selectedStaveId = staveList.indexOf(clickedStave);
            AnnotationConfig config = new AnnotationConfig(transitionView.getWidth(), transitionView.getHeight(), clickedStave, scaleOriginX, scaleOriginY, firstStave, lastStave, -1L, settings.isPrintedLayoutOnly(), totalStaves, headerSize, selectedStaveId, getCurrentPage(clickedStave));
            if(currentlySelectedAnnotationLayer == null) {
                getScorePresenter().ifPresent(presenter->presenter.showNewAnnotationLayerDialogAndStartActivity(annotationActivityScaleUpAnimation, config));
            } else {
                long annotationLayerId = currentlySelectedAnnotationLayer.getId();
                config.setLayerId(annotationLayerId);

                if (HenleApplication.isTablet()) {
                    AnnotationActivity.start(getActivity(), config, annotationActivityScaleUpAnimation);
                }
            }
        });
    }

    @Override
    public void onHitAreaSelected(ContentBlock block) {
        getScorePresenter().ifPresent(presenter->presenter.onHitAreaSelected(block));
    }

    @Override
    public void onAnchorPointSelected(StaveVO staveVO) {
        getScorePresenter().ifPresent(presenter -> presenter.moveToCorrespondingAnchorPoint(staveVO));
    }

    @Override
    public void onRequestRefresh() {
        // Refresh requests that arrive before onViewCreated have no layout to fill and are
        // dropped.
        if (scorePageLayout == null) return;
        getScoreSettings().ifPresent(settings->scorePageLayout.setScorePage(settings, viewPagerPosition));
    }

    private Optional<ScorePresenter> getScorePresenter() {
        if (getActivity() == null) {
            return Optional.empty();
        }

        // The cast throws ClassCastException if the host activity does not implement
        // ScorePresenterProvider.
        return Optional.ofNullable(((ScorePresenterProvider) getActivity()).getScorePresenter());
    }

    private Optional<ScoreSettings> getScoreSettings() {
        if (getScorePresenter().isPresent()) {
            return getScorePresenter().get().getScoreSettings();
        }
        return Optional.empty();
    }

    private int getCurrentPage(StaveVO staveVO) {
        // Calls get() without a presence check, so it throws if settings are absent; onStaveZoom
        // calls it only from inside its settings ifPresent block.
        return getScoreSettings().get().getScorePage(staveVO.getMovementNumber(), staveVO.getStartBarNumber());
    }
}
