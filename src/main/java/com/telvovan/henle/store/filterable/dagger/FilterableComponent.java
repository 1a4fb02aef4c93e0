/*
 * Declares the scoped graph that injects FilterableActivity, drawing on ApplicationComponent and
 * FilterableModule.
 */
package com.telvovan.henle.store.filterable.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;
import com.telvovan.henle.store.filterable.FilterableActivity;

import dagger.Component;

@FilterableScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = FilterableModule.class
)
public interface FilterableComponent extends BaseComponent {
  /**
   * Key under which FilterableModule.inject stores and looks up this component in
   * ComponentsManager.
   */
  String KEY = "FilterableComponent";

  void inject(FilterableActivity activity);
}
