/*
 * Holds a full work variant parsed from JSON: composer, instrumentation, latest version, authors,
 * titles and bundle placement. Its converter turns each nested parsed object into its store type
 * through that object's own converter. It then assembles one HenleWorkVariant, which StoreItems
 * hands out as the buyable item when no bundle is present.
 */
package com.telvovan.henle.api.model.parse.store;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.sales_units.LatestVersion;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.api.model.store.Instrumentation;

import java.util.ArrayList;
import java.util.List;

public class ParseWorkVariant extends HkModel<ParseWorkVariant> implements SupportObject<ParseWorkVariant, HenleWorkVariant> {

  @SerializedName("composer") private ParseComposer composer;
  @SerializedName("instrumentation") private ParseInstrumentation instrumentation;
  @SerializedName("searchMetadata") private String searchMetadata;
  @SerializedName("bundleSortTitle") private String bundleSortTitle;
  /**
   * Positions arrive as long from JSON and are narrowed to int by a cast in the getters below, so
   * only values within the int range come back unchanged.
   */
  @SerializedName("bundlePosition") private long bundlePosition;
  @SerializedName("bundleParentBundlePosition") private long bundleParentBundlePosition;
  @SerializedName("opus") private String opus;
  @SerializedName("latestVersion") private ParseLatestVersion latestVersion;
  @SerializedName("authors") private List<ParseAuthor> authors = new ArrayList<>();
  @SerializedName("title") private String title;
  @SerializedName("shortTitle") private String shortTitle;
  @SerializedName("key") private String key;
  @SerializedName("gradeABRSM") private String gradeABRSM;
  @SerializedName("bundleTitle") private String bundleTitle;

  public ParseComposer getComposer() {
    return composer;
  }

  public ParseInstrumentation getInstrumentation() {
    return instrumentation;
  }

  public String getSearchMetadata() {
    return searchMetadata;
  }

  public String getBundleSortTitle() {
    return bundleSortTitle;
  }

  public int getBundlePosition() {
    return (int) bundlePosition;
  }

  public int getBundleParentBundlePosition() {
    return (int) bundleParentBundlePosition;
  }

  public String getOpus() {
    return opus;
  }

  public List<ParseAuthor> getAuthors() {
    return authors;
  }

  public ParseLatestVersion getLatestVersion() {
    return latestVersion;
  }

  @Override public ParseObjectConverter<ParseWorkVariant, HenleWorkVariant> getConverter() {
    return () -> {
      // Each nested object is converted only when present. A missing composer, instrumentation or
      // latest version becomes null in the result instead of failing.
      Composer composer = getComposer() != null ? getComposer().getConverter().convert() : null;
      Instrumentation instrumentation = getInstrumentation() != null ? getInstrumentation().getConverter().convert() : null;
      LatestVersion version = getLatestVersion() != null ? getLatestVersion().getConverter().convert() : null;

      // Authors are converted one by one in JSON order, so an empty list gives an empty author
      // list.
      List<Author> authors = new ArrayList<>();
      Stream.of(getAuthors())
          .forEach(a -> authors.add(a.getConverter().convert()));
      // The strings are passed by position, so swapping two of them still compiles but fills the
      // wrong fields. The sixteenth argument is always null.
      return new HenleWorkVariant(
          getId(),
          getHk(),
          title,
          getBundleSortTitle(),
          shortTitle,
          getOpus(),
          authors,
          composer,
          instrumentation,
          key,
          gradeABRSM,
          bundleTitle,
          getBundlePosition(),
          getBundleParentBundlePosition(),
          getSearchMetadata(),
          null,
          version);
    };
  }
}
