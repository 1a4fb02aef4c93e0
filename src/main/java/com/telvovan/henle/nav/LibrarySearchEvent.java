/*
 * Empty marker event posted on the event bus to start a library search.
 */
package com.telvovan.henle.nav;

public class LibrarySearchEvent { }
