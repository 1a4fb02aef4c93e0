/*
 * Toolbar that hosts a floating search field, a horizontal list of active filter chips and a
 * filter popup, and reports user actions to one SearchToolbarCallbacks listener. onFinishInflate
 * finds the child views first and then wires the icons, the chip list, the search listeners and
 * the menu, so all of these depend on those children being in the inflated layout. The view's tag
 * holds the last query passed to the listener, so submitting the same text again sends nothing.
 * Clearing the query, clearing all filters or the chip list becoming empty resets that tag.
 * Whether the filter popup was open is saved with the view state and applied again when the view
 * is attached.
 */
package com.telvovan.henle.common.search.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mypopsy.widget.FloatingSearchView;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.ui.RecyclerItemClickListener;
import com.telvovan.henle.common.ui.SpacingDecoration;
import com.telvovan.henle.common.ui.ThemeUtils;

import java.util.List;

public class SearchToolbar extends Toolbar implements ActionMenuView.OnMenuItemClickListener {
    /**
     * Receiver of user actions. Every forwarding call site checks it for null, so actions made
     * before setCallbacks are not forwarded.
     */
    private SearchToolbarCallbacks callbacks;
    FloatingSearchView searchView;
    RecyclerView tags;

    private final FilterPopup filterPopup;

    View filterHeader;

    /**
     * Popup visibility read back from saved state. It stays false until a restore sets it, and in
     * that case attaching dismisses the popup.
     */
    private boolean isShowing;
    private TagAdapter adapter;

    public SearchToolbar(Context context) {
        this(context, null);
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        filterPopup = FilterPopup.get(context);
        isShowing = false;
    }

    /**
     * Resets the remembered query before asking the listener to drop every filter, so the same
     * query text can be sent again afterwards. With no callbacks set, nothing happens, not even
     * the reset.
     */
    void onClearAll() {
        if (callbacks == null) return;
        this.setTag(null);
        callbacks.onClearAllFilters();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchView = findViewById(R.id.search);

        tags =  findViewById(R.id.rv_tags);
        filterHeader = findViewById(R.id.rl_filters);

        View clear = findViewById(R.id.ll_clear);
        clear.setOnClickListener(view -> onClearAll());

        // These setup steps use the fields found above. setupIcons and initMenu tint icons with
        // the theme accent colour.
        setupIcons();
        setupRecyclerView();
        setupSearchView();
        initMenu();
    }

    private void setupSearchView() {
        searchView.setOnIconClickListener(() -> {
            if (callbacks == null) return;
            callbacks.onBackPressed();
        });
        searchView.setOnSearchListener((oldQuery) -> searchView.setActivated(false));

        // The clear button shows only while the field is focused and has text, and the logo shows
        // only while it is unfocused and empty. Losing focus also hides the progress indicator.
        searchView.setOnSearchFocusChangedListener(focused -> {
            boolean empty = searchView.getText().length() == 0;
            showClearButton(focused && !empty);
            if (!focused) showProgressBar(false);
            searchView.showLogo(!focused && empty);
            searchView.showIcon(true);
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the clear button as soon as the text is emptied or the field is not
                // activated.
                showClearButton(charSequence.length() > 0 && searchView.isActivated());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Sends a query only when it differs from the one remembered in the tag, and hides the
        // keyboard only in that case. Example: submitting "bach" twice calls onSearchQuery once,
        // but after the clear button resets the tag, "bach" is sent again. The tag is updated even
        // when no call is made. With no callbacks set, the field still deactivates and the tag is
        // left unchanged.
        searchView.setOnSearchListener((query) -> {
            searchView.setActivated(false);
            if (callbacks == null) return;
            if (getTag() == null || !getTag().equals(query.toString())) {
                callbacks.onSearchQuery(query.toString());
                hideKeyboard();
            }
            setTag(query.toString());
        });
    }

    private void setupIcons() {
        // Mutating the wrapped back arrow means tinting it with the accent colour does not change
        // other users of the same drawable resource.
        final Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp, getContext().getTheme())).mutate();
        DrawableCompat.setTint(drawable, ThemeUtils.getColor(getContext(), androidx.transition.R.attr.colorAccent));
        searchView.setIcon(DrawableCompat.wrap(drawable));

    }

    private void setupRecyclerView() {
        adapter = new TagAdapter();
        int margin = getResources().getDimensionPixelOffset(R.dimen.control_padding_material);
        SpacingDecoration decoration = new SpacingDecoration(0, margin, 0, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tags.setLayoutManager(linearLayoutManager);
        tags.addItemDecoration(decoration);
        tags.setAdapter(adapter);

        // Tapping a chip only asks the listener to remove that chip's filter. The toolbar does not
        // change the chip list itself here.
        tags.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) -> {
            if (callbacks == null) return;
            callbacks.onFilterRemoved(adapter.getItem(position));
        }));

        // When the adapter reports a general change and has no items left, the remembered query is
        // cleared, so the next search is sent even if its text matches the previous one.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getItemCount() == 0) {
                    setTag(null);
                }
            }
        });
    }

    public void setCallbacks(SearchToolbarCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    private void initMenu() {
        // Both icons are mutated before tinting, for the same reason as the back arrow.
        Drawable clear = getResources().getDrawable(R.drawable.ic_clear_white_24dp, getContext().getTheme()).mutate();
        Drawable filter = getResources().getDrawable(R.drawable.ic_filter_list_white_24dp, getContext().getTheme()).mutate();

        DrawableCompat.setTint(clear, ThemeUtils.getColor(getContext(), androidx.transition.R.attr.colorAccent));
        DrawableCompat.setTint(filter, ThemeUtils.getColor(getContext(), androidx.transition.R.attr.colorAccent));

        searchView.getMenu().findItem(R.id.menu_clear).setIcon(clear);
        searchView.getMenu().findItem(R.id.menu_filter).setIcon(filter);
        searchView.setOnMenuItemClickListener(this);
    }

    private void showClearButton(boolean show) {
        searchView.getMenu().findItem(R.id.menu_clear).setVisible(show);
    }

    private void showProgressBar(boolean show) {
        searchView.getMenu().findItem(R.id.menu_progress).setVisible(show);
    }

    /**
     * Clear empties the field, resets the remembered query and notifies the listener. Filter opens
     * the popup anchored on the filter item's view. Every item, including unknown ones, is
     * reported as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_clear) {
            searchView.setText(null);
            setTag(null);
            if (callbacks != null) callbacks.onClearQuery();
        } else if (itemId == R.id.menu_filter) {
            filterPopup.show(getFilterAnchor());
        }
        return true;
    }

    /**
     * Returns true when it consumed the back press, first by deactivating an active search field
     * and otherwise by closing an open filter popup. Returning false leaves the press to the
     * caller.
     */
    public boolean onBackPress() {
        if (searchView.isActivated()) {
            searchView.setActivated(false);
            return true;
        } else if (filterPopup.isShowing()) {
            filterPopup.dismiss();
            return true;
        }

        return false;
    }

    private View getFilterAnchor() {
        return findViewById(R.id.menu_filter);
    }

    // save state of the filter view
    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is nested under its own key so onRestoreInstanceState can unwrap it
        // and pass it back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Parcelable", super.onSaveInstanceState());
        bundle.putBoolean("FilterPopup", filterPopup.isShowing());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is ignored entirely, including the superclass part.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            if (bundle.containsKey("Parcelable")) {
                super.onRestoreInstanceState(bundle.getParcelable("Parcelable"));
            }
            if (bundle.containsKey("FilterPopup")) {
                isShowing = bundle.getBoolean("FilterPopup");
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the restored flag: the popup is reopened at the filter item if it was showing,
        // and dismissed otherwise.
        if (isShowing) {
            filterPopup.show(getFilterAnchor());
        } else {
            filterPopup.dismiss();
        }
    }

    public void progress(boolean show) {
        showProgressBar(show);
    }

    /**
     * Replaces the chips with rules. When keepQuery is false, the search field is cleared and
     * deactivated. An empty list hides the filter header. Otherwise the name of the first QUERY
     * rule, if there is one, becomes the field text, overriding the clearing above. Example:
     * keepQuery false with rules [composer, QUERY "sonata"] leaves the field showing "sonata".
     */
    public void updateTags(boolean keepQuery, List<Filterable> rules) {
        adapter.setItems(rules);
        if (!keepQuery) {
            searchView.setText(null);
            searchView.setActivated(false);
            searchView.performHapticFeedback(3);
        }
        if (rules.size() == 0) {
            filterHeader.setVisibility(GONE);
        } else {
            for (Filterable filterable: rules) {
                if (filterable.getType() == Filterable.Type.QUERY) {
                    searchView.setText(filterable.getName());
                    break;
                }
            }
            filterHeader.setVisibility(VISIBLE);
        }
    }

    //    HELPERS
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    public interface SearchToolbarCallbacks {

        void onBackPressed();

        void onClearQuery();

        void onClearAllFilters();

        void onSearchQuery(String query);

        void onFilterRemoved(Filterable filterable);
    }
}
