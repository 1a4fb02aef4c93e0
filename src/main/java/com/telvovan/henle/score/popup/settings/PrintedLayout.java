/*
 * Settings page for the printed score layout, inflated from layout_printed. Its update does
 * nothing, so binding settings leaves the page unchanged.
 */
package com.telvovan.henle.score.popup.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvovan.henle.databinding.LayoutPrintedBinding;
import com.telvovan.henle.score.ScoreSettings;

public class PrintedLayout extends FrameLayout implements SettingsLayout {

    public PrintedLayout(Context context) {
        this(context, null);
    }

    public PrintedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * attachToParent is false because the RecyclerView adds the holder's view itself. getRoot is
     * typed PrintedLayout, so the XML root must be this class.
     */
    public static PrintedLayout inflate(ViewGroup parent) {
        return LayoutPrintedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void update(ScoreSettings settings, SettingsOptionsAdapter.SettingsChangedCallback callback) {

    }
}
