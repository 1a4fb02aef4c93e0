/*
 * ButterKnife binding that finds the WebView with the about id and stores it in the activity's
 * about field. unbind clears that field first and then lets the base binding release its own
 * views.
 */
package com.telvovan.henle.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {

    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Without an explicit source, the activity's window decor view is the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        target.about = Utils.findRequiredViewAsType(source, R.id.wv_about, "field 'about'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.about = null;

        // The base binding is released after this class's field is cleared.
        super.unbind();
    }
}
