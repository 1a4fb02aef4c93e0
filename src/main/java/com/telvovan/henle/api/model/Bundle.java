/*
 * A bundle is a buyable item made of work variants plus nested sub-bundles. The nested bundles
 * form a tree that the methods here walk recursively to collect authors, composers, every work
 * variant and their hk strings. getPurchasedWorkVariantHKsByPartRef matches the user's library
 * entries against those hk strings and groups the matches by part.
 */
package com.telvovan.henle.api.model;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Composer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class Bundle<T extends WorkVariant<T>> extends Buyable<Bundle<T>, T> {

    public Bundle() {
    }

    public Bundle(Long id, String hk, String title, String sortTitle, String shortTitle, String opus) {
        super(id, hk, title, sortTitle, shortTitle, opus);
    }

    /**
     * Authors come from this bundle's own work variants, then from every nested bundle. The set
     * removes duplicates as far as Author equality allows. Order in the returned list is
     * unspecified because the list is built from a HashSet.
     */
    protected List<Author> authors() {
        Set<Author> authorSet = new HashSet<>();
        for (WorkVariant<T> workVariant : getWorkVariants()) {
            authorSet.addAll(workVariant.getAuthors());
        }
        addEditorsFromBundles(getBundles(), authorSet);
        return new ArrayList<>(authorSet);
    }

    protected List<Composer> composers() {
        Set<Composer> composers = new HashSet<>();
        for (WorkVariant<T> workVariant : getWorkVariants()) {
            composers.add(workVariant.getComposer());
        }
        // Composers follow the same walk as authors. Each work variant adds exactly one composer,
        // so a variant with a null composer puts null into the set.
        addAllBundleForComposerNames(getBundles(), composers);
        return new ArrayList<>(composers);
    }

    /**
     * A null or empty bundle list ends the recursion. Both bundle.authors() and the recursive call
     * descend into sub-bundles, so nested authors can be added more than once; the set absorbs the
     * repeats.
     */
    private void addEditorsFromBundles(List<Bundle<T>> bundles, Set<Author> authorSet) {
        if (bundles != null && bundles.size() != 0) {
            for (Bundle<T> bundle : bundles) {
                authorSet.addAll(bundle.authors());
                addEditorsFromBundles(bundle.getBundles(), authorSet);
            }
        }
    }

    private void addAllBundleForComposerNames(List<Bundle<T>> bundles, Set<Composer> composerSet) {
        if (bundles != null && bundles.size() != 0) {
            for (Bundle<T> bundle : bundles) {
                composerSet.addAll(bundle.composers());
                addAllBundleForComposerNames(bundle.getBundles(), composerSet);
            }
        }
    }

    /**
     * Depth-first, starting with the bundle's own variants and then each sub-bundle's. Duplicates
     * are kept, so an hk shared by two sub-bundles appears twice.
     */
    List<String> getAllWorkVariantsHks(Bundle<T> b) {
        List<WorkVariant<T>> workVariants = b.getWorkVariants();
        List<String> hks = new ArrayList<>();
        for (WorkVariant<T> workVariant : workVariants) {
            hks.add(workVariant.getHk());
        }
        for (Bundle<T> bundle : b.getBundles()) {
            hks.addAll(getAllWorkVariantsHks(bundle));
        }
        return hks;
    }
    
    public List<WorkVariant<T>> getAllWorkVariants(Bundle<T> b) {
        List<WorkVariant<T>> workVariants = b.getWorkVariants();
        List<WorkVariant<T>> result = new ArrayList<>(workVariants);
        for (Bundle<T> bundle : b.getBundles()) {
            result.addAll(getAllWorkVariants(bundle));
        }
        return result;
    }

    /**
     * The full hk list of this bundle is rebuilt for every library entry. Example: entries (hk
     * "A", part "p1") and (hk "B", part "p1"), against bundle hks [A, B, A], give {p1: [A, A, B]}.
     * Library entries whose hk is absent from the bundle add nothing, so an empty input gives an
     * empty map.
     */
    public Map<String, List<String>> getPurchasedWorkVariantHKsByPartRef(List<LibraryWorkVariant> userWorkVariants) {
        Map<String, List<String>> purchaseHKsByPartRef = new HashMap<>();
        for (LibraryWorkVariant libraryWorkVariant : userWorkVariants) {
            for (String allWorkVariantsHk : getAllWorkVariantsHks(this)) {
                if (libraryWorkVariant.getHk().equals(allWorkVariantsHk)) {
                    if (!purchaseHKsByPartRef.containsKey(libraryWorkVariant.getPart())) {
                        purchaseHKsByPartRef.put(libraryWorkVariant.getPart(), new ArrayList<>());
                    }
                    purchaseHKsByPartRef.get(libraryWorkVariant.getPart()).add(allWorkVariantsHk);
                }
            }
        }
        return purchaseHKsByPartRef;
    }

    public abstract List<WorkVariant<T>> getWorkVariants();

}
