/*
 * Reads the JSON key scoreURI and parses it into an Android Uri on request.
 */
package com.telvovan.henle.api.model.store;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class ScoreUri {
  @SerializedName("scoreURI") private String scoreUri;

  public Uri getScoreUri() {
    return Uri.parse(scoreUri);
  }
}
