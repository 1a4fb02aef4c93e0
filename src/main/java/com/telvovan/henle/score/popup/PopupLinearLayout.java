/*
 * Base for popup content layouts that reach the score presenter through their Context, which must
 * implement ScorePresenterProvider or the cast throws ClassCastException. The helpers run a
 * callback only when a presenter exists, and for settings only when the presenter also has a
 * ScoreSettings. A layout used before the presenter is ready therefore does nothing.
 */
package com.telvovan.henle.score.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.telvovan.henle.score.ScorePresenter;
import com.telvovan.henle.score.ScorePresenterProvider;
import com.telvovan.henle.score.ScoreSettings;

public abstract class PopupLinearLayout extends LinearLayoutCompat {

  public PopupLinearLayout(Context context) {
    super(context);
  }

  public PopupLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PopupLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  protected void doOnPresenter(Consumer<ScorePresenter> scorePresenterConsumer) {
    // The context is cast on every call and no presenter is cached, so the current presenter is
    // always used.
    Optional.ofNullable(((ScorePresenterProvider)getContext()).getScorePresenter()).ifPresent(scorePresenterConsumer);
  }

  /**
   * Like doOnPresenter, this yields nothing when the provider has no presenter yet.
   */
  protected Optional<ScoreSettings> getScoreSettings() {
    ScorePresenter scorePresenter = ((ScorePresenterProvider)getContext()).getScorePresenter();
    if (scorePresenter == null) {
      return Optional.empty();
    }
    // Returns the presenter's own Optional unchanged, which may itself be empty.
    return scorePresenter.getScoreSettings();
  }

  protected void doOnScoreSettings(Consumer<ScoreSettings> scoreSettingsConsumer) {
    getScoreSettings().ifPresent(scoreSettingsConsumer);
  }

  /**
   * Defaults to true; subclasses may override it.
   */
  protected boolean isPrintEnabled() {
    return true;
  }

}
