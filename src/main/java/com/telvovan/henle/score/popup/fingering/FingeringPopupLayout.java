/*
 * Content of the fingering popup: it binds the fingering list once after inflation and, on each
 * attach, marks which entry matches the settings' selected fingering and hands the list to the
 * adapter. Tapping a row makes it the only selected item, redraws the list and reports the chosen
 * fingering to the presenter.
 */
package com.telvovan.henle.score.popup.fingering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.s3.Fingering;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.colletions.ReflectionBaseAdapter;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.LayoutPopupScoreFingeringBinding;
import com.telvovan.henle.score.popup.PopupLinearLayout;

public class FingeringPopupLayout extends PopupLinearLayout implements VerticalRecyclerView.OnItemClickListener {
    VerticalRecyclerView recyclerView;
    private ReflectionBaseAdapter<FingeringItemLayout, Fingering> fingeringAdapter;
    LinearLayoutCompat rootView;

    public FingeringPopupLayout(Context context) {
        super(context);
    }

    public FingeringPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FingeringPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutPopupScoreFingeringBinding binding = LayoutPopupScoreFingeringBinding.bind(this);
        rootView = binding.llFingering;
        recyclerView = binding.vrvFingering;
        recyclerView.setOnItemClickListener(this);
        fingeringAdapter = new ReflectionBaseAdapter<>(FingeringItemLayout.class);
        recyclerView.setAdapter(fingeringAdapter);
        recyclerView.addItemDecoration(DividerDecoration.get(getContext()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no settings present the list keeps what it had.
        getScoreSettings().ifPresent(settings -> {
            // Selection compares by reference, so only the exact object returned by
            // getSelectedFingering is marked; an equal copy would stay unselected.
            Stream.of(settings.getFingerings()).forEach(fingering ->
                fingering.setSelected(fingering == settings.getSelectedFingering()));
            fingeringAdapter.setItems(settings.getFingerings());
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        selectFingering(position);
    }

    private void selectFingering(int position) {
        Fingering fingering = fingeringAdapter.getItem(position);
        // Clears every flag first so exactly one row stays selected, e.g. tapping row 2 after row
        // 0 unselects row 0 before row 2 is set.
        for (int i = 0; i < fingeringAdapter.getItemCount(); i++) {
            fingeringAdapter.getItem(i).setSelected(false);
        }
        fingering.setSelected(true);
        // Full refresh because two rows can change: the old selection and the new one.
        fingeringAdapter.notifyDataSetChanged();
        // The presenter receives the Fingering object itself, not the position.
        doOnPresenter(presenter -> presenter.onFingeringLayerSelected(fingering));
    }
}
