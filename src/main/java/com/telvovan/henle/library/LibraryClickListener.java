/*
 * Adds per-row remove, info, update and download callbacks to the generic click listener. Info and
 * download also receive the tapped view.
 */
package com.telvovan.henle.library;

import android.view.View;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.colletions.RecyclerItem;

public interface LibraryClickListener extends RecyclerItem.ClickListener<LibraryWorkVariant> {
    void onRemoveClick(LibraryWorkVariant item);

    void onInfoClick(View v , LibraryWorkVariant item);

    void onUpdateClick(LibraryWorkVariant item);

    void onDownloadClick(View v, LibraryWorkVariant item);
}
