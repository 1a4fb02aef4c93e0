/*
 * Shows the displayable annotation symbols as a horizontally scrolling grid of one or two rows,
 * with at most one selected symbol reported to an optional listener. onMeasure picks the row count
 * from the available height and sets the view height to that many key heights. onSizeChanged then
 * applies the count and refreshes the adapter, and the span lookup makes each item span both grid
 * rows when only one row is in use. Tapping an unselected symbol selects and reports it, and
 * tapping the selected one clears it and reports null.
 */
package com.telvovan.henle.annotations.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.score.AnnotationSymbol;
import com.telvovan.henle.common.cache.AnnotationSymbolCache;
import com.telvovan.henle.common.colletions.CheckableReflectionBaseAdapter;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.dagger.ComponentsManager;

import javax.inject.Inject;

public class KeyboardRecyclerView extends RecyclerView {

    @Inject AnnotationSymbolCache annotationSymbolCache;

    private CheckableReflectionBaseAdapter<KeyboardItemLayout, AnnotationSymbol> adapter;

    private int keyboardKeyHeight;
    private int heightLimitForSmallScreen;

    /**
     * Row count chosen by the last measure, copied to rowNumber only when the size changes.
     */
    private int newRowNumber;
    private int rowNumber = 2;

    private Optional<SymbolSelectedListener> onSymbolSelectedListener = Optional.empty();

    public KeyboardRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public KeyboardRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The symbol cache must be injected here, before onFinishInflate reads it.
        ComponentsManager.get().getAppComponent().inject(this);

        keyboardKeyHeight = getResources().getDimensionPixelSize(R.dimen.keyboard_key);
        heightLimitForSmallScreen = getResources().getDimensionPixelSize(R.dimen.keyboard_height_limit_form_small_screen);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In a horizontal grid the span count is the number of rows. It is fixed at 2 here, and
        // single-row mode comes from span sizes instead.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), rowNumber, LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (rowNumber == 1) {
                    return 2;
                }
                return 1;
            }
        });

        setLayoutManager(gridLayoutManager);

        adapter = new CheckableReflectionBaseAdapter<>(
                0,
                KeyboardItemLayout.class);

        adapter.setClickListener(new RecyclerItem.ClickListener<AnnotationSymbol>() {
            @Override
            public void onClick(AnnotationSymbol item) {
                // Tapping the symbol that is already selected deselects it.
                if (adapter.isSelected(adapter.getItemPosition(item))) {
                    clearSelection();
                } else {
                    adapter.toggleSelection(item);
                    onSymbolSelectedListener.ifPresent(it -> it.symbolSelected(item));
                }
            }

            @Override
            public void onLongClick(AnnotationSymbol item) {
                // We do not support a long click for single symbol
            }
        });

        // Only symbols flagged for display in the app become keys.
        adapter.setItems(Stream.of(annotationSymbolCache.getSymbols())
            .filter(AnnotationSymbol::isDisplayInApp)
            .collect(Collectors.toList()));

        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        final int heightSize = MeasureSpec.getSize(heightSpec);
        final int widthSize = MeasureSpec.getSize(widthSpec);

        // For example, with a 96 px key and a height below the limit, one row is used and the
        // measured height is 96; otherwise it is 192.
        if (heightSize < heightLimitForSmallScreen) {
            newRowNumber = 1;
        } else {
            newRowNumber = 2;
        }

        this.setMeasuredDimension(widthSize, keyboardKeyHeight * newRowNumber);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped when the row count is unchanged or the adapter does not exist yet.
        if (newRowNumber != rowNumber && adapter != null) {
            rowNumber = newRowNumber;
            adapter.notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        adapter.clearSelection();
        // Listeners receive null to mean no symbol is selected.
        onSymbolSelectedListener.ifPresent(it -> it.symbolSelected(null));
    }

    public void setOnSymbolSelectedListener(SymbolSelectedListener listener) {
        onSymbolSelectedListener = Optional.ofNullable(listener);
    }

    public interface SymbolSelectedListener {
        void symbolSelected(AnnotationSymbol item);
    }
}
