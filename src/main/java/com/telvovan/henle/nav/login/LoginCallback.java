/*
 * Declares callbacks for a completed log-in and for a log-out.
 */
package com.telvovan.henle.nav.login;

public interface LoginCallback {
	void onLogin();

	void onLogout();
}
