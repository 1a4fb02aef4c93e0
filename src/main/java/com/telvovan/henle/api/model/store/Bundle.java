/*
 * Models a store bundle, a purchasable item read from JSON by Gson that holds work variants and
 * nested bundles. Title, instrumentation and sort value come from its own title and opus, or from
 * its first contained variant or bundle. Composer and editor lists are gathered by walking nested
 * bundles recursively into sets, and the composer strings are cached on first request. The hk
 * lookups flatten the whole tree, so the purchases a user owns can be grouped by part.
 */
package com.telvovan.henle.api.model.store;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.ListItem;
import com.telvovan.henle.api.model.NameUtils;
import com.telvovan.henle.api.model.RoleDisplayFormatter;
import com.telvovan.henle.api.model.WorkVariant;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unused"})
public class Bundle extends Buyable<Bundle, HenleWorkVariant> {
    @SerializedName("workvariants")
    private List<HenleWorkVariant> workVariants = new ArrayList<>();
    private List<Bundle> bundles;

    // Caches filled lazily by the getters; transient keeps them out of serialization, so they
    // start null after loading and are rebuilt on first use.
    private transient String composers;
    private transient String composersShort;
    private transient String editors;

    // Starts with an empty nested list, so methods that call bundles.size() or iterate it work
    // when no bundles are supplied.
    public Bundle() {
        this.bundles = new ArrayList<>();
    }

    // Lists are stored as given; getInstrumentation, getSortValue and the recursive walks call
    // size() on them or iterate them, so they need non-null lists here.
    public Bundle(Long id, String title, String shortTitle, String opus, String instrColl, String desc, List<HenleWorkVariant> workVariants, List<Bundle> bundles) {
        super(id, title, shortTitle, opus, instrColl, desc);
        this.workVariants = workVariants;
        this.bundles = bundles;
    }

    @Override
    public ListItem.Type getType() {
        return ListItem.Type.BUNDLE;
    }

    @Override
    public Instrumentation getInstrumentation() {
        // Direct variants win. A bundle with one variant and some nested bundles reports that
        // variant's instrumentation, and with neither it reports null.
        if (workVariants.size() > 0) {
            return workVariants.get(0).getInstrumentation();
        } else if (bundles.size() > 0) {
            return bundles.get(0).getInstrumentation();
        }
        return null;
    }

    @Override
    public String getDisplayTitle(Context context) {
        // A null or empty opus gives the plain title; otherwise title and opus are joined through
        // the work_variant_title_without_key string.
        if (!TextUtils.isEmpty(getOpus())) {
            return context.getString(R.string.work_variant_title_without_key, getTitle(), getOpus());
        }
        return getTitle();
    }

    @Override
    public String getShortDisplayTitle(Context context) {
        if (!TextUtils.isEmpty(getOpus())) {
            return context.getString(R.string.work_variant_title_without_key, getShortTitle(), getOpus());
        }
        return getShortTitle();
    }

    @Override
    public String getBoxBody(Context context) {
        if (!TextUtils.isEmpty(getOpus())) {
            return context.getString(R.string.work_variant_title_without_key, getShortTitle(), getOpus());
        }
        return getShortTitle();
    }

    @Override
    public int getSortValue() {
        // Returns -1 for a bundle without direct variants, even if its nested bundles have some;
        // otherwise the first variant's parent-bundle position sets the order.
        if (workVariants.size() == 0) {
            return -1;
        }
        HenleWorkVariant wv = Stream.of(workVariants).findFirst().orElse(null);
        if (wv == null) return -1;

        return wv.getParentBundleParentPosition();
    }

    @Override
    public List<WorkVariant<HenleWorkVariant>> getWorkVariants() {
        // Returns a copy, so callers can add to it without changing this bundle, while getBundles
        // hands out the live list.
        return new ArrayList<>(workVariants);
    }

    @Override
    public List<Bundle> getBundles() {
        return bundles;
    }

    @Override
    public boolean isBundle() {
        return true;
    }

    @Override
    public String getComposersShort() {
        if (composersShort == null) {
            composersShort = NameUtils.flattenedNames(NameUtils.shortNames(composers()));
        }
        return composersShort;
    }

    @Override
    public String getComposers() {
        if (composers == null) {
            composers = NameUtils.flattenedNames(NameUtils.fullNames(composers()));
        }
        return composers;
    }

    @Override
    public String getRoles(Context context) {
        return RoleDisplayFormatter.store(context, new ArrayList<>(authors()));
    }

    // The set keeps one entry per composer, judged by Composer's equals and hashCode, so a
    // composer shared by several variants appears once. The resulting order follows the HashSet,
    // not the variant order.
    private List<Composer> composers() {
        Set<Composer> composers = new HashSet<>();
        if (this.workVariants != null) {
            for (HenleWorkVariant wv: this.workVariants) {
                composers.add(wv.getComposer());
            }
        }
        // Each nested bundle's composers() already covers its own subtree; the set absorbs any
        // composer reached more than once.
        addAllBundleForComposerNames(this.bundles, composers);
        return new ArrayList<>(composers);
    }

    private List<Author> authors() {
        Set<Author> editors = new HashSet<>();
        if (this.workVariants != null) {
            for (HenleWorkVariant wv: this.workVariants) {
                editors.addAll(wv.getAuthors());
            }
        }

        addEditorsFromBundles(this.bundles, editors);

        return new ArrayList<>(editors);
    }

    private void addEditorsFromBundles(List<Bundle> bundles, Set<Author> editors) {
        if (bundles == null || bundles.size() == 0) return;

        for (Bundle b : bundles) {
            editors.addAll(b.authors());
            addEditorsFromBundles(b.getBundles(), editors);
        }
    }

    private void addAllBundleForComposerNames(List<Bundle> bundles, Set<Composer> composers) {
        if (bundles == null || bundles.size() == 0) return;

        for (Bundle wb : bundles) {
            composers.addAll(wb.composers());
            addAllBundleForComposerNames(wb.getBundles(), composers);
        }
    }

    // Depth-first and duplicates kept: a bundle's own hks come first, then each nested bundle's in
    // list order. Own variants A and B plus one child holding C give [A, B, C].
    List<String> getAllWorkVariantsHks(Bundle workBundle) {
        List<WorkVariant<HenleWorkVariant>> workVariants = workBundle.getWorkVariants();

        List<String> workVariantsHks = new ArrayList<>();

        for (WorkVariant<HenleWorkVariant> workVariant : workVariants) {
            workVariantsHks.add(workVariant.getHk());
        }

        List<Bundle> bundles = workBundle.getBundles();

        for (Bundle bundle : bundles) {
            workVariantsHks.addAll(getAllWorkVariantsHks(bundle));
        }
        return workVariantsHks;
    }

    // Same depth-first order as the hk walk, over the bundle passed in rather than this one,
    // returning the variants themselves.
    public List<WorkVariant<HenleWorkVariant>> getAllWorkVariants(Bundle workBundle) {
        List<WorkVariant<HenleWorkVariant>> workVariants = workBundle.getWorkVariants();

        List<WorkVariant<HenleWorkVariant>> allWorkVariants = new ArrayList<>(workVariants);

        for (Bundle bundle : workBundle.getBundles()) {
            allWorkVariants.addAll(getAllWorkVariants(bundle));
        }

        return allWorkVariants;
    }

    // Each of the user's library variants is filed under its part for every hk in this bundle's
    // tree that equals its own. If the user owns X for part piano and X occurs once in the tree,
    // the result is {piano: [X]}. Parts with no match get no key. The tree is flattened again for
    // each user variant, so the work grows with users times hks.
    public Map<String, List<String>> getPurchasedWorkVariantHKsByPartRef(List<LibraryWorkVariant> userWorkVariants) {
        Map<String, List<String>> purchaseHKsByPartRef = new HashMap<>();

        for (LibraryWorkVariant userWorkVariant : userWorkVariants) {
            for (String wvHK : getAllWorkVariantsHks(this)) {
            	if (userWorkVariant.getHk().equals(wvHK)) {
                    // The list for a part is created on its first match only; later matches for
                    // the same part append to it.
                    if (!purchaseHKsByPartRef.containsKey(userWorkVariant.getPart())) {
                        purchaseHKsByPartRef.put(userWorkVariant.getPart(), new ArrayList<String>());
                    }
                    purchaseHKsByPartRef.get(userWorkVariant.getPart()).add(wvHK);
                }
            }
        }
        return purchaseHKsByPartRef;
    }
}
