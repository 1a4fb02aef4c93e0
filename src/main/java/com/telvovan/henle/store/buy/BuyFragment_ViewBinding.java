/*
 * Wires ten views of the buy screen into BuyFragment fields and nulls them all on unbind. The
 * views range from carousel rows and text labels to the sales-unit tab and pager pair, the buy
 * card and the toolbar. The constructor takes the inflated root view as source, because the
 * fragment is not a view itself. Unbind can run only once, and after it the fragment must not use
 * these fields.
 */
package com.telvovan.henle.store.buy;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.store.carousel.CarouselRowLayout;

public class BuyFragment_ViewBinding implements Unbinder {
	private BuyFragment target;

	public BuyFragment_ViewBinding(BuyFragment target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException naming the field if source lacks the id or the
		// view has another type, so the layout must contain all of these ids.
		target.collection = Utils.findRequiredViewAsType(source, R.id.cr_collection, "field 'collection'", CarouselRowLayout.class);
		target.related = Utils.findRequiredViewAsType(source, R.id.cr_related, "field 'related'", CarouselRowLayout.class);
		target.composer = Utils.findRequiredViewAsType(source, R.id.tv_composer, "field 'composer'", TextView.class);
		target.fullTitle = Utils.findRequiredViewAsType(source, R.id.tv_full_title, "field 'fullTitle'", TextView.class);
		target.edited = Utils.findRequiredViewAsType(source, R.id.tv_edited, "field 'edited'", TextView.class);
		target.tabs = Utils.findRequiredViewAsType(source, R.id.tl_sales_unit, "field 'tabs'", TabLayout.class);
		target.pager = Utils.findRequiredViewAsType(source, R.id.vp_sales_unit, "field 'pager'", ViewPager2.class);
		target.buyableButton = Utils.findRequiredViewAsType(source, R.id.ll_buyable_button, "field 'buyableButton'", BuyableCard.class);
		// progressBar is looked up without a type check, so any View with this id is accepted.
		target.progressBar = Utils.findRequiredView(source, R.id.pb_buy_fragment, "field 'progressBar'");
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
	}

	@Override
	public void unbind() {
		BuyFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes a second unbind fail at the check above rather
		// than nulling the fields again.
		this.target = null;

		target.collection = null;
		target.related = null;
		target.composer = null;
		target.fullTitle = null;
		target.edited = null;
		target.tabs = null;
		target.pager = null;
		target.buyableButton = null;
		target.progressBar = null;
		target.toolbar = null;
	}
}
