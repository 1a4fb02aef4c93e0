/*
 * A RelativeLayout that serves as one onboarding page. It is inflated from the onboarding page
 * layout, whose root is this class, and once inflation finishes it binds its title, subtitle and
 * background views. update then fills those views from resource ids, loading the background image
 * through a res-scheme URI.
 */
package com.telvovan.henle.nav.intro;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.databinding.LayoutOnboardingBinding;

public class IntroLayout extends RelativeLayout {

    TextView title;
    TextView subtitle;
    SimpleDraweeView background;

    public IntroLayout(Context context) {
        this(context, null);
    }

    public IntroLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntroLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public IntroLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the binding root directly, so the layout's root element must be an IntroLayout;
     * attachToParent is false because the RecyclerView adds the view itself.
     */
    public static IntroLayout inflate(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return LayoutOnboardingBinding.inflate(inflater, parent, false).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation has finished, so the fields stay null until here
        // and update must not be called earlier.
        final LayoutOnboardingBinding binding = LayoutOnboardingBinding.bind(this);
        title = binding.tvTitle;
        subtitle = binding.tvSubTitle;
        background = binding.ivBackground;
    }

    public void update(@StringRes int title, @StringRes int subtitle, @DrawableRes int background) {
        this.title.setText(title);
        this.subtitle.setText(subtitle);
        // SimpleDraweeView loads images by URI, so the drawable id is written as decimal text into
        // the path of a res-scheme URI instead of being set as a drawable.
        this.background.setImageURI(new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(background))
                .build());
    }
}
