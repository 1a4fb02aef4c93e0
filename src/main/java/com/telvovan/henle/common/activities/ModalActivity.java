/*
 * Base for screens that slide in from the bottom and show a close icon in place of the up arrow.
 * start launches a subclass with scene-transition options, and onCreate installs the enter
 * transition. Each setContentView overload swaps the navigation icon after BaseActivity has stored
 * the toolbar.
 */
package com.telvovan.henle.common.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;

public abstract class ModalActivity extends BaseActivity {
    private boolean showClose = true;

    public static void start(Activity activity, Class<? extends ModalActivity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
        activity.startActivity(intent, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_bottom);
        getWindow().setEnterTransition(transition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With the close icon shown, home first sets the result to cancelled and then still falls
        // through, so BaseActivity runs back navigation with RESULT_CANCELED set.
        if (item.getItemId() == android.R.id.home && showClose) {
            onCancel();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbarActions();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbarActions();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupToolbarActions();
    }

    private void setupToolbarActions() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null && showClose) {
            // mutate gives this toolbar its own drawable state, so later tinting doesn't change
            // other users of the same icon resource.
            Drawable drawable = ContextCompat.getDrawable(toolbar.getContext(), R.drawable.ic_clear_white_24dp).mutate();
            toolbar.setNavigationIcon(drawable);
        }
    }

    protected void onCancel() {
        setResult(Activity.RESULT_CANCELED);
    }

    /**
     * Must be called before setContentView to keep the default arrow icon; home clicks read the
     * flag live.
     */
    protected void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }
}
