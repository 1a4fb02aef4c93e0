/*
 * Store bundle that groups work variants and nested bundles read from the JSON keys workvariants
 * and bundles. Short title, instrumentation and sort order come from the first contained variant
 * or bundle when the bundle lacks its own. Composer strings are built once from the inherited
 * composers() list and cached. A Context is needed only to format display titles and roles through
 * string resources.
 */
package com.telvovan.henle.api.model.store;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Bundle;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.NameUtils;
import com.telvovan.henle.api.model.RoleDisplayFormatter;
import com.telvovan.henle.api.model.WorkVariant;

import java.util.ArrayList;
import java.util.List;

public class HenleBundle extends Bundle<HenleWorkVariant> {
  /**
   * Created empty and final, so the constructors only add to these lists and the getters hand out
   * copies.
   */
  @SerializedName(value = "workvariants") protected final List<HenleWorkVariant> workVariants =
      new ArrayList<>();
  @SerializedName(value = "bundles") protected final List<HenleBundle> bundles = new ArrayList<>();

  /**
   * Caches filled on the first call to getComposers and getComposersShort; transient keeps them
   * out of Gson serialization.
   */
  private transient String composers;
  private transient String composersShort;

  public HenleBundle() {
  }

  public HenleBundle(HenleWorkVariant workVariant) {
    this.workVariants.add(workVariant);
  }

  public HenleBundle(Long remoteId, String hk, String title,
                     String shortTitle, String opus, String sortTitle,
                     List<HenleWorkVariant> workVariants, List<HenleBundle> bundles) {
    super(remoteId, hk, title, shortTitle, opus, sortTitle);
    this.workVariants.addAll(workVariants);
    this.bundles.addAll(bundles);
  }

  @Override
  public ListItem.Type getType() {
    return ListItem.Type.BUNDLE;
  }

  @Override
  public Instrumentation getInstrumentation() {
    // Tries the first work variant, then the first nested bundle, which repeats the same search
    // recursively, and returns null when both lists are empty.
    return workVariants.size() > 0
        ? workVariants.get(0).getInstrumentation()
        : bundles.size() > 0
        ? bundles.get(0).getInstrumentation()
        : null;
  }

  @Override public String getDisplayTitle(Context context) {
    // With an opus, title and opus are combined through the work_variant_title_without_key string
    // resource; without one, the plain title is shown.
    return !TextUtils.isEmpty(getOpus())
        ? context.getString(R.string.work_variant_title_without_key, getTitle(), getOpus())
        : getTitle();
  }

  @Override public String getShortDisplayTitle(Context context) {
    return !TextUtils.isEmpty(getOpus())
        ? context.getString(R.string.work_variant_title_without_key, getShortTitle(), getOpus())
        : getShortTitle();
  }

  @Override public String getBoxBody(Context context) {
    return !TextUtils.isEmpty(getOpus())
        ? context.getString(R.string.work_variant_title_without_key, getShortTitle(), getOpus())
        : getShortTitle();
  }

  @Override public int getSortValue() {
    // A bundle without variants sorts as -1; otherwise it uses the parent-bundle position of its
    // first variant.
    if (workVariants.size() == 0) {
      return -1;
    }
    HenleWorkVariant first = Stream.of(workVariants)
        .findFirst().orElse(null);
    if (first == null) {
      return -1;
    }
    return first.getParentBundleParentPosition();
  }

  @Override public List<WorkVariant<HenleWorkVariant>> getWorkVariants() {
    return new ArrayList<>(workVariants);
  }

  @Override public List<Bundle<HenleWorkVariant>> getBundles() {
    return new ArrayList<>(bundles);
  }

  @Override public String getComposersShort() {
    if (composersShort == null) {
      composersShort = NameUtils.flattenedNames(NameUtils.shortNames(composers()));
    }
    return composersShort;
  }

  @Override public String getComposers() {
    if (composers == null) {
      composers = NameUtils.flattenedNames(NameUtils.fullNames(composers()));
    }
    return composers;
  }

  @Override public boolean isBundle() {
    return true;
  }

  @Override public String getRoles(Context context) {
    return RoleDisplayFormatter.store(context, new ArrayList<>(authors()));
  }

  @Override public String getShortTitle() {
    // Falls back to the first work variant's short title when the bundle has none of its own, so
    // that case needs at least one variant.
    if (super.getShortTitle() == null) {
      return workVariants.get(0).getShortTitle();
    } else {
      return super.getShortTitle();
    }
  }
}
