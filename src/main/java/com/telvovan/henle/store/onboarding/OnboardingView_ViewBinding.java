/*
 * Binds an OnboardingView's description text and sales-unit RecyclerView from the view's own
 * children, and nulls both on unbind, which works once per binding.
 */
package com.telvovan.henle.store.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class OnboardingView_ViewBinding implements Unbinder {
	private OnboardingView target;

	public OnboardingView_ViewBinding(OnboardingView target) {
		this(target, target);
	}

	public OnboardingView_ViewBinding(OnboardingView target, View source) {
		this.target = target;

		target.desc = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'desc'", TextView.class);
		// Like the description lookup, this throws IllegalStateException naming the field if
		// rv_sales_units is missing or is not a RecyclerView.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sales_units, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		OnboardingView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields means a repeated unbind throws instead of silently
		// succeeding.
		this.target = null;

		target.desc = null;
		target.recyclerView = null;
	}
}
