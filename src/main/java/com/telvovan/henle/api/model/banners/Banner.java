/*
 * Describes a banner: its title, subtitle, image and link, a sort order, and the lists of
 * composers, periods, instrumentations and tags it relates to. getFilters merges those four lists
 * into a single list of Filterable entries.
 */
package com.telvovan.henle.api.model.banners;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.Instrumentation;
import com.telvovan.henle.api.model.store.Period;

import java.util.ArrayList;
import java.util.List;

public class Banner extends HkModel<Banner> {

    private String title;
    private String subtitle;
    private String live;
    private String imageURI;
    /**
     * The relation lists start empty, so a banner built without them returns empty lists.
     */
    private List<Composer> composers = new ArrayList<>();
    private List<Period> musicalPeriods = new ArrayList<>();
    private List<Instrumentation> instrumentations = new ArrayList<>();
    private List<Tag> tags = new ArrayList<>();
    private String url;
    private int sortOrder;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLive() {
        return live;
    }

    public String getImageURI() {
        return imageURI;
    }

    public List<Composer> getComposers() {
        return composers;
    }

    public List<Period> getMusicalPeriods() {
        return musicalPeriods;
    }

    public List<Instrumentation> getInstrumentations() {
        return instrumentations;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Builds a new list on each call in a fixed order: composers, then instrumentations, then
     * periods, then tags. For example, 2 composers and 1 tag give 3 entries, with the tag last.
     * Changing the returned list leaves the banner's own lists untouched.
     */
    public List<Filterable> getFilters() {
        List<Filterable> filters = new ArrayList<>();
        filters.addAll(getComposers());
        filters.addAll(getInstrumentations());
        filters.addAll(getMusicalPeriods());
        filters.addAll(getTags());
        return filters;
    }
}
