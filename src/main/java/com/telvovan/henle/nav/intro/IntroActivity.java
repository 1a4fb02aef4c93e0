/*
 * Shows a two-page onboarding pager and then sends the user on to NavActivity on its store tab.
 * That happens either when the button is pressed on the last page or when a log-in, sign-up or
 * continue event arrives on the event bus. The button label follows the current page through a
 * page-change callback that is added in onResume and removed in onPause. Dependencies are injected
 * in onCreate before the activity registers itself on the bus, and it unregisters in onDestroy, so
 * the subscribe methods can fire for the whole created lifetime, not only while the screen is
 * visible.
 */
package com.telvovan.henle.nav.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.R;
import com.telvovan.henle.account.LogInEvent;
import com.telvovan.henle.account.SignUpEvent;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.databinding.ActivityOnboardingBinding;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.dagger.NavModule;
import com.telvovan.henle.store.devices.DevicesListDialog;
import com.telvovan.henle.store.devices.DevicesListPresenter;

import javax.inject.Inject;

public class IntroActivity extends BaseActivity {

    @Inject
    EventBus eventBus;

    @Inject
    UserService userService;

    /**
     * Page 0 shows the next label and any later page (page 1 with the two-page adapter) shows
     * get_started, which matches onNext leaving the screen instead of paging from there.
     */
    private final ViewPager2.OnPageChangeCallback changeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position == 0) {
                next.setText(R.string.next);
            } else {
                next.setText(R.string.get_started);
            }
        }
    };

    Button next;
    ViewPager2 pager;

    /**
     * Launches the onboarding screen with no transition animation.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IntroActivity.class));
        activity.overridePendingTransition(0, 0);
    }

    void onLoginClick() {
        AuthDialog.show(this, true); // Log-in
    }

    /**
     * On page 0 it moves to page 1. On any other page it opens the store tab with no enter
     * animation and a fade-out, then finishes so Back does not return to onboarding.
     */
    void onNext() {
        if (pager.getCurrentItem() == 0) {
            pager.setCurrentItem(1);
        } else {
            NavActivity.start(R.id.menu_store, this);
            overridePendingTransition(0, R.anim.fade_out);
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityOnboardingBinding binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        next = binding.btnNext;
        pager = binding.vpOnboarding;
        binding.llLogin.setOnClickListener(v -> onLoginClick());
        binding.btnNext.setOnClickListener(v -> onNext());
        setContentView(binding.getRoot());
        // Injection must come before eventBus.register below, which would otherwise use a null
        // field.
        NavModule.getComponent().inject(this);

        eventBus.register(this);

        pager.setAdapter(new IntroAdapter());
    }

    @Override protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the callback is never added twice across
        // resume cycles.
        pager.registerOnPageChangeCallback(changeCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pager.unregisterOnPageChangeCallback(changeCallback);
    }

    @Subscribe public void onLogin(LogInEvent event) {
        // When the device limit is reached the user stays here and the devices dialog is shown;
        // navigation then waits for the ContinueEvent handled below.
        if (userService.isDeviceLimitReached()) {
            DevicesListDialog.show(this);
        } else {
            NavActivity.start(R.id.menu_store, this);
            overridePendingTransition(0, R.anim.fade_out);
            finish();
        }
    }

    /**
     * Sign-up goes straight to the store with no device-limit check, unlike onLogin.
     */
    @Subscribe public void onSignUp(SignUpEvent event) {
        NavActivity.start(R.id.menu_store, this);
        overridePendingTransition(0, R.anim.fade_out);
        finish();
    }

    @Subscribe public void onContinueEvent(DevicesListPresenter.ContinueEvent event) {
        NavActivity.start(R.id.menu_store, this);
        overridePendingTransition(0, R.anim.fade_out);
        finish();
    }

    /**
     * Unregisters before super.onDestroy, balancing the register call in onCreate.
     */
    @Override protected void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

}
