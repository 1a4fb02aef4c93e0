/*
 * Content of the book popup: onFinishInflate binds the chapter list and the hit-areas switch and
 * sets up the adapter and listeners once, and each attach to a window reloads the list and the
 * switch from the current score settings. Row taps and switch changes go to the presenter through
 * doOnPresenter, carrying the row position or the new switch state.
 */
package com.telvovan.henle.score.popup.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.common.DividerDecoration;
import com.telvovan.henle.common.colletions.ReflectionBaseAdapter;
import com.telvovan.henle.common.ui.VerticalRecyclerView;
import com.telvovan.henle.databinding.LayoutPopupScoreBookBinding;
import com.telvovan.henle.score.popup.PopupLinearLayout;

public class BookPopupLayout extends PopupLinearLayout implements VerticalRecyclerView.OnItemClickListener {
    VerticalRecyclerView recyclerView;
    private ReflectionBaseAdapter<BookItemLayout, ContentBlock> adapter;
    View hitAreasItem;
    SwitchMaterial hitAreasSwitch;

    public BookPopupLayout(Context context) {
        super(context);
    }

    public BookPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutPopupScoreBookBinding binding = LayoutPopupScoreBookBinding.bind(this);
        recyclerView = binding.vrvBook;
        hitAreasItem = binding.rlHitAreasItem;
        hitAreasSwitch = binding.swHitAreasSwitch;
        // setChecked calls this listener whenever it changes the state, so the sync in
        // onAttachedToWindow can also reach the presenter.
        hitAreasSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onChecked(isChecked));
        adapter = new ReflectionBaseAdapter<>(BookItemLayout.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(DividerDecoration.get(getContext()));
        recyclerView.setOnItemClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no settings present nothing is reloaded and the views keep their previous state.
        getScoreSettings().ifPresent(settings -> {
            Book book = settings.getBook();
            // Blocks with null metadata are dropped, since BookItemLayout reads the title from
            // metadata.
            adapter.setItems(Stream.of(book.getContentBlocks())
                    .filter(item -> item.getMetadata() != null)
                    .collect(Collectors.toList()));
            // Without hit areas the row keeps the visibility given by the layout; it is not hidden
            // here.
            if (settings.hasHitAreas()) {
                hitAreasItem.setVisibility(VISIBLE);
                if (settings.isScoreHitAreasOn()) {
                    hitAreasSwitch.setChecked(true);
                } else {
                    hitAreasSwitch.setChecked(false);
                }
            }
        });
    }

    void onChecked(boolean isChecked) {
        doOnPresenter(presenter -> presenter.onHitAreaSwitch(isChecked));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the filtered list: with blocks A, B without metadata, and C, tapping C
        // passes 1 though C is index 2 in getContentBlocks.
        doOnPresenter(presenter -> presenter.onBookChapterOpening(position));
    }
}
