/*
 * Wraps a PopupWindow around an InfoPopupLayout built for one work variant. It passes itself to
 * the layout so the layout's buttons can dismiss it. show() toggles, so calling it while the popup
 * is visible dismisses it instead. InfoCallback carries the delete and add-to-playlist actions
 * back to the caller.
 */
package com.telvovan.henle.library.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;

public class InfoPopup {
  private final PopupWindow popupWindow;

  public InfoPopup(Context context, InfoCallback clickListener, LibraryWorkVariant clickedItem) {
    InfoPopupLayout popupView = InfoPopupLayout.inflate(context);
    popupView.update(clickedItem, clickListener, this);
    // The last argument makes the window focusable, and the window is sized to wrap its content.
    popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setElevation(context.getResources().getDimensionPixelOffset(R.dimen.elevation_card));
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup));
  }

  public InfoPopup show(View view) {
    if (popupWindow.isShowing()) return dismiss();
    int offsetX = view.getResources().getDimensionPixelOffset(R.dimen.keyLine);
    int offsetY = view.getResources().getDimensionPixelOffset(R.dimen.keyLine);
    // Drops below the anchor, shifted left by one keyLine and down by one keyLine.
    popupWindow.showAsDropDown(view, -offsetX, offsetY);

    return this;
  }

  public boolean isShowing() {
    return popupWindow == null ? false : popupWindow.isShowing();
  }

  public InfoPopup dismiss() {
    this.popupWindow.dismiss();
    return this;
  }

  public interface InfoCallback {
    void delete(LibraryWorkVariant workVariant);

    void addToPlaylist(LibraryWorkVariant workVariant);
  }
}
