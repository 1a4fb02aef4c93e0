/*
 * Dagger members injector for FullRecordingsSettingsPopupLayout: injectMembers sets the layout's
 * eventBus field from the EventBus provider.
 */
package com.telvovan.henle.score.popup.recording.full_recordings;

import com.telvovan.henle.common.services.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FullRecordingsSettingsPopupLayout_MembersInjector implements MembersInjector<FullRecordingsSettingsPopupLayout> {
  private final Provider<EventBus> eventBusProvider;

  public FullRecordingsSettingsPopupLayout_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FullRecordingsSettingsPopupLayout> create(
      Provider<EventBus> eventBusProvider) {
    return new FullRecordingsSettingsPopupLayout_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(FullRecordingsSettingsPopupLayout instance) {
    // Called from onFinishInflate through ScoreModule's component, before the layout registers on
    // the bus in onAttachedToWindow.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(FullRecordingsSettingsPopupLayout instance, EventBus eventBus) {
    // The target field is package-private, so this assignment only works while both classes share
    // this package.
    instance.eventBus = eventBus;
  }
}
