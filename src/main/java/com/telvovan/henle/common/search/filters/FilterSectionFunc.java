/*
 * Turns the cached library into filter sections for composers, instrumentations, periods,
 * difficulties and fingering authors, in that order. With type 0 each section is a copy of the
 * matching search criteria list. Otherwise each section holds only the values that occur in the
 * library, deduplicated by equals with the first occurrence kept. Each list is copied into a
 * FilterSection, which sorts it, and is titled from a string resource.
 */
package com.telvovan.henle.common.search.filters;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.search.SearchCriteria;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.api.model.store.Difficulty;
import com.telvovan.henle.api.model.store.Period;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class FilterSectionFunc implements Func1<List<LibraryWorkVariant>, List<FilterSection>> {

    // Author id that is never offered as a fingering author filter
    public static final int EXCLUDED_AUTHORS = 39811;
    /**
     * Used only to resolve section titles from string resources.
     */
    private final Context context;
    private final int type;
    private final SearchCriteria searchCriteria;

    public FilterSectionFunc(Context context, int type, SearchCriteria searchCriteria) {
        this.context = context;
        this.type = type;
        this.searchCriteria = searchCriteria;
    }

    @Override
    public List<FilterSection> call(List<LibraryWorkVariant> library) {
        return getFilterSections(library);
    }

    private List<FilterSection> getFilterSections(List<LibraryWorkVariant> library) {
        // The order in which sections are added here is the order of the parent rows in the filter
        // list.
        ArrayList<FilterSection> sectionList = new ArrayList<>();

        FilterSection filterComposer = filterSection(R.string.all_composers, getComposers(library));
        FilterSection filterInstruments = filterSection(R.string.all_instrumentations, getInsturments(library));
        FilterSection filterPeriods = filterSection(R.string.all_periods, getPeriods(library));
        FilterSection filterDifficulties = filterSection(R.string.all_difficulties, getDifficulty(library));
        FilterSection filterAuthors = filterSection(R.string.all_authors, getAuthors(library));

        addToList(sectionList, filterComposer);
        addToList(sectionList, filterInstruments);
        addToList(sectionList, filterPeriods);
        addToList(sectionList, filterDifficulties);
        addToList(sectionList, filterAuthors);

        return sectionList;
    }

    private List<? extends Filterable> getAuthors(List<LibraryWorkVariant> library) {
        // type 0 takes the values from the search criteria instead of the library
        if (type == 0) {
            return new ArrayList<>(searchCriteria.getAuthors());
        }

        List<Filterable> authors = new ArrayList<>();

        for (LibraryWorkVariant workVariant : library) {
            for (Author author : workVariant.getFingeringAuthors()) {
                // contains uses equals, so an author shared by several variants is added once.
                // Each check scans the whole list, which makes this quadratic in the number of
                // distinct authors.
                if (authors.contains(author)) continue;
                if (author.getId() == EXCLUDED_AUTHORS) continue;
                authors.add(author);
            }
        }

        return authors;
    }

    private List<? extends Filterable> getPeriods(List<LibraryWorkVariant> library) {
        if (type == 0) {
            return new ArrayList<>(searchCriteria.getPeriods());
        }

        List<Filterable> periods = new ArrayList<>();

        for (LibraryWorkVariant workVariant : library) {
            // Periods are taken from each variant's composer. A composer with two periods
            // contributes both, and a period shared by several composers appears once.
            for (Period period : workVariant.getComposer().getPeriods()) {
                if (periods.contains(period)) continue;
                periods.add(period);
            }
        }

        return periods;
    }

    private List<? extends Filterable> getInsturments(List<LibraryWorkVariant> library) {
        if (type == 0) {
            return new ArrayList<>(searchCriteria.getInstrumentations());
        }

        List<Filterable> instruments = new ArrayList<>();
        for (LibraryWorkVariant workVariant : library) {
            // Each variant has one instrumentation. For example, three variants with two distinct
            // instrumentations yield two entries.
            if (instruments.contains(workVariant.getInstrumentation())) continue;
            instruments.add(workVariant.getInstrumentation());
        }

        return instruments;
    }

    private List<? extends Filterable> getComposers(List<LibraryWorkVariant> library) {
        if (type == 0) {
            return new ArrayList<>(searchCriteria.getComposers());
        }

        List<Filterable> composerList = new ArrayList<>();

        for (LibraryWorkVariant workVariant : library) {
            // Each variant has one composer, kept on its first appearance, as with
            // instrumentations.
            if (composerList.contains(workVariant.getComposer())) continue;
            composerList.add(workVariant.getComposer());
        }

        return composerList;
    }

    private List<? extends Filterable> getDifficulty(List<LibraryWorkVariant> library) {
        if (type == 0) {
            return new ArrayList<>(searchCriteria.getDifficulties());
        }

        List<Filterable> difficulties = new ArrayList<>();

        // Entries still come from the search criteria, not the library: a criteria difficulty is
        // kept only if its level equals the level of some variant. For example, criteria levels 1,
        // 2 and 3 with two variants both at level 2 give one entry, level 2.
        for (LibraryWorkVariant workVariant : library) {
            for (Difficulty difficulty : searchCriteria.getDifficulties()) {
                if (difficulties.contains(difficulty)) continue;
                if (!difficulty.getLevel().equals(workVariant.getDifficultyLevel())) continue;

                difficulties.add(difficulty);
            }
        }

        return difficulties;
    }

    private void addToList(List<FilterSection> list, FilterSection section) {
        if (section == null) return;
        list.add(section);
    }

    private FilterSection filterSection(int stringId, List<? extends Filterable> list) {
        // A null source gives a section with no children and no resource title, instead of
        // failing.
        if (list == null) return new FilterSection();
        // The copy gives FilterSection a List<Filterable> that it can sort in place without
        // touching the source list.
        return new FilterSection(getString(stringId), list(list));
    }

    private String getString(int stringId) {
        return context.getString(stringId);
    }

    private List<Filterable> list(List<? extends Filterable> filterables) {
        return new ArrayList<>(filterables);
    }
}
