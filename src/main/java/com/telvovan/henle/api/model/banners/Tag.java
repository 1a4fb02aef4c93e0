/*
 * A titled tag that groups bundles and work variants and also acts as a Filterable named by its
 * title.
 */
package com.telvovan.henle.api.model.banners;

import com.annimon.stream.function.Predicate;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.HenleModel;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.store.HenleBundle;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.util.ArrayList;
import java.util.List;

public class Tag extends HenleModel<Tag> implements Filterable {

    private String title;
    private List<HenleBundle> bundles = new ArrayList<>();
    private List<HenleWorkVariant> workVariants = new ArrayList<>();

    @Override
    public String getName() {
        return getTitle();
    }

    @Override
    public Filterable.Type getType() {
        return Filterable.Type.TAG;
    }

    @Override
    public Predicate<LibraryWorkVariant> getFilterPredicate() {
        // This predicate rejects every library work variant, so a tag matches none of them.
        return wv -> false;
    }

    public String getTitle() {
        return title;
    }

    public List<HenleBundle> getBundles() {
        return bundles;
    }

    public List<HenleWorkVariant> getWorkVariants() {
        return workVariants;
    }

    @Override
    public int compareTo(Filterable o) {
        if (o instanceof Tag) {
            return title.compareTo(((Tag) o).getTitle());
        }
        return 0;
    }

}
