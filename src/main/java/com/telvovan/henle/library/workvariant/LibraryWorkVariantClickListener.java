/*
 * Declares the callbacks a library row raises beyond plain click and long click: update, download,
 * info and remove, with download and info also receiving the tapped view.
 */
package com.telvovan.henle.library.workvariant;

import android.view.View;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.colletions.RecyclerItem;

public interface LibraryWorkVariantClickListener<T extends LibraryWorkVariant> extends RecyclerItem.ClickListener<T> {

    void onUpdateClick(T item);

    void onDownloadClick(View view, T item);

    void onInfoClick(View view, T item);

    void onRemoveClick(T item);

}
