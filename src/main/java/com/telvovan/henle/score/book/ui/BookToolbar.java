/*
 * Toolbar whose spinner lists one title per page of a ViewPager2 and keeps the spinner and pager
 * in step. After inflation binds the spinner to its BookToolbarAdapter, setViewPager registers
 * three things: a page callback that moves the spinner selection, an adapter observer that
 * rebuilds the titles, and a spinner listener that moves the pager. It then fills the spinner.
 * Spinner position and page index are the same number throughout.
 */
package com.telvovan.henle.score.book.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvovan.henle.databinding.ToolbarBookBinding;
import com.telvovan.henle.score.book.BookAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookToolbar extends Toolbar {

    private final BookToolbarAdapter dataAdapter = new BookToolbarAdapter();

    Spinner spinner;

    public BookToolbar(Context context) {
        this(context, null);
    }

    public BookToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ToolbarBookBinding bind = ToolbarBookBinding.bind(this);
        this.spinner = bind.sBook;
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Call this after inflation, since it uses the spinner, and after the pager has an adapter,
     * which must be a BookAdapter for the cast below.
     */
    public void setViewPager(ViewPager2 viewPager) {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("Need to set adapter on the view pager before setting pager");
        }
        pagerOnPageListener(viewPager);

        BookAdapter adapter = (BookAdapter) viewPager.getAdapter();
        registerObservers(adapter);

        setOnSelectedListener(viewPager);
        setItemsInSpinner(adapter);
    }

    private void setItemsInSpinner(BookAdapter adapter) {
        List<CharSequence> list = getTitles(adapter);
        dataAdapter.setItems(list);
        // A single page or an empty book leaves nothing to choose, so the spinner is enabled only
        // when there are two or more titles.
        spinner.setEnabled(list.size() > 1);
    }

    private void setOnSelectedListener(ViewPager2 viewPager) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // no-op
            }
        });
    }

    private void registerObservers(BookAdapter adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so titles are rebuilt on full data-set changes, not on
            // range notifications.
            @Override
            public void onChanged() {
                super.onChanged();
                setItemsInSpinner(adapter);
            }
        });
    }

    private void pagerOnPageListener(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                spinner.setSelection(position);
            }
        });
    }

    private List<CharSequence> getTitles(BookAdapter adapter) {
        List<CharSequence> list = new ArrayList<>();
        // Index x is both the page index and the spinner position, so page 2's title lands at
        // spinner row 2.
        for (int x = 0; x < adapter.getItemCount(); x++) {
            list.add(adapter.getPageTitle(x));
        }
        return list;
    }

}
