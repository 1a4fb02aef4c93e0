/*
 * Binds an author carousel item laid out in a LinearLayoutCompat, with a SimpleDraweeView for the
 * author image and a subtitle text view. inflate creates the item unattached and adds it to parent
 * only on request. bind requires both children and then casts the root.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;

public final class RecyclerItemAuthorCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A Fresco SimpleDraweeView rather than a plain image view, so callers load the image through
   * Fresco's drawee API.
   */
  @NonNull
  public final SimpleDraweeView ivAuthorImage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private RecyclerItemAuthorCarouselBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SimpleDraweeView ivAuthorImage, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivAuthorImage = ivAuthorImage;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAuthorCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAuthorCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params here; a true attachToParent adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_author_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAuthorCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is looked up first, so if both views are missing the message names
      // iv_author_image.
      id = R.id.iv_author_image;
      SimpleDraweeView ivAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Both children were found; the root is cast only now, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException.
      return new RecyclerItemAuthorCarouselBinding((LinearLayoutCompat) rootView, ivAuthorImage,
          tvSubTitle);
    }
    // id still holds the lookup that returned null, and getResourceName expands it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
