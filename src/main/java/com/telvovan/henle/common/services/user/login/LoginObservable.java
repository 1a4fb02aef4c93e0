/*
 * Logs a user in to Parse with the stored name and password when subscribed. It emits the
 * resulting ParseUser, or sends the failure to onError.
 */
package com.telvovan.henle.common.services.user.login;

import com.parse.ParseException;
import com.parse.ParseUser;

import rx.Observable;
import rx.Subscriber;

public class LoginObservable implements Observable.OnSubscribe<ParseUser> {

    private final String userName;
    private final String password;

    public LoginObservable(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super ParseUser> subscriber) {
        try {
            if (subscriber.isUnsubscribed()) return;
            subscriber.onNext(login());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Public, so it can also be called directly. ParseUser.logIn blocks and throws ParseException
     * when login fails.
     */
    public ParseUser login() throws ParseException {
        return ParseUser.logIn(userName, password);
    }
}
