/*
 * Declares the help-screen injector, which depends on ApplicationComponent, uses HelpScreenModule
 * and is scoped by HelpScreenScope.
 */
package com.telvovan.henle.score.help.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;
import com.telvovan.henle.score.help.HelpScreenFragment;

import dagger.Component;

@Component(dependencies = {ApplicationComponent.class},
           modules = HelpScreenModule.class)
@HelpScreenScope
public interface HelpScreenComponent extends BaseComponent {
  // Only a prefix: HelpScreenModule.inject appends the page position, so each position caches its
  // own component.
  String KEY = createKey();

  static String createKey() {
    return "HelpScreenComponent";
  }

  void inject(HelpScreenFragment screenFragment);
}
