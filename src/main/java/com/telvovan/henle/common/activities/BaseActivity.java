/*
 * Base activity that injects its UserService on creation and takes its title from the manifest
 * label of the concrete subclass. Each setContentView overload passes the new content's toolbar
 * view to setupToolbar, which stores it in the toolbar field used by the helpers below. Messages
 * appear as a snackbar on the current view, or as a toast when there is none. The toolbar and the
 * status bar can be hidden and shown together.
 */
package com.telvovan.henle.common.activities;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.accountexpiry.AccountExpiredDialog;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.user.UserService;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements PresenterView {
    @Inject
    UserService userService;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens only after super.onCreate, so userService is still null before this
        // line.
        ComponentsManager.get().getAppComponent().inject(this);
        // toolbar holds whatever setupToolbar last stored; a subclass that calls setContentView
        // after super.onCreate gets its toolbar wired there instead.
        setSupportActionBar(toolbar);
        // The label is null when the manifest lookup fails.
        setTitle(getActivityLabel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow is consumed and sent to onUpPressed, which subclasses can override;
        // other items fall through.
        if (item.getItemId() == android.R.id.home) {
            onUpPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void onUpPressed() {
        onBackPressed();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar(findViewById(R.id.toolbar));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar(view.findViewById(R.id.toolbar));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupToolbar(view.findViewById(R.id.toolbar));
    }

    /**
     * The field is overwritten even with null, so a later content view without a toolbar clears
     * the old one, and doOnToolbar then does nothing.
     */
    protected void setupToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Reads the label of the runtime subclass from the manifest; any failure, such as the class
     * not being declared there, yields null instead of throwing.
     */
    public String getActivityLabel() {
        PackageManager pm = getPackageManager();
        String label;
        try {
            ComponentName componentName = new ComponentName(getApplicationContext(), getClass());
            ActivityInfo info = pm.getActivityInfo(componentName, 0);
            label = info.loadLabel(pm).toString();
        } catch (Exception e) {
            label = null;
        }

        return label;
    }

    public void showMessage(String message) {
        if (getView() == null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        } else {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Prefers the focused view, otherwise the window's content root, which is where the snackbar
     * attaches.
     */
    public View getView() {
        if (getCurrentFocus() == null) {
            return getWindow().getDecorView().findViewById(android.R.id.content);
        } else {
            return getCurrentFocus();
        }
    }

    @Override
    public void onError(String message, Throwable e) {
        showMessage(message);
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected void doOnToolbar(Consumer<Toolbar> consumer) {
        Optional.ofNullable(toolbar).ifPresent(consumer);
    }

    @SuppressLint("InlinedApi")
    private void hideStatusBar() {
        // LAYOUT_STABLE stays set in both states, so content insets don't shift when the status
        // bar toggles.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    protected void showStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Nothing toggles without a toolbar; INVISIBLE keeps the toolbar's layout space so content
     * below doesn't jump, and a hidden toolbar brings both bars back together.
     */
    protected void hideOrShowStatusBarAndToolbar() {
        doOnToolbar(toolbar -> {
            if (toolbar.getVisibility() == View.VISIBLE) {
                toolbar.setVisibility(View.INVISIBLE);
                hideStatusBar();
            } else {
                showStatusBarAndToolbar();
            }
        });
    }

    /**
     * Unlike the toggle, this restores the status bar even when there is no toolbar.
     */
    protected void showStatusBarAndToolbar() {
        doOnToolbar(toolbar -> toolbar.setVisibility(View.VISIBLE));
        showStatusBar();
    }

    public void showAccountTransferOptions() {
        AccountExpiredDialog.show(this);
    }
}
