/*
 * Gson body of a fingering request; the "fingering-authors" array fills the list, which stays null
 * when the key is missing.
 */
package com.telvovan.henle.api.model.s3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FingeringResponse implements Serializable {

  @SerializedName("fingering-authors") List<Fingering> fingering;

  public List<Fingering> getFingering() {
    return fingering;
  }
}
