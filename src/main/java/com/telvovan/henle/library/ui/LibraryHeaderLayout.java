/*
 * Recycler header row that shows one String as its title. inflate() builds the row from its
 * binding without attaching it to the parent and stores the title view. The plain constructors
 * leave that reference null, so update() works only on rows made by inflate().
 */
package com.telvovan.henle.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.databinding.RecyclerHeaderLibraryBinding;

public class LibraryHeaderLayout extends FrameLayout implements RecyclerItem<String> {

  private TextView title;

  public LibraryHeaderLayout(Context context) {
    super(context);
  }

  public LibraryHeaderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LibraryHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public LibraryHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static LibraryHeaderLayout inflate(ViewGroup parent) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RecyclerHeaderLibraryBinding binding =
        RecyclerHeaderLibraryBinding.inflate(inflater, parent, false);
    final LibraryHeaderLayout view = binding.getRoot();
    view.title = binding.tvTitle;

    return view;
  }

  @Override public void update(String item) {
    title.setText(item);
  }

  /**
   * Headers ignore the click listener and only set their text.
   */
  @Override public void update(String item, ClickListener<String> clickListener) {
    this.update(item);
  }
}
