package com.telvovan.henle.account;

/**
 * An event posted to Otto when the user has logged out
 */
public class LogOutEvent {

}
