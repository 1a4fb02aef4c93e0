/*
 * Toolbar that shows its title in the tv_toolbar_title text view from its own layout instead of in
 * the built-in title.
 */
package com.telvovan.henle.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.telvovan.henle.R;

public class HenleToolbar extends MaterialToolbar {

    TextView title;

    public HenleToolbar(Context context) {
        super(context);
    }

    public HenleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HenleToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.tv_toolbar_title);
    }

    @Override
    public void setTitle(int title) {
        // Titles set before onFinishInflate finds the view are dropped. Neither overload calls
        // super, so the built-in title is never set through them.
        if (this.title == null) return;
        this.title.setText(title);
    }


    @Override
    public void setTitle(CharSequence title) {
        if (this.title == null) return;
        this.title.setText(title);
    }
}
