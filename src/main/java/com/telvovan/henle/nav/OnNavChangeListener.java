/*
 * Single-method callback that receives an int navigation id.
 */
package com.telvovan.henle.nav;

public interface OnNavChangeListener {
    void onNavChange(int navId);
}
