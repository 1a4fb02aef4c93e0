/*
 * Binds one carousel row: a CarouselRowLayout root holding a RecyclerView for the row's items and
 * a title text view. inflate loads R.layout.layout_carousel_row, adds it to the parent only when
 * attachToParent is true, and hands the root to bind. bind finds rv_carousel and then tv_title by
 * ID, and throws a NullPointerException naming the first one that is missing. On success, both
 * fields are non-null.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvovan.henle.R;
import com.telvovan.henle.store.carousel.CarouselRowLayout;

public final class LayoutCarouselRowBinding implements ViewBinding {
  @NonNull
  private final CarouselRowLayout rootView;

  @NonNull
  public final RecyclerView rvCarousel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutCarouselRowBinding(@NonNull CarouselRowLayout rootView,
      @NonNull RecyclerView rvCarousel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvCarousel = rvCarousel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CarouselRowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView attaches afterwards so that bind
    // receives the row root, not the parent.
    View root = inflater.inflate(R.layout.layout_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_carousel is checked before tv_title, so if both are missing the message names
      // rv_carousel.
      id = R.id.rv_carousel;
      RecyclerView rvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvCarousel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CarouselRowLayout and throws ClassCastException
      // otherwise.
      return new LayoutCarouselRowBinding((CarouselRowLayout) rootView, rvCarousel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
