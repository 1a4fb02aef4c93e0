/*
 * Binds the text, preview and button views of a PartLayout to its fields, and attaches click
 * handlers that call the layout's buy and showPreview methods. The binding keeps the two clickable
 * views so that unbind can detach both listeners. Without that, taps would still reach the layout
 * after its fields were cleared. Bind and unbind pair once per instance.
 */
package com.telvovan.henle.store.buy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public class PartLayout_ViewBinding implements Unbinder {
	private PartLayout target;

	/**
	 * Held only so that unbind can remove the buy listener; the layout's own buy field is cleared
	 * separately.
	 */
	private View buyButtonView;

	private View previewHolderView;

	public PartLayout_ViewBinding(PartLayout target) {
		// With the layout as source, every id is resolved among its own children.
		this(target, target);
	}

	public PartLayout_ViewBinding(final PartLayout target, View source) {
		this.target = target;

		target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
		target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'subTitle'", TextView.class);
		target.subTitleCombo = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_combo, "field 'subTitleCombo'", TextView.class);
		target.preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'preview'", SimpleDraweeView.class);
		target.fingerings = Utils.findRequiredViewAsType(source, R.id.tv_fingerings, "field 'fingerings'", TextView.class);
		target.fingeringsCombo = Utils.findRequiredViewAsType(source, R.id.tv_fingerings_combo, "field 'fingeringsCombo'", TextView.class);
		// One lookup serves both the field and the click handler, and the description names both
		// uses, so an error for a missing id reports each of them.
		View view = Utils.findRequiredView(source, R.id.btn_buy, "field 'buy' and method 'buy'");
		target.buy = Utils.castView(view, R.id.btn_buy, "field 'buy'", Button.class);
		buyButtonView = view;
		// The debouncing listener ignores a click that arrives before the previous click has been
		// reset on the main thread, so near-simultaneous taps call buy() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.buy();
			}
		});
		target.discount = Utils.findRequiredViewAsType(source, R.id.btn_discount, "field 'discount'", Button.class);
		// The preview holder gets no field, only a click handler that calls showPreview().
		view = Utils.findRequiredView(source, R.id.iv_preview_holder, "method 'showPreview'");
		previewHolderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showPreview();
			}
		});
	}

	@Override
	public void unbind() {
		PartLayout target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.subTitle = null;
		target.subTitleCombo = null;
		target.preview = null;
		target.fingerings = null;
		target.fingeringsCombo = null;
		target.buy = null;
		target.discount = null;

		// Listeners are removed before the references are dropped, because the views can outlive
		// this binding.
		buyButtonView.setOnClickListener(null);
		buyButtonView = null;
		previewHolderView.setOnClickListener(null);
		previewHolderView = null;
	}
}
