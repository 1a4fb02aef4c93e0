/*
 * Resends the current user's confirmation email as an RxJava OnSubscribe. call runs the blocking
 * save on the subscribing thread, then emits the user once and completes, or passes any exception
 * to onError.
 */
package com.telvovan.henle.common.services.user.login;

import com.parse.ParseAnonymousUtils;
import com.parse.ParseException;
import com.parse.ParseUser;

import rx.Observable;
import rx.Subscriber;

public class ResendConfirmationEmailObservable implements Observable.OnSubscribe<ParseUser> {

    @Override
    public void call(Subscriber<? super ParseUser> subscriber) {
        try {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            ParseUser result = resendConfirmationEmail();
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public ParseUser resendConfirmationEmail() throws ParseException {
        ParseUser user = ParseUser.getCurrentUser();
        // Anonymous users are returned unchanged and nothing is saved.
        if (!ParseAnonymousUtils.isLinked(user)) {
            String email = user.getEmail();
            // The address is saved once under a prefixed value and then restored, so the stored
            // email ends as before but has been changed twice.
            user.setEmail("helenresendemail" + email);
            user.save();
            user.setEmail(email);
            user.save();
        }
        return user;
    }
}
