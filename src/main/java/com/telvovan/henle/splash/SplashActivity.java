/*
 * Shows the splash screen and carries out whatever navigation its presenter picks: score,
 * purchase, main navigation, a forced-update dialog or a session-expiry prompt. onCreate injects
 * dependencies, binds views and then attaches to SplashPresenter, which starts the startup work
 * and drives the screen through the View callbacks. A two-second timer posted on a shared Handler
 * ends the splash by opening NavActivity, and onDestroy cancels that timer.
 */
package com.telvovan.henle.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.telvovan.henle.R;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.login.LoginCallback;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.store.buy.BuyActivity;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity implements SplashPresenter.View, LoginCallback {
    private final static Handler HANDLER = new Handler();

    @Inject SplashPresenter splashPresenter;
    @Inject EventBus eventBus;

    @BindView(R.id.progress_loader_dialog) View progressLoader;

    /**
     * Held in a field so the same instance posted in startSplashTimeout can be removed again in
     * onDestroy.
     */
    private Runnable timeoutRunner = this::onSplashFinished;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentsManager.get().getAppComponent().inject(this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Attaching comes last because the presenter may call back straight away into methods such
        // as showLoader, which need progressLoader already bound.
        splashPresenter.attachView(this);
    }

    @Override protected void onDestroy() {
        // Cancels a pending timeout so NavActivity is not opened after this activity has been
        // destroyed.
        HANDLER.removeCallbacks(timeoutRunner);
        splashPresenter.detachView();
        splashPresenter.destroy();
        super.onDestroy();
    }

    public void onBackPressed() {
        // finish() below is empty, so Back leaves this screen open.
        finish();
    }

    /**
     * Does nothing, so closing this screen relies on the super.finish() calls made after each
     * navigation.
     */
    @Override public void finish() {
    }

    @Override public void showLoader() {
        progressLoader.setVisibility(View.VISIBLE);
    }

    @Override public void hideLoader() {
        progressLoader.setVisibility(View.GONE);
    }

    @Override public void startSplashTimeout() {
        // After 2000 ms timeoutRunner calls onSplashFinished.
        HANDLER.postDelayed(timeoutRunner, 2000);
    }

    @Override public void showUpdateDialog(String url) {
        ForceUpdateDialog.show(this, url);
    }

    @Override public void goToScore(String hkWithPart) {
        ScoreActivity.start(this, hkWithPart, null);
        super.finish();
    }

    @Override public void goToBuy(HenleWorkVariant libraryWorkVariant) {
        BuyActivity.start(libraryWorkVariant, this);
        Track.viewPurchaseSalesUnitScreenAnnotationLayerShareOpen();
        super.finish();
    }

    @Override public void showTokenExpiry() {
        SessionExpiryFragment.show(this);
    }

    @Override public void onSplashFinished() {
        NavActivity.start(0, this);
        super.finish();
    }

    @Override public void onError(String errorTitle, Throwable e) {
        // Prefers a Snackbar on the content view and falls back to a Toast only if that view is
        // absent; errorTitle is not displayed.
        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        if (view == null) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Snackbar.make(view, e.getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override public void onLogin() {
        onSplashFinished();
    }

    @Override public void onLogout() {
        onSplashFinished();
        super.finish();
    }
}
