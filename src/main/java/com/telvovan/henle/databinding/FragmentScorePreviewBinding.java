/*
 * Holds a typed reference to the zoomable preview image inside the score preview layout, whose
 * root is a FrameLayout. An instance is built by inflating the layout and binding it, or by
 * binding an existing tree. The single child lookup throws if that image view is absent.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public final class FragmentScorePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPreviewZoom;

  private FragmentScorePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivPreviewZoom) {
    this.rootView = rootView;
    this.ivPreviewZoom = ivPreviewZoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScorePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScorePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root. The parent
    // is used only for layout parameters until the addView call below, which throws
    // NullPointerException if it is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_score_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScorePreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so if the preview image is missing, the exception below names
    // its resource.
    missingId: {
      id = R.id.iv_preview_zoom;
      SimpleDraweeView ivPreviewZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewZoom == null) {
        break missingId;
      }

      return new FragmentScorePreviewBinding((FrameLayout) rootView, ivPreviewZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
