/*
 * Holds the slimmed-down form of a work variant, found inside a purchasable part, with only its
 * latest version and fingering authors. Its converter yields a HenleWorkVariant whose other text
 * fields are empty strings, whose two positions are -1 and whose composer and instrumentation are
 * null.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.sales_units.LatestVersion;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.util.ArrayList;
import java.util.List;

public class ParseWorkVariantCondensed extends HkModel<ParseWorkVariantCondensed> implements SupportObject<ParseWorkVariantCondensed, HenleWorkVariant> {

  @SerializedName("latestVersion") private ParseLatestVersion latestVersion;
  @SerializedName("fingeringAuthors") private List<ParseSimplifiedAuthor> fingeringAuthors = new ArrayList<>();

  public ParseLatestVersion getLatestVersion() {
    return latestVersion;
  }

  public List<ParseSimplifiedAuthor> getFingeringAuthors() {
    return fingeringAuthors;
  }

  @Override public ParseObjectConverter<ParseWorkVariantCondensed, HenleWorkVariant> getConverter() {
    // The conversion work happens when getConverter is called, not when convert runs. The version
    // and authors are converted up front and the lambda only captures those results. A latest
    // version must be present at that moment, because it is dereferenced directly.
    List<Author> fingeringAuthors = new ArrayList<>();
    LatestVersion latestVersion = getLatestVersion().getConverter().convert();
    Stream.of(getFingeringAuthors()).forEach(a -> fingeringAuthors.add(a.getConverter().convert()));
    return () -> new HenleWorkVariant(
        getId(),
        getHk(),
        "",
        "",
        "",
        "",
        fingeringAuthors, null, null, "",
        "",
        "",
        -1,
        -1,
        "", null, latestVersion);
  }
}
