/*
 * Declares the score-screen injector. Dagger builds it from ScoreModule plus the app-wide
 * ApplicationComponent, and callers pass each screen object to the matching inject overload to
 * have its members set. @ScoreScope ties the module's scoped bindings to one component instance.
 */
package com.telvovan.henle.score.dagger;

import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;
import com.telvovan.henle.score.ScoreActivity;
import com.telvovan.henle.score.book.BookActivity;
import com.telvovan.henle.score.popup.annotation_layers.AnnotationLayersPopupLayout;
import com.telvovan.henle.score.popup.book.BookPopupLayout;
import com.telvovan.henle.score.popup.fingering.FingeringPopupLayout;
import com.telvovan.henle.score.popup.jump.BarMovementJumpPopupLayout;
import com.telvovan.henle.score.popup.metronome.MetronomeFragment;
import com.telvovan.henle.score.popup.recording.RecordingPopupLayout;
import com.telvovan.henle.score.popup.recording.full_recordings.FullRecordingsSettingsPopupLayout;
import com.telvovan.henle.score.popup.settings.SettingsPopupLayout;
import com.telvovan.henle.score.recording.RecordingsActivity;
import com.telvovan.henle.score.rx.ScoreSettingObservable;
import com.telvovan.henle.score.ui.ScorePageLayout;

import dagger.Component;

@ScoreScope
@Component(dependencies = ApplicationComponent.class, modules = ScoreModule.class)
public interface ScoreComponent extends BaseComponent {
  /**
   * Resolves to "ScoreComponent". ScoreModule uses it as the key under which the shared component
   * is stored in ComponentsManager.
   */
  String KEY = ScoreComponent.class.getSimpleName();

  /**
   * Overloads are chosen by compile-time type, so an object passed under a parent type gets only
   * that type's injection.
   */
  void inject(ScoreActivity target);

  void inject(BookActivity target);

  void inject(AnnotationLayersPopupLayout target);

  void inject(BookPopupLayout target);

  void inject(FingeringPopupLayout target);

  void inject(BarMovementJumpPopupLayout target);

  void inject(MetronomeFragment target);

  void inject(RecordingPopupLayout target);

  void inject(FullRecordingsSettingsPopupLayout target);

  void inject(SettingsPopupLayout target);

  void inject(RecordingsActivity target);

  void inject(ScoreSettingObservable target);

  void inject(ScorePageLayout target);
}
