/*
 * Gson-mapped fingering author that can be picked in the score UI. Its display name is built from
 * two localised strings, and one hk value marks an internal layer that has no name.
 */
package com.telvovan.henle.api.model.s3;

import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.score.ui.ScoreSelectableItem;

public class Fingering extends HkModel<Fingering> implements ScoreSelectableItem {

  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString givenName;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString surname;

  private boolean selected;

  /**
   * Returns null for the internal layer, else given name and surname joined by one space, e.g. G
   * and S give "G S".
   */
  public String getName() {
    if (isInternalLayer()) {
      return null;
    } else {
      return getGivenName() + " " + getSurname();
    }
  }

  /**
   * The constant is compared against getHk, so a null hk counts as not internal.
   */
  public boolean isInternalLayer() {
    return "1".equals(getHk());
  }

  @Override public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public String getGivenName() {
    return LocaliseString.toString(givenName);
  }

  public String getSurname() {
    return LocaliseString.toString(surname);
  }
}
