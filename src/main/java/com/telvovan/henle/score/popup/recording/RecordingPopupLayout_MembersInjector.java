/*
 * Dagger members injector for RecordingPopupLayout: it sets the presenter field from a provider
 * when injectMembers is called.
 */
package com.telvovan.henle.score.popup.recording;

import com.telvovan.henle.score.recording.RecordingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordingPopupLayout_MembersInjector implements MembersInjector<RecordingPopupLayout> {
  private final Provider<RecordingPresenter> presenterProvider;

  public RecordingPopupLayout_MembersInjector(Provider<RecordingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecordingPopupLayout> create(
      Provider<RecordingPresenter> presenterProvider) {
    return new RecordingPopupLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecordingPopupLayout instance) {
    // The provider decides whether each call gives a new presenter or a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecordingPopupLayout instance, RecordingPresenter presenter) {
    // Writes the field directly, so the presenter field in RecordingPopupLayout must stay
    // non-private and in this package.
    instance.presenter = presenter;
  }
}
