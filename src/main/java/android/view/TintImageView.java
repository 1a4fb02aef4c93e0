/*
 * Image view that can take a tint colour from its XML attributes and apply it as a colour filter,
 * and that can also load a drawable by resource id with the current theme.
 */
package android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvovan.henle.R;

public class TintImageView extends AppCompatImageView {

    public TintImageView(Context context) {
        super(context);
        init(context, null);
    }

    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads the first attribute of the TintImageView styleable. The value 0 doubles as "not
        // set", so then no filter is applied, as is also the case when the view is built in code
        // with no attributes.
        int color = 0;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintImageView);
            color = typedArray.getColor(0, color);
            typedArray.recycle();
        }
        if (color != 0) {
            this.setColorFilter(color);
        }
    }

    public void setImageDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId, getContext().getTheme());
        setImageDrawable(drawable);
    }
}
