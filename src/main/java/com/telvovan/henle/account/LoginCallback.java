package com.telvovan.henle.account;

/**
 * Callback for login and logout
 */
public interface LoginCallback {

    /**
     * Invoked once the user has logged in.
     */
    void onLogin();

    /**
     * Invoked once the user has logged out.
     */
    void onLogout();
}
