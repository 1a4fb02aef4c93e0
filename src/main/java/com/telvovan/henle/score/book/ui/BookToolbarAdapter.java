/*
 * Spinner adapter over a private list of page titles, with one BookSpinnerLayout row per title and
 * each position used as its item id.
 */
package com.telvovan.henle.score.book.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookToolbarAdapter extends BaseAdapter {

    private final List<CharSequence> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are cast to BookSpinnerLayout, which holds because only this method
            // creates them.
            convertView = BookSpinnerLayout.inflate(parent);
        }

        ((BookSpinnerLayout) convertView).update(getItem(position));
        return convertView;
    }

    public void setItems(List<CharSequence> list) {
        // The titles are copied, so later changes to the caller's list don't reach the spinner
        // until setItems runs again.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();

    }
}
