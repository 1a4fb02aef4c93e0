/*
 * Acts as the launch splash: the system splash screen stays up until the presenter picks a
 * destination. A pre-draw listener holds back the first frame while finishSplash is false. Every
 * navigation callback sets finishSplash and closes the activity through super.finish(). finish()
 * itself is overridden to do nothing, so a plain finish() call leaves the activity open. A timeout
 * and the login callbacks all route to the presenter's onSplashFinished, which decides where to go
 * next.
 */
package com.telvovan.henle.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.account.LoginCallback;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.intro.IntroActivity;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.store.buy.BuyActivity;

import java.util.Objects;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements MainPresenter.View, LoginCallback {
    /**
     * Shared by all instances and bound to the looper of the thread that loads the class.
     * onDestroy removes the pending timeout so it cannot fire after the activity is gone.
     */
    private static final Handler HANDLER = new Handler();
    @Inject
    MainPresenter splashPresenter;

    @Inject
    EventBus eventBus;

    /**
     * Stays false while the splash must remain, and is set true by each navigation path.
     */
    private boolean finishSplash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        ComponentsManager.get().getAppComponent().inject(this);
        splashPresenter.attachView(this);

        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning false cancels the draw, which keeps the splash visible. Once the flag
                // is true, the listener removes itself so later frames draw normally.
                if (finishSplash) {
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * No setContentView() here. We are going to show the splash removing the layer/theme and showing the
     * actual UI behind.
     */

    @Override
    protected void onDestroy() {
        // Removes the timeout before the presenter is torn down, so onSplashFinished cannot reach
        // a destroyed presenter.
        HANDLER.removeCallbacks(timeoutRunner);
        splashPresenter.detachView();
        splashPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish() is overridden below to do nothing, so this does not close the activity.
        finish();
    }

    @Override
    public void startSplashTimeout() {
        // After 2000 ms the timeout calls onSplashFinished, which hands control to the presenter.
        HANDLER.postDelayed(timeoutRunner, 2000);
    }

    @Override
    public void showUpdateDialog(String url) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.update_title)
                .setMessage(R.string.force_update_body)
                .setPositiveButton(R.string.update_button, (dialog, which) -> {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    // This calls the empty override, so the activity itself stays open. Only the
                    // splash is released.
                    finish();
                    finishSplash = true;
                }).show();
    }

    @Override
    public void goToScore(String key) {
        ScoreActivity.start(this, key, null);
        // super.finish() bypasses the empty override and actually closes the activity.
        super.finish();
        finishSplash = true;
    }

    @Override
    public void goToBuy(HenleWorkVariant vo) {
        BuyActivity.start(vo, this);
        Track.viewPurchaseSalesUnitScreenAnnotationLayerShareOpen();
        super.finish();
        finishSplash = true;
    }

    @Override
    public void showTokenExpiry() {
        SessionExpiryDialog.show(this);
    }

    @Override
    public void onSplashFinished() {
        splashPresenter.onSplashFinished();
    }

    @Override
    public void openNavActivity() {
        NavActivity.start(R.id.menu_store, this);
        // A zero enter animation with a fade-out exit replaces the default transition.
        overridePendingTransition(0, R.anim.fade_out);
        finishSplash = true;
        super.finish();
    }

    @Override
    public void openIntro() {
        IntroActivity.start(this);
        super.finish();
        finishSplash = true;
    }

    @Override
    public void hideLoader() {
    }

    @Override
    public void showLoader() {
    }

    @Override
    public void onError(String tag, Throwable t) {
        // Shows a Snackbar anchored to the content view when it exists, and falls back to a Toast
        // otherwise.
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        if (view == null) {
            Toast.makeText(this, t.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            // Falls back to the Throwable's description if it carries no message.
            Snackbar.make(view, Objects.toString(t.getMessage(), t.toString()), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * This is a field initializer, so the method reference binds to this instance when the
     * activity is constructed.
     */
    private Runnable timeoutRunner = this::onSplashFinished;

    @Override
    public void onLogin() {
        onSplashFinished();
    }

    @Override
    public void onLogout() {
        // Unlike onLogin, this also closes the activity.
        onSplashFinished();
        super.finish();
    }

    /**
     * Left empty so that only the explicit super.finish() calls close this activity.
     */
    @Override
    public void finish() {
    }
}
