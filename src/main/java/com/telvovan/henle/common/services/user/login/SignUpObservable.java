/*
 * Turns the current anonymous Parse user into a registered account with the given email and
 * password. It is exposed as an RxJava OnSubscribe that emits the resulting user and completes.
 */
package com.telvovan.henle.common.services.user.login;

import com.parse.ParseAnonymousUtils;
import com.parse.ParseException;
import com.parse.ParseUser;

import rx.Observable;
import rx.Subscriber;

public class SignUpObservable implements Observable.OnSubscribe<ParseUser> {

    private final String email;
    private final String password;

    public SignUpObservable(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public void call(Subscriber<? super ParseUser> subscriber) {
        try {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            ParseUser result = signUp();
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Any failure logs out the current user before the error reaches the subscriber.
            ParseUser.logOut();
            subscriber.onError(e);
        }
    }

    public ParseUser signUp() throws ParseException {
        ParseUser user = ParseUser.getCurrentUser();
        if (ParseAnonymousUtils.isLinked(user)) {
            // The email is lowercased and used as both the username and the email.
            user.setUsername(email.toLowerCase());
            user.setEmail(email.toLowerCase());
            user.setPassword(password);
            user.signUp();
            return user;
        } else {
            // A user who is not anonymous is not signed up again, and null is then emitted as the
            // result.
            return null;
        }
    }
}
