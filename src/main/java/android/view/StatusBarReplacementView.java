package android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telvovan.henle.common.ui.UIUtils;

/**
 * A view whose height is always the height of the status bar, so it can stand in for it.
 */
public class StatusBarReplacementView extends View {

    public StatusBarReplacementView(Context context) {
        super(context);
    }

    public StatusBarReplacementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarReplacementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The width is measured as usual. The height ignores heightMeasureSpec and always equals the
     * status bar height.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, UIUtils.statusBarHeight(getContext()));
    }
}
