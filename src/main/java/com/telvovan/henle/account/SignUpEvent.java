package com.telvovan.henle.account;

/**
 * An event posted to Otto when the user has signed up
 */
public class SignUpEvent {

}
