/*
 * Binds the toolbar's about field to its Spinner by id, searching within the toolbar itself.
 * unbind nulls that field, and a repeated unbind throws.
 */
package com.telvovan.henle.about.ui;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class AboutToolbar_ViewBinding implements Unbinder {

    private AboutToolbar target;

    public AboutToolbar_ViewBinding(AboutToolbar target) {
        // The toolbar serves as its own view root.
        this(target, target);
    }

    public AboutToolbar_ViewBinding(AboutToolbar target, View source) {
        this.target = target;

        // If the view is missing or is not a Spinner, this throws, and the quoted field name
        // appears in the error message.
        target.about = Utils.findRequiredViewAsType(source, R.id.s_about, "field 'about'", Spinner.class);
    }

    @Override
    public void unbind() {
        AboutToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.about = null;
    }
}
