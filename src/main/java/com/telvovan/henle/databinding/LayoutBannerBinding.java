/*
 * Binds the banner layout, whose root is a BannerLayout with one required SimpleDraweeView child.
 * inflate loads R.layout.layout_banner, attaches it to the parent only on request, and passes the
 * root to bind. bind finds iv_banner_image by ID and wraps it together with the root; if the child
 * is absent, it throws a NullPointerException naming that ID.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.store.banner.BannerLayout;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final BannerLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBannerImage;

  private LayoutBannerBinding(@NonNull BannerLayout rootView,
      @NonNull SimpleDraweeView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public BannerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView does the attaching so that bind gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner_image;
      SimpleDraweeView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      // Requires the inflated root to be a BannerLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutBannerBinding((BannerLayout) rootView, ivBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
