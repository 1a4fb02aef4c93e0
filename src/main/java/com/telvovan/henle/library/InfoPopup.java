/*
 * Shows an InfoPopupLayout for one library work variant in a wrap-content, focusable PopupWindow
 * dropped below an anchor view. Before the window is built, the layout receives the variant, the
 * delete and add-to-playlist callback, and this popup. show toggles: calling it while the popup is
 * visible dismisses it instead.
 */
package com.telvovan.henle.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.library.ui.InfoPopupLayout;

public class InfoPopup {

    private final PopupWindow popupWindow;

    public InfoPopup(final Context context, InfoCallback infoCallback, LibraryWorkVariant workVariant) {
        final InfoPopupLayout infoPopupLayout = InfoPopupLayout.inflate(context);
        infoPopupLayout.update(workVariant, infoCallback, this);
        // The final true makes the window focusable, so it takes focus while shown.
        popupWindow = new PopupWindow(infoPopupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setElevation(context.getResources().getDimensionPixelOffset(R.dimen.elevation_card));
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_popup));
    }

    public InfoPopup show(View v){
        if(popupWindow.isShowing()){
            return dismiss();
        }

        // Moves the popup one keyLine left and one keyLine down from the anchor's bottom-left
        // corner. With a keyLine of 16px, for example, it shows at (-16, +16).
        int xoff = v.getResources().getDimensionPixelOffset(R.dimen.keyLine);
        int yoff = v.getResources().getDimensionPixelOffset(R.dimen.keyLine);
        popupWindow.showAsDropDown(v, -xoff, yoff);
        return this;
    }

    public boolean isShowing(){
        if(popupWindow == null){
            return false;
        }
        return popupWindow.isShowing();
    }

    public InfoPopup dismiss(){
        popupWindow.dismiss();
        return this;
    }

    public interface InfoCallback{
        void delete(LibraryWorkVariant workVariant);

        void addToPlaylist(LibraryWorkVariant workVariant);
    }
}
