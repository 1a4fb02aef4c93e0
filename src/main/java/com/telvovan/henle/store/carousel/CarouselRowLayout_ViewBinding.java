/*
 * Binds a CarouselRowLayout's title text and RecyclerView from the layout's own children, and
 * nulls both on unbind. A second unbind throws, because the first one clears target.
 */
package com.telvovan.henle.store.carousel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class CarouselRowLayout_ViewBinding implements Unbinder {
	private CarouselRowLayout target;

	public CarouselRowLayout_ViewBinding(CarouselRowLayout target) {
		this(target, target);
	}

	public CarouselRowLayout_ViewBinding(CarouselRowLayout target, View source) {
		this.target = target;

		// Both lookups throw IllegalStateException if an id is missing or has the wrong view type,
		// so the row's children must already exist when this runs.
		target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
		target.carouselView = Utils.findRequiredViewAsType(source, R.id.rv_carousel, "field 'carouselView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		CarouselRowLayout target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title = null;
		target.carouselView = null;
	}
}
