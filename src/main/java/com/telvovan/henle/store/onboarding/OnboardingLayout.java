/*
 * Renders the onboarding content: a description with a highlighted range, and a list of
 * free-sample sales units. A tap on a row is reported to an optional listener as the matching
 * OnboardingSalesUnit. Child views are bound, the list configured and the description built in
 * onFinishInflate, so the layout works only once inflation has finished. After that, update and
 * setOnItemClickListener may be called in any order.
 */
package com.telvovan.henle.store.onboarding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.ui.RecyclerItemClickListener;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.List;

public class OnboardingLayout extends LinearLayout {
    @BindView(R.id.tv_description) TextView desc;
    @BindView(R.id.rv_sales_units) RecyclerView recyclerView;

    private SalesUnitAdapter adapter;
    /**
     * This stays empty until a listener is set, and taps before then are dropped. Passing null to
     * setOnItemClickListener empties it again.
     */
    private Optional<OnItemClickListener> clickListener = Optional.empty();

    public interface OnItemClickListener {
        void onItemClick(OnboardingSalesUnit salesUnit);
    }

    public static OnboardingLayout inflate(Activity activity) {
        // Inflating with no parent means the root element's layout params are not applied. The
        // cast throws ClassCastException if the root of dialog_onboarding is not an
        // OnboardingLayout.
        return (OnboardingLayout) activity.getLayoutInflater().inflate(R.layout.dialog_onboarding, null);
    }

    public OnboardingLayout(Context context) {
        this(context, null);
    }

    public OnboardingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnboardingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OnboardingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerDecoration.get(getContext()));

        setDescText();

        adapter = new SalesUnitAdapter();
        recyclerView.setAdapter(adapter);

        // The adapter is read inside the lambda at tap time, so position indexes whatever items
        // the latest update supplied.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (view, position) ->
                clickListener.ifPresent(l -> l.onItemClick(adapter.getItem(position)))
        ));
    }

    private void setDescText() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getContext().getString(R.string.free_sample_desc));
        CalligraphyTypefaceSpan bold = new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(), "fonts/Montserrat-Bold.ttf"));
        // Both spans cover the same range, taken from integer resources, and that range must lie
        // within the length of free_sample_desc or setSpan throws. The colour span is inclusive at
        // both ends and the bold span exclusive at both ends, so text inserted at either edge
        // would take the colour but not the bold.
        spannable.setSpan(
                new ForegroundColorSpan(Color.rgb(235, 111, 99)),
                getResources().getInteger(R.integer.onboarding_color_start),
                getResources().getInteger(R.integer.onboarding_color_end),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        spannable.setSpan(
                bold,
                getResources().getInteger(R.integer.onboarding_color_start),
                getResources().getInteger(R.integer.onboarding_color_end),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        desc.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public void update(List<OnboardingSalesUnit> freeSamples) {
        // The adapter only exists after onFinishInflate, so calling this earlier fails.
        adapter.setItems(freeSamples);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = Optional.ofNullable(clickListener);
    }
}
