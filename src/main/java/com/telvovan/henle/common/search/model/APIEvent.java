/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.telvovan.henle.common.search.model;

public class APIEvent {
}
