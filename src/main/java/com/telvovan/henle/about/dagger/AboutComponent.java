/*
 * Dagger component for the About screen, scoped to AboutScope, built on ApplicationComponent and
 * able to inject AboutActivity.
 */
package com.telvovan.henle.about.dagger;

import com.telvovan.henle.about.AboutActivity;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;

import dagger.Component;

@AboutScope
@Component(dependencies = ApplicationComponent.class, modules = {AboutModule.class})
public interface AboutComponent extends BaseComponent {

  static String keyValue(){
    return "AboutComponent";
  }

  // Cache key in ComponentsManager.
  String KEY = keyValue();

  void inject(AboutActivity aboutActivity);
}
