/*
 * Selection-free counterpart of CheckableReflectionBaseAdapter: each row view comes from the
 * layout class L's public static inflate(ViewGroup), is wrapped in a ConcreteViewHolder and is
 * bound with its item and the current click listener.
 */
package com.telvovan.henle.common.colletions;

import android.view.View;
import android.view.ViewGroup;

import com.telvovan.henle.common.ui.BaseAdapter;

import java.lang.reflect.Method;

public class ReflectionBaseAdapter<L, T> extends BaseAdapter<ConcreteViewHolder<T>, T> {

  private RecyclerItem.ClickListener<T> listener;
  private final Method inflaterMethod;

  public ReflectionBaseAdapter(Class<L> clazz) {
    try {
      // A missing public inflate(ViewGroup) makes getMethod throw, and that is rethrown as a
      // RuntimeException, so construction fails.
      inflaterMethod = clazz.getMethod("inflate", ViewGroup.class);
      if (inflaterMethod == null) {
        throw new RuntimeException("Your layout " + clazz.getSimpleName() + " should have a inflate method");
      }
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  @Override
  public ConcreteViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    try {
      return new ConcreteViewHolder<>((View) inflaterMethod.invoke(null, parent));
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  @Override
  public void onBindViewHolder(ConcreteViewHolder<T> holder, int position) {
    holder.update(getItem(position), listener);
  }

  public void setClickListener(RecyclerItem.ClickListener<T> listener) {
    this.listener = listener;
  }
}
