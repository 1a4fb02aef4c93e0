/*
 * A toolbar whose spinner lists named links and reports the chosen name together with its Uri. The
 * spinner is looked up when the layout finishes inflating, and setup then fills it from a
 * name-to-Uri map, stores the listener and sets the starting selection. So setup must only be
 * called after inflation, because it uses the spinner field directly. Until setup supplies a
 * listener, selections are ignored.
 */
package com.telvovan.henle.about.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutToolbar extends Toolbar {

    Spinner about;
    /**
     * Holds the map's values by position, so spinner index i maps to urls.get(i).
     */
    private List<Uri> urls;
    private Optional<OnUrlSelectedListener> listener = Optional.empty();

    public AboutToolbar(Context context) {
        this(context, null);
    }

    public AboutToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AboutToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        about = findViewById(R.id.s_about);
        about.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener is empty until setup runs, so a selection before then never reaches
                // urls while it is still null.
                listener.ifPresent(listener -> listener.onUrlSelected((String) parent.getAdapter().getItem(position), urls.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setup(int selectedPosition, Map<String, Uri> names, OnUrlSelectedListener listener) {
        this.listener = Optional.ofNullable(listener);
        // A null map becomes an empty spinner rather than an exception.
        if (names == null) names = new HashMap<>();
        // The name at index i is paired with urls.get(i), so this relies on keySet and values of
        // the same unmodified map iterating in matching order.
        this.urls = new ArrayList<>(names.values());
        String[] items = names.keySet().toArray(new String[names.size()]);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.toolbar_about_item, R.id.tv_toolbar_title, items);
        about.setAdapter(arrayAdapter);
        about.setSelection(selectedPosition);
    }

    public interface OnUrlSelectedListener {
        void onUrlSelected(String item, Uri url);
    }
}
