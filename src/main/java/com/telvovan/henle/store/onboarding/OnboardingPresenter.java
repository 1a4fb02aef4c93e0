/*
 * Drives the onboarding dialog: it loads the free sample list when a view attaches, buys a chosen
 * unit, and closes the view once the user is no longer anonymous. Results from OnboardingService
 * come back through the View interface, and login and signup events on the bus also close the
 * view.
 */
package com.telvovan.henle.store.onboarding;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.account.LogInEvent;
import com.telvovan.henle.account.SignUpEvent;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;

import java.util.List;

public class OnboardingPresenter extends BasePresenter<OnboardingPresenter.View> {

    private final OnboardingService onboardingService;
    private final PreferenceService preferenceService;
    private final UserService userService;

    public OnboardingPresenter(EventBus bus, UserService userService, OnboardingService onboardingService,
                               PreferenceService preferenceService) {
        super(bus);
        this.onboardingService = onboardingService;
        this.preferenceService = preferenceService;
        this.userService = userService;
    }

    @Subscribe
    public void onLoginEvent(LogInEvent loginEvent) {
        // A login or signup anywhere closes the dialog, in line with verify, which keeps it open
        // only for anonymous users.
        view.ifPresent(View::dismiss);
    }

    @Subscribe
    public void onSignupEvent(SignUpEvent signUpEvent) {
        view.ifPresent(View::dismiss);
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);
        fetchFreeSamples();
    }

    public void verify() {
        // Anonymous users keep the dialog; any signed-in user has it closed.
        if (userService.isUserAnonymous()) {
            return;
        }
        doOnView(View::dismiss);
    }

    public void fetchFreeSamples() {
        run(onboardingService.index(),
                list -> view.ifPresent(view -> view.showFreeSamples(list)),
                e -> doOnView(view -> view.onError(e.getMessage(), e)));
    }

    public void buy(OnboardingSalesUnit unit) {
        run(onboardingService.buy(unit.getSalesUnit()),
                reference -> {
                    // A null sales unit reference counts as a failed purchase with the message
                    // "User not linked", and the onboarding flag is left unchanged.
                    if (reference == null) {
                        doOnView(view -> view.onError("User not linked", new RuntimeException()));
                        return;
                    }
                    // Onboarding is marked done before success is reported, so the flag is set
                    // even if no view is attached any more.
                    preferenceService.onboarding(true);
                    Track.purchasingOnboardingSales(unit.getSalesUnit());
                    doOnView(View::purchaseComplete);
                },
                e -> {
                    // When the cause says the user already owns the onboarding score, onboarding
                    // is still marked done, but the view gets the error like any other failure.
                    if (e.getCause() != null && "alreadyownonboardingscore".equals(e.getCause().getMessage())) {
                        preferenceService.onboarding(true);
                    }
                    doOnView(view -> view.onError(e.getMessage(), e));
                });
    }

    public interface View extends PresenterView {
        void showFreeSamples(List<OnboardingSalesUnit> list);

        void dismiss();

        void purchaseComplete();
    }
}
