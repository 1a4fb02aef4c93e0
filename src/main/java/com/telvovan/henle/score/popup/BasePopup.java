/*
 * Wraps a PopupWindow around an inflated layout; subclasses choose the layout and may give a width
 * dimension, a gravity and drop-down offsets. The window is built in the constructor as focusable,
 * elevated and white. Settings and recording layouts receive a callback that dismisses it.
 * showOrDismiss toggles the popup: a showing popup closes, and otherwise it opens either at a
 * fixed window location for the bottom gravities or as a drop-down from the anchor.
 */
package com.telvovan.henle.score.popup;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.score.popup.recording.RecordingPopupLayout;
import com.telvovan.henle.score.popup.settings.SettingsPopupLayout;

public abstract class BasePopup {

  protected static final int DEFAULT_ANCHORED_GRAVITY_TOP = Gravity.TOP | Gravity.START;
  protected static final int DEFAULT_ANCHORED_GRAVITY_BOTTOM_START = Gravity.BOTTOM | Gravity.START;
  protected static final int DEFAULT_ANCHORED_GRAVITY_BOTTOM_END = Gravity.BOTTOM | Gravity.END;

  /**
   * Set in prepare during construction, so it is non-null from then on and dismiss needs no null
   * check.
   */
  private PopupWindow popupWindow;

  public BasePopup(Context context, @LayoutRes int contentLayout) {
    prepare(context, contentLayout, WRAP_CONTENT);
  }

  public BasePopup(Context context, @LayoutRes int contentLayout, @DimenRes int widthDimen) {
    prepare(context, contentLayout, context.getResources().getDimensionPixelSize(widthDimen));
  }

  private void prepare(Context context, @LayoutRes int contentLayout, int width) {
    // Inflated with a null parent, so the window's width and height, not the layout root's params,
    // decide the size.
    View contentView = LayoutInflater.from(context).inflate(contentLayout, null);

    popupWindow = new PopupWindow(contentView, width, WRAP_CONTENT);

    // A focusable window takes input focus, so key presses such as back go to the popup while it
    // is open.
    popupWindow.setFocusable(true);

    popupWindow.setElevation(context.getResources().getDimensionPixelOffset(R.dimen.elevation_card));

    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

    // Only these two layout types get the dismiss hook; any other content must be closed through
    // showOrDismiss or dismiss.
    if (contentView instanceof SettingsPopupLayout) {
      ((SettingsPopupLayout) contentView).dismissListener(this::dismiss);
    } else if (contentView instanceof RecordingPopupLayout) {
      ((RecordingPopupLayout) contentView).dismissListener(this::dismiss);
    }
  }

  public void showOrDismiss(View anchor) {
    showOrDismiss(anchor, Optional.empty());
  }

  public void showOrDismiss(View anchor, Optional<PopupWindowOpeningListener> showListener) {
    if (isShowing()) {
      dismiss();
    } else if (anchor != null) {
      // The listener runs before the window appears.
      showListener.ifPresent(PopupWindowOpeningListener::onPopupWindowShow);

      // Bottom gravities position the popup relative to the window. x is the anchor's x in its
      // parent, and y is the anchor height measured from the bottom edge. For example, an anchor
      // at x 40 with height 56 under BOTTOM|START puts the popup 40 px from the left and 56 px
      // above the bottom.
      if (getGravity() == DEFAULT_ANCHORED_GRAVITY_BOTTOM_START
          || getGravity() == DEFAULT_ANCHORED_GRAVITY_BOTTOM_END) {
        popupWindow.showAtLocation(anchor, getGravity(), (int) anchor.getX(), anchor.getHeight());
      } else {
        // Any other gravity shows the popup as a drop-down from the anchor, shifted by the
        // subclass offsets, which are zero by default.
        popupWindow.showAsDropDown(anchor, getWidthAnchor(anchor, popupWindow), getHeightAnchor(
            anchor,
            popupWindow
        ), getGravity());
      }

    }
  }

  public boolean isShowing() {
    return popupWindow != null && popupWindow.isShowing();
  }

  public void dismiss() {
    popupWindow.dismiss();
  }

  /**
   * Override point. Only the two bottom values switch to showAtLocation; any other value goes to
   * showAsDropDown as its gravity.
   */
  protected int getGravity() {
    return DEFAULT_ANCHORED_GRAVITY_TOP;
  }

  protected int getWidthAnchor(View anchor, PopupWindow popupWindow) {
    return 0;
  }

  protected int getHeightAnchor(View anchor, PopupWindow popupWindow) {
    return 0;
  }

  public interface DismissListener {
    void dismiss();
  }

  public interface PopupWindowOpeningListener {
    void onPopupWindowShow();
  }
}
