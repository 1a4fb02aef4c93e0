package com.telvovan.henle.score.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvovan.henle.common.utils.RomanUtils;
import com.telvovan.henle.score.StaveVO;

/**
 * Bottom bar text with the bars shown on the page: the movement in Roman numerals and the bar
 * range, e.g. "I 1–12", or "I 30 – II 12" when the page spans two movements. Tapping it opens the
 * navigate popup.
 */
public class PagingTextView extends AppCompatTextView {

    public PagingTextView(Context context) {
        super(context);
    }

    public PagingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPaging(StaveVO first, StaveVO last) {
        String start = RomanUtils.toRoman(first.getMovementNumber()) + " " + first.getStartBarNumber();
        if (first.getMovementNumber() == last.getMovementNumber()) {
            setText(start + "–" + last.getEndBarNumber());
        } else {
            setText(start + " – " + RomanUtils.toRoman(last.getMovementNumber()) + " " + last.getEndBarNumber());
        }
    }
}
