package com.telvovan.henle.account;

/**
 * Called when signup succeeded
 */
public interface SignupCallback {

    /**
     * Signals success only and carries no account details.
     */
    void onSignup();
}
