/*
 * Holds the composers, periods, instrumentations, difficulties and authors chosen for a search.
 * Each list starts empty and is returned as the stored object, so callers who change a returned
 * list change this object. Authors are kept as a list of lists, and only the first inner list is
 * exposed.
 */
package com.telvovan.henle.api.model.search;

import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Composer;
import com.telvovan.henle.api.model.store.Difficulty;
import com.telvovan.henle.api.model.store.Instrumentation;
import com.telvovan.henle.api.model.store.Period;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SearchCriteria {
    private List<Composer> composers = new ArrayList<>();
    private List<Period> periods = new ArrayList<>();
    private List<Instrumentation> instrumentations = new ArrayList<>();
    private List<Difficulty> difficulties = new ArrayList<>();
    // Nested list: getAuthors reads only index 0, and any later inner lists are never exposed.
    private List<List<Author>> authors = new ArrayList<>();

    public List<Composer> getComposers() {
        return composers;
    }

    public List<Period> getPeriods() {
        return periods;
    }

    /**
     * @return An empty list instead of null if there is no author for this search criteria
     */
    public List<Author> getAuthors() {
        // For example, authors = [[a1, a2], [a3]] returns the stored list [a1, a2] itself; an
        // empty outer list gives an immutable empty list instead.
        if (authors.size() > 0) return authors.get(0);

        return Collections.emptyList();
    }

    public List<Instrumentation> getInstrumentations() {
        return instrumentations;
    }

    public List<Difficulty> getDifficulties() {
        return difficulties;
    }
}
