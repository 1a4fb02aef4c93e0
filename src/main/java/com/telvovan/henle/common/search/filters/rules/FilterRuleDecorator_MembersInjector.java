/*
 * Sets the Config on a FilterRuleDecorator. Each injectMembers call asks the provider for a Config
 * and writes it straight into the decorator's package-visible field.
 */
package com.telvovan.henle.common.search.filters.rules;

import com.telvovan.henle.common.dagger.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterRuleDecorator_MembersInjector implements MembersInjector<FilterRuleDecorator> {
  private final Provider<Config> configProvider;

  public FilterRuleDecorator_MembersInjector(Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<FilterRuleDecorator> create(Provider<Config> configProvider) {
    return new FilterRuleDecorator_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(FilterRuleDecorator instance) {
    injectConfig(instance, configProvider.get());
  }

  /**
   * Assigns a given Config directly, without going through the provider.
   */
  public static void injectConfig(FilterRuleDecorator instance, Config config) {
    instance.config = config;
  }
}
