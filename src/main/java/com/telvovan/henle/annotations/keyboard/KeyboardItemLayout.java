/*
 * Draws one annotation symbol as a centred glyph from a bundled symbol font, as a checkable cell
 * in a list. update binds the symbol and its click callback and requests a redraw. onDraw sizes
 * the glyph from a density-adjusted base size times the symbol's picker scale. Checking switches
 * the paint colour between white and grey, so the paint created in onFinishInflate must exist
 * before setChecked or onDraw runs.
 */
package com.telvovan.henle.annotations.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.score.AnnotationSymbol;
import com.telvovan.henle.common.colletions.CheckableRecyclerItem;
import com.telvovan.henle.common.colletions.RecyclerItem;

import io.github.inflationx.calligraphy3.TypefaceUtils;

public class KeyboardItemLayout extends View implements CheckableRecyclerItem<AnnotationSymbol> {

    private static final int BASE_KEY_COLOR = 0xFFFFFFFF; //white
    private static final int SELECTED_KEY_COLOR = 0xFF888888; //grey

    private boolean isChecked;
    private Paint paint;
    private AnnotationSymbol item;
    private float baseSize;

    public KeyboardItemLayout(Context context) {
        super(context);
        init();
    }

    public KeyboardItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts the key dimension back to density-independent units, e.g. 96 px at density 2
        // gives a base size of 48.
        float baseSizeInPx = getResources().getDimensionPixelSize(R.dimen.keyboard_key);
        float density = getContext().getResources().getDisplayMetrics().density;
        // A density of 1 is treated as 2
        if (density == 1.0f) {
            density = density + 1;
        }
        baseSize = baseSizeInPx / density;
    }

    /**
     * Creates the view from its XML layout without attaching it, leaving the parent to add it.
     */
    public static KeyboardItemLayout inflate(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return (KeyboardItemLayout) inflater.inflate(
                R.layout.layout_keyboard_item,
                viewGroup,
                false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        isChecked = false;
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(BASE_KEY_COLOR);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(TypefaceUtils.load(
                getContext().getAssets(),
                "symbols/AnnotationSymbols.otf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until update has bound a symbol.
        if (item == null) {
            return;
        }

        // Glyph size is the base size times the symbol's picker scale, truncated to whole pixels:
        // 48 × 1.5 gives 72.
        paint.setTextSize((int) (baseSize * item.getScaleInPicker()));
        int x = canvas.getWidth() / 2;
        // Center Y text
        int y = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)) ;

        canvas.drawText(item.getFontCharacter(), x, y, paint);
    }

    public void update(AnnotationSymbol item) {
        this.update(item, null);
    }

    public void update(AnnotationSymbol item, final RecyclerItem.ClickListener<AnnotationSymbol> clickListener) {
        // The lambda captures this call's item, and a null listener makes clicks do nothing.
        setOnClickListener(v -> {
            if (clickListener == null) {
                return;
            }

            clickListener.onClick(item);
        });

        this.item = item;
        invalidate();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;

        if (isChecked) {
            paint.setColor(SELECTED_KEY_COLOR);
            invalidate();
        } else {
            paint.setColor(BASE_KEY_COLOR);
            invalidate();
        }
    }

    public void toggle() {
        // Flips the flag, then setChecked applies the matching colour and redraws.
        isChecked = !isChecked;
        setChecked(isChecked);
    }
}
