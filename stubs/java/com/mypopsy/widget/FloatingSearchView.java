package com.mypopsy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.telvovan.henle.R;

/*
 * STAND-IN (stubs/): a small working replacement for the com.mypopsy
 * FloatingSearchView widget, which is not available here. Only the members the app calls: an icon,
 * a one-line search field (android:hint) and an action menu. It declares no attributes of its
 * own, so the menu is the app's search box menu (R.menu.search_view). Activated = the field has
 * focus; the search action of the keyboard reports the text. Like the floating search box, it has
 * a plain white background, so a list scrolled under it does not show through.
 */
public class FloatingSearchView extends LinearLayout {

    private final AppCompatImageView icon;
    private final AppCompatEditText text;
    private final ActionMenuView menuView;
    private OnSearchFocusChangedListener focusListener;
    private OnSearchListener searchListener;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);

        icon = new AppCompatImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        text = new AppCompatEditText(context);
        text.setSingleLine(true);
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        text.setHint(a.getText(0));
        a.recycle();
        text.setOnFocusChangeListener((v, focused) -> {
            super.setActivated(focused);
            if (focusListener != null) focusListener.onFocusChanged(focused);
        });
        text.setOnEditorActionListener((v, actionId, event) -> {
            if (searchListener != null) searchListener.onSearchAction(getText());
            return true;
        });
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        menuView = new ActionMenuView(context);
        new SupportMenuInflater(context).inflate(R.menu.search_view, menuView.getMenu());
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        if (activated) {
            text.requestFocus();
        } else {
            text.clearFocus();
        }
    }

    public Editable getText() {
        return text.getText();
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        text.addTextChangedListener(watcher);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void showIcon(boolean show) {
        icon.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * No logo is set in this replacement, so there is nothing to show.
     */
    public void showLogo(boolean show) {
    }

    public Menu getMenu() {
        return menuView.getMenu();
    }

    public void setOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener listener) {
        menuView.setOnMenuItemClickListener(listener);
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        icon.setOnClickListener(v -> listener.onNavigationClick());
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    public void setOnSearchFocusChangedListener(OnSearchFocusChangedListener listener) {
        this.focusListener = listener;
    }

    public interface OnIconClickListener {
        void onNavigationClick();
    }

    public interface OnSearchListener {
        void onSearchAction(CharSequence text);
    }

    public interface OnSearchFocusChangedListener {
        void onFocusChanged(boolean focused);
    }
}
