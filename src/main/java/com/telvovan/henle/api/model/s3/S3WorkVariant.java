/*
 * Gson-mapped work variant holding localised header texts and difficulty, plus parts, difficulty
 * level, version and revision. Each localised field is turned into a plain string on every getter
 * call. getWorkVariants and getBundles return fresh empty lists, and the no-argument getPart
 * throws, so a part is found through getPart(String).
 */
package com.telvovan.henle.api.model.s3;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.telvovan.henle.api.model.Bundle;
import com.telvovan.henle.api.model.LocaliseString;
import com.telvovan.henle.api.model.LocaliseStringTypeAdapter;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.store.Part;

import java.util.ArrayList;
import java.util.List;

public class S3WorkVariant extends WorkVariant<S3WorkVariant> {

  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerMainTitle;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerSubtitleToMainTitle;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerDedicationToMainTitle;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerTitle;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerSubtitle;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerDedication;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerDates;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString headerExpandedOpus;
  @JsonAdapter(LocaliseStringTypeAdapter.class) private LocaliseString difficulty;

  private List<Part> parts;
  private String difficultyLevel;
  private int version;
  private int revision;

  /**
   * A new list on each call, so adding to it changes nothing stored here.
   */
  @Override public List<WorkVariant<S3WorkVariant>> getWorkVariants() {
    return new ArrayList<>();
  }

  @Override public List<Bundle<S3WorkVariant>> getBundles() {
    return new ArrayList<>();
  }

  public String getDifficulty() {
    return LocaliseString.toString(difficulty);
  }

  /**
   * Both null and "" yield "N/A", since TextUtils.isEmpty covers both.
   */
  @Override public String getDifficultyLevel() {
    String level = difficultyLevel;
    if (TextUtils.isEmpty(difficultyLevel)) {
      level = "N/A";
    }
    return level;
  }

  public String getHeaderMainTitle() {
    return LocaliseString.toString(headerMainTitle);
  }

  public String getHeaderSubtitleToMainTitle() {
    return LocaliseString.toString(headerSubtitleToMainTitle);
  }

  public String getHeaderDedicationToMainTitle() {
    return LocaliseString.toString(headerDedicationToMainTitle);
  }

  public String getHeaderTitle() {
    return LocaliseString.toString(headerTitle);
  }

  public String getHeaderSubtitle() {
    return LocaliseString.toString(headerSubtitle);
  }

  public String getHeaderDedication() {
    return LocaliseString.toString(headerDedication);
  }

  public String getHeaderDates() {
    return LocaliseString.toString(headerDates);
  }

  public String getHeaderExpandedOpus() {
    return LocaliseString.toString(headerExpandedOpus);
  }

  public int getVersion() {
    return version;
  }

  @Override public int getRevision() {
    return revision;
  }

  /**
   * Always throws; look parts up by reference with getPart(String) instead.
   */
  public String getPart() {
    throw new RuntimeException("Not implemented for S3WorkVariant");
  }

  /**
   * Returns null only when parts is null or empty. Otherwise the first part whose reference equals
   * the argument wins. E.g. parts with references A and B, asked for C, yield the A part; a null
   * argument matches nothing and also yields the first part.
   */
  public Part getPart(String reference) {
    if (parts == null || parts.size() == 0) {
      return null;
    }
    for (Part part : parts) {
      // Parts with a null reference are skipped rather than compared.
      if (part.getReference() != null && part.getReference().equals(reference)) {
        return part;
      }
    }
    // no part matches the reference, fall back to the first one
    return parts.get(0);
  }

  /**
   * Only revision has a setter here; version keeps its parsed value.
   */
  public void setRevision(int revision) {
    this.revision = revision;
  }
}
