/*
 * Decides the account screen's layout from the user service: anonymous users get the logged-out
 * view, institution members get their validity, and everyone else gets a credit balance. The same
 * choice is re-run whenever login, signup, logout or institution events arrive on the Otto bus.
 * Logout and purchase-history requests go through run with success and error callbacks. Each
 * callback reaches the view only if one is attached, so results that arrive while detached are
 * dropped. Credit redraws are skipped for institution members and anonymous users so they never
 * replace those layouts.
 */
package com.telvovan.henle.account;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.services.credits.CreditUpdateEvent;
import com.telvovan.henle.common.services.credits.GooglePlayPaymentProcessor;
import com.telvovan.henle.common.services.credits.PaymentProcessor;
import com.telvovan.henle.common.services.user.InstitutionMemberEvent;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.credits.PurchasePresenter;

import org.joda.time.DateTime;

public class AccountPresenter extends PurchasePresenter<AccountPresenter.View> {

    private final UserService userService;

    public AccountPresenter(UserService userService, PaymentProcessor paymentProcessor, EventBus eventBus) {
        super(userService, paymentProcessor, eventBus);
        this.userService = userService;
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);
        // Runs after super.attachView so that doOnView sees the newly attached view.
        initialiseView();
    }

    private void initialiseView() {
        doOnView(view -> {
            // Anonymity is checked first, so an anonymous user never reaches the institution or
            // credits branches.
            if (userService.isUserAnonymous()) {
                view.showLoggedOutView();
            } else if (userService.isInstitutionMember()) {
                DateTime date = userService.getInstitutionValidity();
                // The validity is built as day/month/year with no zero padding; for example, day 5
                // and month 3 give "5/3/" followed by the year.
                view.showInstitutionNumberAndValidity(userService.getInstitutionId(),
                        date.dayOfMonth().get() + "/" + date.monthOfYear().get() + "/" + date.year().get());
                view.showUserName(getUserName());
            } else {
                view.showCredits(getCreditBalance());
                view.showUserName(getUserName());
            }
        });
    }

    @Subscribe
    public void onLogin(LogInEvent event) {
        initialiseView();
    }

    @Subscribe
    public void onInstitutionMemberEvent(InstitutionMemberEvent event) {
        initialiseView();
    }

    @Subscribe
    public void onSignUp(SignUpEvent event) {
        initialiseView();
    }

    @Subscribe
    public void onLogOut(LogOutEvent event) {
        initialiseView();
        // Redraws as logged out, then immediately offers login again.
        view.ifPresent(View::openLogin);
    }

    void logout() {
        // For an anonymous user the button reads log in, so this opens login instead of signing
        // out.
        if (userService.isUserAnonymous()) {
            view.ifPresent(View::openLogin);
            return;
        }
        view.ifPresent(View::showLogoutProgress);
        // The logged-out layout is shown after progress hides. On error progress hides and the message is shown.
        run(userService.logout(), user -> view.ifPresent(v -> {
            v.hideLogoutProgress();
            v.closeActivity();
            v.showLoggedOutView();}), error -> view.ifPresent(v -> {
            v.hideLogoutProgress();
            v.onError(error.getMessage(), error);}));
    }

    @Override
    protected void showCredit(PurchasePresenter.View view) {
        // Institution members keep their own layout, because a credits redraw would show the
        // balance and hide the institution block.
        if (userService.isInstitutionMember()) return;
        view.showCredits(getCreditBalance());
    }

    @Subscribe
    public void creditUpdateEvent(CreditUpdateEvent event) {
        refreshCredit();  // redraw logged in view
    }

    @Subscribe
    public void creditPurchase(CreditPurchase reference) {
        // A purchase posted on the bus only starts if a view is attached. Otherwise it is dropped.
        view.ifPresent(v -> v.startPurchase(reference));
    }

    @Subscribe
    public void purchaseUpdate(GooglePlayPaymentProcessor.PurchaseUpdateEvent event) {
        purchaseUpdated(event);
    }

    public void refreshCredit() {
        // Same guard as showCredit, plus anonymous users, whose logged-out layout would otherwise
        // be overwritten by the credits layout.
        if (userService.isInstitutionMember() || userService.isUserAnonymous()) {
            return;
        }
        view.ifPresent(v -> {
            v.showCredits(getCreditBalance());
            v.showUserName(getUserName());
        });
    }

    public void requestAccountPurchaseHistory() {
        // The emailed history's outcome is reported only as success or failure; the error itself
        // is not shown.
        run(userService.emailPurchaseHistoryToUser(), result -> view.ifPresent(View::onPurchaseHistoryRequestSuccess),
                error ->  view.ifPresent(View::onPurchaseHistoryRequestFailure));
    }

    public interface View extends PurchasePresenter.View{

        void closeActivity();
        void showUserName(String username);
        void showLogoutProgress();
        void hideLogoutProgress();
        void showInstitutionNumberAndValidity(String number, String validity);
        void showLoggedOutView();
        void openLogin();
        void startPurchase(CreditPurchase reference);
        void onPurchaseHistoryRequestSuccess();
        void onPurchaseHistoryRequestFailure();
    }
}
