/*
 * Single store work variant that adds search metadata, a difficulty and the latest published
 * version to the shared WorkVariant fields. The difficulty getters turn a missing difficulty into
 * an empty string, while version, revision and part are read straight from latestVersion. As a
 * leaf it reports no nested variants or bundles and sorts by its own bundle position.
 */
package com.telvovan.henle.api.model.store;

import com.telvovan.henle.api.model.Bundle;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.sales_units.LatestVersion;

import java.util.ArrayList;
import java.util.List;

public class HenleWorkVariant extends WorkVariant<HenleWorkVariant> {

  /**
   * Free text kept for searching and exposed only through getSearchMetadata.
   */
  private String searchMetadata;
  private Difficulty difficulty;
  /**
   * Can be replaced after construction through setLatestVersion, and is read by getVersion,
   * getRevision and getPart.
   */
  private LatestVersion latestVersion;

  public HenleWorkVariant() {
  }

  public HenleWorkVariant(Long id, String hk, LocaliseString title, LocaliseString shortTitle,
                          LocaliseString sortTitle, String opus,
                          List<Author> authors, Composer composer, Instrumentation instrumentation,
                          LocaliseString parentBundleTitle,
                          LocaliseString parentBundleShortTitle,
                          LocaliseString parentBundleSortTitle,
                          int bundlePosition, int parentBundlePosition, String searchMetadata,
                          Difficulty difficulty, LatestVersion latestVersion) {

    super(id, hk, title, shortTitle, sortTitle, opus, authors, composer, instrumentation,
        parentBundleTitle, parentBundleShortTitle, parentBundleSortTitle, bundlePosition,
        parentBundlePosition);
    this.searchMetadata = searchMetadata;
    this.difficulty = difficulty;
    this.latestVersion = latestVersion;
  }

  /**
   * Wraps the title fields and the three parent bundle titles in LocaliseString and delegates to
   * the localised constructor; opus, search metadata and the other values pass through unchanged.
   */
  public HenleWorkVariant(Long id, String hk, String title, String shortTitle,
                          String sortTitle, String opus,
                          List<Author> authors, Composer composer, Instrumentation instrumentation,
                          String parentBundleTitle,
                          String parentBundleShortTitle,
                          String parentBundleSortTitle,
                          int bundlePosition, int parentBundlePosition, String searchMetadata,
                          Difficulty difficulty, LatestVersion latestVersion) {

    this(id, hk, new LocaliseString(title), new LocaliseString(shortTitle),
        new LocaliseString(sortTitle), opus, authors, composer, instrumentation,
        new LocaliseString(parentBundleTitle), new LocaliseString(parentBundleShortTitle),
        new LocaliseString(parentBundleSortTitle), bundlePosition, parentBundlePosition,
        searchMetadata, difficulty, latestVersion);
  }

  // A single work variant has no nested work variants.
  @Override public List<WorkVariant<HenleWorkVariant>> getWorkVariants() {
    return new ArrayList<>();
  }

  // A single work variant has no nested bundles.
  @Override public List<Bundle<HenleWorkVariant>> getBundles() {
    return new ArrayList<>();
  }

  @Override public int getSortValue() {
    // Uses the position inside the bundle, whereas HenleBundle sorts by the parent-bundle position
    // of its first variant.
    return getBundlePosition();
  }

  public String getSearchMetadata() {
    return searchMetadata;
  }

  @Override public String getDifficulty() {
    // Without a difficulty, both this and getDifficultyLevel return "" rather than null.
    return difficulty == null ? "" : difficulty.getTitle();
  }

  @Override public String getDifficultyLevel() {
    return difficulty == null ? "" : difficulty.getLevel();
  }

  public LatestVersion getLatestVersion() {
    return latestVersion;
  }

  public void setLatestVersion(LatestVersion latestVersion) {
    this.latestVersion = latestVersion;
  }

  @Override public int getVersion() {
    // Delegates to latestVersion, so it must be set by the constructor, JSON or setLatestVersion
    // before this, getRevision or getPart is called.
    return latestVersion.getVersion();
  }

  @Override public int getRevision() {
    return latestVersion.getRevision();
  }

  @Override public String getPart() {
    return latestVersion.getPart();
  }

  public String getDifficultyAnalyticsKey() {
    // Unlike the other difficulty getters, this returns null, not "", when no difficulty is set.
    return difficulty == null ? null : difficulty.getAnalyticsKey();
  }

  @Override public String getShortTitle() {
    return super.getShortTitle();
  }
}
