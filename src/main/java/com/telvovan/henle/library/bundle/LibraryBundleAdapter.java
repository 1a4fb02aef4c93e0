/*
 * Lists library bundles under sticky section headers. The value set through updateKeyPosition
 * chooses the grouping: composer sort string for 1, instrumentation name for any other value.
 */
package com.telvovan.henle.library.bundle;

import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.telvovan.henle.api.model.library.LibraryBundle;
import com.telvovan.henle.common.colletions.ConcreteViewHolder;
import com.telvovan.henle.common.colletions.ReflectionBaseAdapter;
import com.telvovan.henle.library.ui.LibraryHeaderLayout;

public class LibraryBundleAdapter extends ReflectionBaseAdapter<LibraryBundleLayout, LibraryBundle>
        implements StickyRecyclerHeadersAdapter<ConcreteViewHolder<String>> {

    /**
     * Grouping selector; it defaults to 1, which groups by composer.
     */
    private int position = 1;

    public LibraryBundleAdapter() {
        super(LibraryBundleLayout.class);
    }

    /**
     * The header id is the index of the first item in the run of equal keys, found by walking
     * backwards. Keys A, A, B, B give ids 0, 0, 2, 2. Equal keys that are not adjacent get
     * separate headers, so items must arrive sorted by the active key.
     */
    @Override
    public long getHeaderId(int position) {
        String key = headerKey(getItem(position));
        int first = position;
        while (first > 0 && key.equals(headerKey(getItem(first - 1)))) {
            first--;
        }
        return first;
    }

    private String headerKey(LibraryBundle bundle) {
        if (position == 1) {
            return bundle.getComposerSortString();
        }
        return bundle.getInstrumentation().getName();
    }

    /**
     * Adds up the key's char codes, so "Ab" gives 65 + 98 = 163. Different keys can share a sum.
     */
    public int charSum(LibraryBundle bundle) {
        char[] chars;
        if (position == 1) {
            chars = bundle.getComposerSortString().toCharArray();
        } else {
            chars = bundle.getInstrumentation().getName().toCharArray();
        }
        int result = 0;

        for (char c : chars) {
            result += c;
        }

        return result;
    }

    @Override
    public ConcreteViewHolder<String> onCreateHeaderViewHolder(ViewGroup parent) {
        LibraryHeaderLayout header = LibraryHeaderLayout.inflate(parent);
        return new ConcreteViewHolder<>(header);
    }

    @Override
    public void onBindHeaderViewHolder(ConcreteViewHolder<String> holder, int position) {
        // Uses the same key as headerKey, so each header's text matches its grouping.
        if (this.position == 1) {
            holder.update(getItem(position).getComposerSortString());
        } else {
            holder.update(getItem(position).getInstrumentation().getName());
        }
    }

    public void updateKeyPosition(int position) {
        this.position = position;
    }
}
