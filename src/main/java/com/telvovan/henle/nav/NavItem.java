/*
 * Orderable navigation entry with a title, an order and type constants.
 */
package com.telvovan.henle.nav;

public interface NavItem extends Comparable<NavItem> {

  int TYPE_STORE = 0;
  int TYPE_LIBRARY = 1;
  int TYPE_PLAYLIST = 2;

  String getTitle();

  int getOrder();
}
