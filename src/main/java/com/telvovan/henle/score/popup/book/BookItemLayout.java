/*
 * Row view showing one ContentBlock's metadata title in a list; the static inflate builds it from
 * its binding and sets itemName, so rows must be created through inflate for update to work.
 */
package com.telvovan.henle.score.popup.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.databinding.LayoutBookItemBinding;

public class BookItemLayout extends FrameLayout implements RecyclerItem<ContentBlock> {
    TextView itemName;

    public BookItemLayout(Context context) {
        super(context);
    }
    public BookItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BookItemLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public static BookItemLayout inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent here; the recycler adds the row itself.
        LayoutBookItemBinding binding = LayoutBookItemBinding.inflate(inflater, parent, false);
        BookItemLayout view = binding.getRoot();
        view.itemName = binding.tvNameItem;
        return view;
    }

    @Override
    public void update(ContentBlock item) {
        updateLayout(item);
    }

    @Override
    public void update(ContentBlock item, ClickListener<ContentBlock> longClickListener) {
        updateLayout(item);
    }

    private void updateLayout(ContentBlock item) {
        // Needs non-null metadata; BookPopupLayout filters out blocks without it before they reach
        // the adapter.
        itemName.setText(item.getMetadata().getTitle());
    }
}
