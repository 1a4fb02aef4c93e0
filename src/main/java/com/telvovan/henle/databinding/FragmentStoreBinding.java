/*
 * Holds typed references to the store screen's views: three filter buttons and their container, a
 * banner pager with its tab indicator, a carousel container, a progress bar, a spacer view, a text
 * view, and the scrolling root. The inflate methods build the tree and hand it to bind. bind looks
 * each child up in declaration order and either returns a fully populated binding or throws with
 * the resource name of the first ID it could not find.
 */
package com.telvovan.henle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvovan.henle.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnComposer;

  @NonNull
  public final AppCompatButton btnInstrumentation;

  @NonNull
  public final AppCompatButton btnPeriod;

  @NonNull
  public final ConstraintLayout clButtons;

  /**
   * The same object as rootView. bind assigns it from the root itself, not from an ID search.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayoutCompat llCarouselContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View storeBuffer;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ViewPager2 vpBanners;

  @NonNull
  public final TabLayout vpCircle;

  private FragmentStoreBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnComposer, @NonNull AppCompatButton btnInstrumentation,
      @NonNull AppCompatButton btnPeriod, @NonNull ConstraintLayout clButtons,
      @NonNull NestedScrollView content, @NonNull LinearLayoutCompat llCarouselContent,
      @NonNull ProgressBar progressBar, @NonNull View storeBuffer,
      @NonNull AppCompatTextView textView, @NonNull ViewPager2 vpBanners,
      @NonNull TabLayout vpCircle) {
    this.rootView = rootView;
    this.btnComposer = btnComposer;
    this.btnInstrumentation = btnInstrumentation;
    this.btnPeriod = btnPeriod;
    this.clButtons = clButtons;
    this.content = content;
    this.llCarouselContent = llCarouselContent;
    this.progressBar = progressBar;
    this.storeBuffer = storeBuffer;
    this.textView = textView;
    this.vpBanners = vpBanners;
    this.vpCircle = vpCircle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the call returns the root NestedScrollView
    // and not the parent. The parent still shapes the layout parameters. Attaching is done by
    // addView below, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    // Before every lookup its ID is written to id, so a break leaves id at the first view that was
    // not found. With several views missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.btn_composer;
      AppCompatButton btnComposer = ViewBindings.findChildViewById(rootView, id);
      if (btnComposer == null) {
        break missingId;
      }

      id = R.id.btn_instrumentation;
      AppCompatButton btnInstrumentation = ViewBindings.findChildViewById(rootView, id);
      if (btnInstrumentation == null) {
        break missingId;
      }

      id = R.id.btn_period;
      AppCompatButton btnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnPeriod == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      // The root carries the content ID, so it is cast directly rather than searched for. id still
      // holds cl_buttons at this point, so a root of the wrong type throws ClassCastException
      // instead of the missing-view message.
      NestedScrollView content = (NestedScrollView) rootView;

      id = R.id.ll_carousel_content;
      LinearLayoutCompat llCarouselContent = ViewBindings.findChildViewById(rootView, id);
      if (llCarouselContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.store_buffer;
      View storeBuffer = ViewBindings.findChildViewById(rootView, id);
      if (storeBuffer == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vp_banners;
      ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      id = R.id.vp_circle;
      TabLayout vpCircle = ViewBindings.findChildViewById(rootView, id);
      if (vpCircle == null) {
        break missingId;
      }

      // The root is cast again for rootView, making it and content two references to one object.
      return new FragmentStoreBinding((NestedScrollView) rootView, btnComposer, btnInstrumentation,
          btnPeriod, clButtons, content, llCarouselContent, progressBar, storeBuffer, textView,
          vpBanners, vpCircle);
    }
    // Runs only after a break. It turns the failing ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
