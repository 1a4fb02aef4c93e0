/*
 * Row view for the book spinner: inflate builds it from its view binding and wires up the title
 * text view, and update writes one page title into it.
 */
package com.telvovan.henle.score.book.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovan.henle.databinding.SpinnerItemBookBinding;

public class BookSpinnerLayout extends FrameLayout {

    /**
     * Only inflate sets this, so an instance made through a constructor alone has a null title and
     * must not receive update calls.
     */
    TextView title;

    public BookSpinnerLayout(@NonNull Context context) {this(context, null);}

    public BookSpinnerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {this(context, attrs, 0);}

    public BookSpinnerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BookSpinnerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public static BookSpinnerLayout inflate(ViewGroup parent) {
        // The row is not attached to the parent here; the spinner adds the returned row itself.
        SpinnerItemBookBinding bind = SpinnerItemBookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        BookSpinnerLayout root = bind.getRoot();
        root.title = bind.tvToolbarTitle;
        return root;
    }

    public void update(CharSequence item) {
        this.title.setText(item);
    }
}
