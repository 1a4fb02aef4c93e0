/*
 * Requests a Parse password reset for the name given at construction, as an RxJava OnSubscribe
 * that emits true and completes, or routes the Parse failure to onError.
 */
package com.telvovan.henle.common.services.user.login;

import com.parse.ParseException;
import com.parse.ParseUser;

import rx.Observable;
import rx.Subscriber;

public class ResetPasswordObservable implements Observable.OnSubscribe<Boolean> {

    private final String userName;

    public ResetPasswordObservable(String userName) {
        this.userName = userName;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            Boolean result = resetPassword();
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public Boolean resetPassword() throws ParseException {
        ParseUser.requestPasswordReset(userName);
        // The result is always true when no exception is thrown, so a failed request never emits
        // false and instead ends in onError.
        return true;
    }
}
