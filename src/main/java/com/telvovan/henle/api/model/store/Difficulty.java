/*
 * Difficulty model holding a level code and a title, used as a DIFFICULTY filter whose predicate
 * keeps library work variants with the same level.
 */
package com.telvovan.henle.api.model.store;

import com.annimon.stream.function.Predicate;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.utils.CapitalizeUtils;

public class Difficulty extends AnalyticsModel<Difficulty> {
  private String level;
  private String title;

  @Override
  public String getName() {
    return CapitalizeUtils.capitalize(getTitle());
  }

  @Override public Filterable.Type getType() {
    return Filterable.Type.DIFFICULTY;
  }

  public String getLevel() {
    return level;
  }

  public String getTitle() {
    return title;
  }

  @Override public int compareTo(Filterable filterable) {
    // Levels compare as strings, so "2" sorts before "3", and against any other Filterable type
    // the result is 0.
    if (filterable instanceof Difficulty)
      return level.compareTo(((Difficulty) filterable).level);
    else
      return 0;
  }

  @Override
  public Predicate<LibraryWorkVariant> getFilterPredicate() {
    return variant -> {
      // A null variant, or a variant without a level, never matches.
      if (variant == null || variant.getDifficultyLevel() == null) {
        return false;
      }
      return variant.getDifficultyLevel().equals(getLevel());
    };
  }
}
