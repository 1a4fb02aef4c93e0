/*
 * Runs a credit purchase for one sales unit and reports to an optional view. initialise stores the
 * sales unit and buyable and must run before attachView or purchase, since both read salesUnit.
 * attachView pushes the cost, current balance and balance after purchase into the view. purchase
 * asks UserService to buy and routes the outcome back. Every view call goes through an Optional,
 * so results that arrive while no view is attached are silently dropped.
 */
package com.telvovan.henle.store.buy.add_to_library;

import android.os.Handler;

import com.annimon.stream.Optional;
import com.parse.ParseException;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.common.mvp.Presenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.user.UserService;

import java.util.List;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

public class AddToLibraryPresenter implements Presenter {

    private final UserService service;
    /**
     * Empty until attachView, and reset to empty by detachView.
     */
    private Optional<View> view = Optional.empty();
    private SimplifiedSalesUnit salesUnit;
    private Buyable buyable;

    public AddToLibraryPresenter(UserService userService) {
        this.service = userService;
    }

    @Override public void attachView(PresenterView view) {
        // A null view gives an empty Optional. A non-null view that does not implement View throws
        // ClassCastException here.
        this.view = Optional.ofNullable((View) view);
        this.view.ifPresent(v -> v.initialise(getCost(), getBalance(), getBalanceAfter(), buyable));
    }

    @Override public void detachView() {
        view = Optional.empty();
        Track.purchaseScreenDismissed();
    }

    public void purchase() {
        view.ifPresent(v -> v.showProgressBar(true));
        // The SafeSubscriber wrapper stops any further calls once a terminal event has been
        // delivered.
        service.makePurchase(salesUnit).subscribe(new SafeSubscriber<>(new Subscriber<List<String>>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable error) {
                // Only a ParseException with code CONNECTION_FAILED counts as a connection
                // failure. Any other throwable or code is reported through onFailure.
                if (!(error instanceof ParseException) || ((ParseException) error).getCode() != ParseException.CONNECTION_FAILED) {
                    view.ifPresent(View::onFailure);
                    view.ifPresent(v -> v.showProgressBar(false));
                } else {
                    view.ifPresent(View::onConnectionFailed);
                    view.ifPresent(v -> v.showProgressBar(false));
                }
            }

            @Override public void onNext(List<String> strings) {
                // new Handler() binds to the Looper of the thread that delivers onNext, so that
                // thread must have one. After 3000 ms the view and isInstitutionMember() are read
                // as they are at that moment, so a view detached in the meantime receives nothing.
                new Handler().postDelayed(() -> {
                        view.ifPresent(v -> v.showProgressBar(false));
                        view.ifPresent(v -> v.onSuccess(service.isInstitutionMember(), salesUnit));
                        }, 3000);
            }
        }));
    }

    private double getCost() {
        return salesUnit.getSalesPrice();
    }

    private double getBalance() {
        return service.getLocalCreditBalance();
    }

    private double getBalanceAfter() {
        // For example, a balance of 20 and a cost of 15 give 5. Nothing stops the result from
        // going negative.
        return getBalance() - getCost();
    }

    /**
     * The presenter holds nothing that needs releasing.
     */
    @Override public void destroy() {

    }

    public void initialise(SimplifiedSalesUnit salesUnit, Buyable buyable) {
        this.salesUnit = salesUnit;
        this.buyable = buyable;
    }

    public interface View extends PresenterView {
        void initialise(double cost, double balance, double balanceAfter, Buyable buyable);

        void showProgressBar(boolean show);

        void onSuccess(boolean isInstitution, SimplifiedSalesUnit salesUnit);

        void onFailure();

        void onConnectionFailed();
    }
}
