/*
 * Lets callers switch a navigation layout between a solid and a transparent toolbar.
 */
package com.telvovan.henle.nav;

public interface NavLayout {
    void showSolidToolbar();

    void showTransparentToolbar();
}
