/*
 * Content of the score settings popup. It binds the tab strip, background toggle, help and print
 * controls, and the embedded custom page, and forwards user choices to the score presenter via
 * doOnPresenter. Setup runs on the first attach for which score settings exist: two tabs are
 * added, the one matching the presenter's custom-layout flag is selected, and only then is the
 * selection listener attached. Position 0 means printed layout, which hides flTabs. The view also
 * acts as CustomLayout's change callback.
 */
package com.telvovan.henle.score.popup.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ToggleButton;

import com.annimon.stream.Optional;
import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.databinding.LayoutPopupScoreSettingsBinding;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.popup.BasePopup;
import com.telvovan.henle.score.popup.PopupLinearLayout;

public class SettingsPopupLayout extends PopupLinearLayout implements SettingsOptionsAdapter.SettingsChangedCallback {

    TabLayout settingsTabs;

    View printLayout;

    ToggleButton backgroundToggle;

    CustomLayout customLayout;

    View tabs;

    /**
     * Empty until dismissListener is called; onHelpClick uses it to close the popup.
     */
    private Optional<BasePopup.DismissListener> dismissListener = Optional.empty();

    public SettingsPopupLayout(Context context) {
        super(context);
    }

    public SettingsPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutPopupScoreSettingsBinding binding = LayoutPopupScoreSettingsBinding.bind(this);
        backgroundToggle = binding.tbBackgroundToggle;
        settingsTabs = binding.tlSettings;
        printLayout = binding.tvPrint;
        customLayout = binding.clCustom.layoutCustom;

        binding.tbBackgroundToggle.setOnCheckedChangeListener((button, checked) -> updateBackgroundColor(checked));
        binding.rlHelp.setOnClickListener(view -> onHelpClick());
        binding.tvPrint.setOnClickListener(view -> onPrint());
        tabs = binding.flTabs;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        getScoreSettings().ifPresent(settings -> {
            // The view can be detached and attached again. Existing tabs mean setup already ran,
            // so this return prevents duplicate tabs and listeners.
            if (settingsTabs.getTabCount() > 0) return;

            // Passes this view as the callback, so CustomLayout's controls reach the presenter
            // through the overrides at the end of this class.
            customLayout.update(settings, this);

            TabLayout.Tab printedTab = settingsTabs.newTab();
            TabLayout.Tab customTab = settingsTabs.newTab();

            // Printed goes at index 0 and custom at index 1; the position checks below rely on
            // this order.
            settingsTabs.addTab(printedTab, 0);
            settingsTabs.addTab(customTab, 1);

            printedTab.setText(R.string.score_settings_printed_layout);
            customTab.setText(R.string.score_settings_custom_layout);


            // Selected before the listener is added, so the initial choice doesn't call
            // usePrintedLayout; flTabs visibility is set for it here.
            doOnPresenter(presenter -> settingsTabs.selectTab(!presenter.isCustomLayout()  ? printedTab : customTab));
            // If the presenter call does not select a tab, the printed tab stays selected, since
            // it was the first one added to the empty strip. That gives position 0 and hides the
            // row.
            tabs.setVisibility(settingsTabs.getSelectedTabPosition() == 0 ? GONE : VISIBLE);

            settingsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // For example, choosing the custom tab gives position 1, which shows flTabs
                    // and calls usePrintedLayout(false).
                    int currentPosition = settingsTabs.getSelectedTabPosition();
                    tabs.setVisibility(currentPosition == 0 ? GONE : VISIBLE);

                    doOnPresenter(presenter -> presenter.usePrintedLayout(currentPosition == 0));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            TypedValue colorBackgroundValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, colorBackgroundValue, true);
            // The toggle counts as on when the stored background equals the theme's
            // colorBackground, or when the stored value is -1.
            boolean backgroundIsSystem = colorBackgroundValue.data == settings.getBackgroundColor();
            if (settings.getBackgroundColor() == -1)
                backgroundIsSystem = true;

            backgroundToggle.setChecked(backgroundIsSystem);

            // Called directly because setChecked fires the listener only when the state changes.
            // This way the presenter gets a background even when the toggle already had that
            // state.
            updateBackgroundColor(backgroundToggle.isChecked());
        });

        // This sits outside the settings check, so print visibility is refreshed on every attach,
        // even when no settings are available.
        doOnPresenter(presenter -> printLayout.setVisibility(presenter.isPrintEnabled() ? VISIBLE : GONE));
    }


    /**
     * Resolves colorBackground when isWhite is true and colorScore otherwise, then sends the
     * resolved data to the presenter as the color.
     */
    void updateBackgroundColor(boolean isWhite) {
        TypedValue colorBackgroundValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        if (isWhite)
            theme.resolveAttribute(android.R.attr.colorBackground, colorBackgroundValue, true);
        else
            theme.resolveAttribute(R.attr.colorScore, colorBackgroundValue, true);

        doOnPresenter(scorePresenter -> scorePresenter.backgroundChange(colorBackgroundValue.data));
    }

    void onHelpClick() {
        // The popup is closed first, if a dismiss listener was set, before help opens.
        dismissListener.ifPresent(BasePopup.DismissListener::dismiss);
        doOnPresenter(ScorePresenter::openHelp);
    }


    void onPrint() {
        doOnPresenter(presenter -> presenter.printScore(getContext()));
    }

    public void dismissListener(BasePopup.DismissListener dismissListener) {
        this.dismissListener = Optional.ofNullable(dismissListener);
    }

    /**
     * These four callbacks pass CustomLayout's values to the presenter unchanged; the horizontal
     * margin already has the minimum added back.
     */
    @Override
    public void onHorizontalMarginChange(int change) {
        doOnPresenter(presenter -> presenter.onHorizontalMarginChange(change));
    }

    @Override
    public void onVerticalMarginChange(int change) {
        doOnPresenter(presenter -> presenter.onVerticalMarginChange(change));
    }

    @Override
    public void onDisplayPianoOnly(boolean displayPianoOnly) {
        doOnPresenter(presenter -> presenter.onDisplayPianoOnly(displayPianoOnly));
    }

    @Override
    public void onMovementOnNewPage(boolean movementNewPage) {
        doOnPresenter(presenter -> presenter.onMovementOnNewPage(movementNewPage));
    }
}
