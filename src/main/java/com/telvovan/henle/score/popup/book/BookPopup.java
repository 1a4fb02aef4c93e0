/*
 * Book-contents popup using its layout at the shared score popup size; get returns a new instance
 * on every call.
 */
package com.telvovan.henle.score.popup.book;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.BasePopup;

public final class BookPopup extends BasePopup{

    private BookPopup(Context context) {
        super(context, R.layout.layout_popup_score_book, R.dimen.score_popup_size);
    }

    public static BookPopup get(Context context) {
        return new BookPopup(context);
    }

}
