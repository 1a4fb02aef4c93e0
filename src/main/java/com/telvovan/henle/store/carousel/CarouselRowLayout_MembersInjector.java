/*
 * Supplies the event bus to a CarouselRowLayout. Each injectMembers call takes one instance from
 * the provider and writes it straight into the e field, which therefore must stay visible within
 * the package.
 */
package com.telvovan.henle.store.carousel;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselRowLayout_MembersInjector implements MembersInjector<CarouselRowLayout> {
  private final Provider<EventBus> eProvider;

  public CarouselRowLayout_MembersInjector(Provider<EventBus> eProvider) {
    this.eProvider = eProvider;
  }

  public static MembersInjector<CarouselRowLayout> create(Provider<EventBus> eProvider) {
    return new CarouselRowLayout_MembersInjector(eProvider);
  }

  @Override
  public void injectMembers(CarouselRowLayout instance) {
    injectE(instance, eProvider.get());
  }

  public static void injectE(CarouselRowLayout instance, EventBus e) {
    instance.e = e;
  }
}
