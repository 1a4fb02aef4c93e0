/*
 * Declares a single no-argument callback for reporting that sign-up has happened.
 */
package com.telvovan.henle.nav.signup;

public interface SignupCallback {

	void onSignup();
}
