/*
 * Stacks a title line above the symbol grid and slides both together to hide or show the keyboard.
 * The title tracks the mode: it shows a symbol prompt while the grid is visible and a text prompt
 * while it is hidden. Hiding also clears any selected symbol.
 */
package com.telvovan.henle.annotations.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.databinding.LayoutKeyboardBinding;

public class KeyboardLayout extends LinearLayoutCompat {

    TextView text;
    KeyboardRecyclerView keyboard;

    public KeyboardLayout(Context context) {
        super(context);
        init(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this as parent attaches the title and grid views as children of this
        // layout.
        LayoutKeyboardBinding keyboardBinding = LayoutKeyboardBinding.inflate(LayoutInflater.from(context), this);

        text = keyboardBinding.tvKeyboard;
        keyboard = keyboardBinding.rvKeyboard;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setTitleSymbols();
    }

    public void setOnSymbolSelectedListener(KeyboardRecyclerView.SymbolSelectedListener onSymbolSelectedListener) {
        keyboard.setOnSymbolSelectedListener(onSymbolSelectedListener);
    }

    public void setTitleSymbols() {
        text.setText(R.string.keyboard_select_and_tap);
    }

    public void setTitleText() {
        text.setText(R.string.keyboard_tap_to_add_text);
    }

    public void deselectSymbol() {
        keyboard.clearSelection();
    }

    public void hideKeyboard() {
        // Clearing the selection also reports a null symbol to the listener.
        deselectSymbol();
        setTitleText();
        // Both views move down by the grid's current height, so the grid slides out of view while
        // the title moves by the same amount.
        text.animate().translationY(keyboard.getHeight());
        keyboard.animate().translationY(keyboard.getHeight());
    }

    public void showKeyboard() {
        setTitleSymbols();
        text.animate().translationY(0);
        keyboard.animate().translationY(0);
    }

}
