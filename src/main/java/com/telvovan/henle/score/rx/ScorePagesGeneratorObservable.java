/*
 * Emits one ScoreVO built by ScorePagesGenerator from the given settings, then completes.
 * Injection runs in the constructor before the generator is built, because the generator reads the
 * context's resources while it is being constructed. As a result, all layout work except the
 * page-height setup happens on subscription.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.ScoreVO;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ScorePagesGeneratorObservable implements Observable.OnSubscribe<ScoreVO> {

   @Inject            Context               context;
   private final ScorePagesGenerator scorePagesGenerator;

   public ScorePagesGeneratorObservable(ScoreSettings scoreSettings) {
      ComponentsManager.get().getAppComponent().inject(this);
      scorePagesGenerator = new ScorePagesGenerator(context, scoreSettings);
   }

   @Override
   public void call(Subscriber<? super ScoreVO> subscriber) {
      subscriber.onNext(scorePagesGenerator.getScoreVO());
      subscriber.onCompleted();
   }

}
