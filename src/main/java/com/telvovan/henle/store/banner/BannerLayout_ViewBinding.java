/*
 * Binds the banner image inside a BannerLayout to its bannerView field with ButterKnife lookups,
 * and clears that field on unbind, which can run only once for each binding.
 */
package com.telvovan.henle.store.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public class BannerLayout_ViewBinding implements Unbinder {
	private BannerLayout target;

	public BannerLayout_ViewBinding(BannerLayout target) {
		// With the layout as its own source, the image is searched for among the layout's
		// children.
		this(target, target);
	}

	public BannerLayout_ViewBinding(BannerLayout target, View source) {
		this.target = target;

		target.bannerView = Utils.findRequiredViewAsType(source, R.id.iv_banner_image, "field 'bannerView'", SimpleDraweeView.class);
	}

	@Override
	public void unbind() {
		BannerLayout target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bannerView = null;
	}
}
