/*
 * Settings page for a custom score layout. After inflation it looks up its controls, and each
 * update call binds them to a ScoreSettings and stores the callback that receives the user's
 * changes. The two switches report through the stored callback, so update must run before either
 * switch is toggled. The margin slider uses an offset range that starts at zero and adds the
 * minimum margin back before reporting. The spacing slider reports its raw progress.
 */
package com.telvovan.henle.score.popup.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvovan.henle.R;
import com.telvovan.henle.databinding.LayoutCustomBinding;
import com.telvovan.henle.score.ScoreSettings;

public class CustomLayout extends LinearLayoutCompat implements SettingsLayout {

    private View staveSpacingControlView;

    private AppCompatSeekBar adjustMarginsSeekBar;

    private AppCompatSeekBar adjustSpacingSeekBar;

    /**
     * Set by update. The switch listeners installed in onFinishInflate read this field when they
     * fire, so they always use the latest callback.
     */
    private SettingsOptionsAdapter.SettingsChangedCallback callback;

    private View smallStaveView;

    private SwitchMaterial hideSmallStaveSwitch;

    private View movementNewPageView;

    private SwitchMaterial movementNewPageSwitch;

    public CustomLayout(Context context) {
        this(context, null);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CustomLayout inflate(ViewGroup parent) {
        return LayoutCustomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // bind expects this view to be the root of the layout_custom hierarchy, which inflate
        // provides.
        LayoutCustomBinding binding = LayoutCustomBinding.bind(this);
        staveSpacingControlView = binding.llStaveSpacingControl;
        adjustMarginsSeekBar = binding.sbAdjustMargins;
        adjustSpacingSeekBar = binding.sbAdjustSpacing;
        smallStaveView = binding.rlHideSmallStave;
        hideSmallStaveSwitch = binding.sHideSmallStave;
        movementNewPageView = binding.rlMovementsOnNewPage;
        movementNewPageSwitch = binding.sMovementNewPage;

        binding.sHideSmallStave.setOnCheckedChangeListener((button, checked) -> callback.onDisplayPianoOnly(checked));
        binding.sMovementNewPage.setOnCheckedChangeListener((button, checked) -> callback.onMovementOnNewPage(checked));
    }


    @Override
    public void update(ScoreSettings settings, SettingsOptionsAdapter.SettingsChangedCallback callback) {
        // Assigned before the setChecked calls below, because changing a switch's state fires its
        // listener, which calls this callback.
        this.callback = callback;

        staveSpacingControlView.setVisibility(VISIBLE);

        // A score without a small stave or without movements gets no row for that option.
        if (!settings.hasSmallStave())
            smallStaveView.setVisibility(GONE);

        if (!settings.hasMovements())
            movementNewPageView.setVisibility(GONE);

        hideSmallStaveSwitch.setChecked(settings.isHideSmallStave());
        movementNewPageSwitch.setChecked(settings.isMovementOnNewPage());

        int minMargin = getResources().getDimensionPixelSize(R.dimen.score_popup_min_margin);
        int maxMargin = getResources().getDimensionPixelSize(R.dimen.score_popup_max_margin);
        // The slider runs from 0 to max−min and stores margin−min. For example, with min 8 px, max
        // 48 px and a margin of 20 px, max becomes 40 and progress 12, and dragging to 30 reports
        // 38. SeekBar clamps progress, so a margin below min shows as 0.
        adjustMarginsSeekBar.setMax(maxMargin - minMargin);
        adjustMarginsSeekBar.setProgress(settings.getHorizontalMargin() - minMargin);

        // Spacing needs no offset: progress is the vertical spacing itself, from 0 up to the max
        // spacing dimension.
        adjustSpacingSeekBar.setMax(getResources().getDimensionPixelSize(R.dimen.score_popup_max_spacing));
        adjustSpacingSeekBar.setProgress(settings.getVerticalSpacing());

        // Listeners are attached after the initial setProgress calls, so on the first update the
        // stored values are not reported back through the callback.
        adjustMarginsSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every progress change, including programmatic ones, so the callback
                // gets continuous updates while the user drags.
                callback.onHorizontalMarginChange(progress + minMargin);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports the final value once more when the drag ends.
                callback.onHorizontalMarginChange(seekBar.getProgress() + minMargin);
            }
        });

        adjustSpacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                callback.onVerticalMarginChange(seekBar.getProgress() );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                callback.onVerticalMarginChange(seekBar.getProgress());
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

}
