/*
 * Supplies the presenter to a DevicesListDialog. Each injectMembers call asks the provider for a
 * presenter and writes it into the package-visible presenter field. Whether dialogs share one
 * presenter depends on the provider.
 */
package com.telvovan.henle.store.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesListDialog_MembersInjector implements MembersInjector<DevicesListDialog> {
  private final Provider<DevicesListPresenter> presenterProvider;

  public DevicesListDialog_MembersInjector(Provider<DevicesListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DevicesListDialog> create(
      Provider<DevicesListPresenter> presenterProvider) {
    return new DevicesListDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DevicesListDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DevicesListDialog instance,
      DevicesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
