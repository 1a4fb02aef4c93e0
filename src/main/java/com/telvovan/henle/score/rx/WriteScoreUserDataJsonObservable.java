/*
 * Writes a ScoreUserData object as JSON to the current user's score data file for one work
 * variant, then emits that object and completes; any exception goes to onError. Unlike the
 * annotations writer, it injects its dependencies when subscribed rather than when constructed, so
 * its services are null until call runs. ScoreSettingObservable runs it when no user data file
 * exists yet.
 */
package com.telvovan.henle.score.rx;

import com.telvovan.henle.api.model.score.score_user_data.ScoreUserData;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class WriteScoreUserDataJsonObservable
    implements Observable.OnSubscribe<ScoreUserData> {

  @Inject GsonCache gsonCache;
  @Inject HenleDownloadManager libraryDownloadManager;
  @Inject UserService userService;

  private final ScoreUserData scoreUserData;
  private final String hkWithPart;

  public WriteScoreUserDataJsonObservable(ScoreUserData scoreUserData, String hkWithPart) {
    this.scoreUserData = scoreUserData;
    this.hkWithPart = hkWithPart;
  }

  @Override public void call(Subscriber<? super ScoreUserData> subscriber) {
    // Injection runs before the try, so a failure here is thrown to the caller instead of reaching
    // onError.
    ComponentsManager.get().getAppComponent().inject(this);
    try {
      saveScoreUserDataToFile(scoreUserData);
      subscriber.onNext(scoreUserData);
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }

  /**
   * The file is found by hkWithPart and the current user's object id. Its old content is replaced,
   * and finally closes the writer whether or not the write succeeds.
   */
  private void saveScoreUserDataToFile(ScoreUserData scoreUserData) throws IOException {
    File scoreUserDataFile =
        libraryDownloadManager.getScoreUserDataFile(hkWithPart, userService.getParseUser().getObjectId());
    FileWriter fileWriter = new FileWriter(scoreUserDataFile);
    try {
      String json = gsonCache.toJson(scoreUserData);
      fileWriter.write(json);
    } finally {
      fileWriter.close();
    }
  }
}
