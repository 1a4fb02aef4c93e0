/*
 * Logs the current Parse user out when subscribed. It then emits whatever Parse reports as the
 * current user afterwards.
 */
package com.telvovan.henle.common.services.user.login;

import com.parse.ParseUser;

import rx.Observable;
import rx.Subscriber;

public class LogoutObservable implements Observable.OnSubscribe<ParseUser> {

    @Override
    public void call(Subscriber<? super ParseUser> subscriber) {
        try {
            if (subscriber.isUnsubscribed()) return;
            subscriber.onNext(logout());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public ParseUser logout() {
        ParseUser.logOut();
        return ParseUser.getCurrentUser();
    }
}
