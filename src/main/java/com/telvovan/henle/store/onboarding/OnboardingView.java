/*
 * Displays the onboarding description and a vertical list of sales units, and passes a tapped unit
 * to one optional listener. init inflates the layout into this FrameLayout, styles the description
 * and connects the RecyclerView to a SalesUnitAdapter that update refills. A touch listener on the
 * whole list finds taps instead of click handlers on each row, so the tapped position is mapped
 * back to its unit through the adapter.
 */
package com.telvovan.henle.store.onboarding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.onboarding_index.OnboardingSalesUnit;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.ui.RecyclerItemClickListener;
import com.telvovan.henle.databinding.ViewOnboardingBinding;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.List;

public class OnboardingView extends FrameLayout {

    private final SalesUnitAdapter adapter = new SalesUnitAdapter();
    /**
     * Empty until a listener is set, and while it is empty taps do nothing.
     */
    private Optional<OnItemClickListener> clickListener = Optional.empty();
    TextView desc;
    RecyclerView recyclerView;

    public OnboardingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OnboardingView(Context context) {
        // All three constructors end in the three-argument one, so init runs exactly once for
        // each.
        this(context, null);
    }

    public OnboardingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Inflating with attach set to true adds the layout as a child of this view.
        ViewOnboardingBinding binding = ViewOnboardingBinding.inflate(LayoutInflater.from(context), this, true);
        desc = binding.tvDescription;
        recyclerView = binding.rvSalesUnits;
        setDescText();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerDecoration.get(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), (v, position) -> {
            // The item is looked up at tap time, so it reflects the latest list passed to update.
            clickListener.ifPresent(listener -> listener.onItemClick(adapter.getItem(position)));
        }));
    }

    private void setDescText() {
        SpannableStringBuilder descText = new SpannableStringBuilder();
        descText.append(getContext().getString(R.string.free_sample_desc));
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.montserrat_bold);
        CalligraphyTypefaceSpan calTypeSpan = new CalligraphyTypefaceSpan(font);
        // Both spans cover the same range, read from integer resources, so those bounds must fall
        // inside the free_sample_desc text in every language; the colour span is inclusive at its
        // end, the typeface span is not.
        descText.setSpan(new ForegroundColorSpan(Color.rgb(235, 111, 99)), getResources().getInteger(R.integer.onboarding_color_start), getResources().getInteger(R.integer.onboarding_color_end), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        descText.setSpan(calTypeSpan, getResources().getInteger(R.integer.onboarding_color_start), getResources().getInteger(R.integer.onboarding_color_end), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        desc.setText(descText, TextView.BufferType.SPANNABLE);
    }

    public void update(List<OnboardingSalesUnit> list) {
        adapter.setItems(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Passing null clears the listener, which onDialogDismissed does.
        clickListener = Optional.ofNullable(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(OnboardingSalesUnit unit);
    }
}
