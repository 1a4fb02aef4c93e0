/*
 * Holds no state; an instance carries meaning through its type alone.
 */
package com.telvovan.henle.nav.login;

public class LoginEvent {
}
