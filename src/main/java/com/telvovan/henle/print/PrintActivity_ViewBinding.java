/*
 * Binds PrintActivity's progress bar by view id after the base class has bound its own views, and
 * clears it again on unbind.
 */
package com.telvovan.henle.print;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public class PrintActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PrintActivity target;

    public PrintActivity_ViewBinding(PrintActivity target) {
        // Without an explicit root view, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PrintActivity_ViewBinding(PrintActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a ProgressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_print_loader, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PrintActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;

        super.unbind();
    }
}
