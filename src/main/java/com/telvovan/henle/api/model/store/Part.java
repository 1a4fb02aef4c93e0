/*
 * Score part with a localised name, a reference code and a sort order; the reference code decides
 * whether the part counts as a score.
 */
package com.telvovan.henle.api.model.store;

import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.HenleModel;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.common.utils.CapitalizeUtils;

public class Part extends HenleModel<Part> {
  @JsonAdapter(LocaliseStringTypeAdapter.class)
  private LocaliseString name;
  private String reference;
  private int sortOrder;

  public Part() {

  }

  public Part(Long id, LocaliseString name, String reference, int sortOrder) {
    super(id);
    this.name = name;
    this.reference = reference;
    this.sortOrder = sortOrder;
  }

  public Part(Long id, String name, String reference, int sortOrder) {
    this(id, new LocaliseString(name), reference, sortOrder);
  }

  public String getName() {
    // Capitalises each word of the localised name before returning it.
    return CapitalizeUtils.capitalizeEachWord(LocaliseString.toString(name));
  }

  public boolean isNameEmpty() {
    // Works on the capitalised getName result, so a null or zero-length name counts as empty.
    return getName() == null || getName().length() == 0;
  }

  public String getReference() {
    return reference;
  }

  public int getSortOrder() {
    return sortOrder;
  }

  public boolean isScore() {
    // "score" counts as a score here but not as a full score, while "piano_score" and "full_score"
    // count as both.
    return "piano_score".equals(reference) || "full_score".equals(reference) ||
        "score".equals(reference);
  }

  public boolean isFullScore() {
    return "full_score".equals(reference) || "piano_score".equals(reference);
  }
}
