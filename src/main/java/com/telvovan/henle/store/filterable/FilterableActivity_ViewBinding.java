/*
 * Extends the base activity binding to also bind the searchable RecyclerView of a
 * FilterableActivity. The superclass binds its own fields from the same source first. Unbind
 * clears this class's field and then delegates, so the base class's single-use check also applies.
 */
package com.telvovan.henle.store.filterable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.telvovan.henle.R;
import com.telvovan.henle.common.activities.BaseActivity_ViewBinding;

public class FilterableActivity_ViewBinding extends BaseActivity_ViewBinding {
	private FilterableActivity target;

	public FilterableActivity_ViewBinding(FilterableActivity target) {
		// The activity's decor view serves as root, so lookups cover the whole window content.
		this(target, target.getWindow().getDecorView());
	}

	public FilterableActivity_ViewBinding(FilterableActivity target, View source) {
		super(target, source);

		this.target = target;

		target.searchableView = Utils.findRequiredViewAsType(source, R.id.rv_searchable, "field 'searchableView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		FilterableActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.searchableView = null;

		// Called last so the base fields are released after this class's own field.
		super.unbind();
	}
}
