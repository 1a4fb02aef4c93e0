/*
 * Shows one banner as a clickable image. inflate builds the view from LayoutBannerBinding and
 * keeps a reference to its image view. update then loads the banner's image through Fresco and
 * sets the click action. Views made through the plain constructors have no bannerView set, so
 * update relies on the view having come from inflate. ImageLoadedListener is a ControllerListener
 * whose callbacks all do nothing, so subclasses override only the ones they need.
 */
package com.telvovan.henle.store.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.telvovan.henle.api.model.banners.Banner;
import com.telvovan.henle.common.ExternalIntentBuilder;
import com.telvovan.henle.common.search.SearchActivity;
import com.telvovan.henle.databinding.LayoutBannerBinding;

public class BannerLayout extends FrameLayout {
    /**
     * Set only in inflate; update reads it.
     */
    SimpleDraweeView bannerView;

    public BannerLayout(@NonNull Context context) {
        this(context, null);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains to this one with null attributes and zero style values.
     */
    public BannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static BannerLayout inflate(ViewGroup parent) {
        LayoutBannerBinding binding = LayoutBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The binding's root is itself a BannerLayout, so the view can be returned without
        // casting.
        BannerLayout bannerLayout = binding.getRoot();
        bannerLayout.bannerView = binding.ivBannerImage;
        return bannerLayout;
    }

    /**
     * Each call builds a new controller, so rebinding a recycled view replaces both the image
     * request and the click action.
     */
    public void update(Banner banner, ImageLoadedListener listener) {
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(Uri.parse(banner.getImageURI())))
                .setControllerListener(listener)
                .build();

        bannerView.setController(controller);
        setOnClickListener(v -> {
            // Casts the view's context to Activity, so the view must have been inflated with an
            // Activity context.
            Activity activity = ((Activity) getContext());
            // A URL takes precedence over filters: filters open a store search only when the URL
            // is empty. When both are empty, the click does nothing.
            if(TextUtils.isEmpty(banner.getUrl()) && banner.getFilters().size() > 0) {
                SearchActivity.storeSearch(banner.getFilters(), activity);
            } else if(!TextUtils.isEmpty(banner.getUrl())) {
                ExternalIntentBuilder.openBrowser(activity, banner.getUrl());
            }
        });
    }

    /**
     * Passed to every controller built in update as its image-loading callbacks.
     */
    public static class ImageLoadedListener implements ControllerListener<ImageInfo> {

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }
    }
}
