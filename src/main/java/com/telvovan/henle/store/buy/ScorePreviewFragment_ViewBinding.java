/*
 * Binds the zoomable score preview image of a ScorePreviewFragment from the supplied root view,
 * and clears it on unbind, which throws if called again.
 */
package com.telvovan.henle.store.buy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public class ScorePreviewFragment_ViewBinding implements Unbinder {
	private ScorePreviewFragment target;

	public ScorePreviewFragment_ViewBinding(ScorePreviewFragment target, View source) {
		this.target = target;

		// Throws IllegalStateException if source has no iv_preview_zoom view or that view is not a
		// SimpleDraweeView.
		target.preview = Utils.findRequiredViewAsType(source, R.id.iv_preview_zoom, "field 'preview'", SimpleDraweeView.class);
	}

	@Override
	public void unbind() {
		ScorePreviewFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.preview = null;
	}
}
