/*
 * Binds one annotation-layer row by storing its text, marker and button views on the layout and
 * wiring five click targets to methods on it. The view behind each listener is also kept in a
 * field of its own, so that unbind can detach exactly those listeners. Unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.telvovan.henle.score.popup.annotation_layers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovan.henle.R;

public class AnnotationLayersItemLayout_ViewBinding implements Unbinder {
  private AnnotationLayersItemLayout target;

  /**
   * Held only so that unbind can remove the add button's listener; the four click-view fields
   * below serve the same purpose for their views.
   */
  private View addNewLayerClickView;

  private View shareClickView;

  private View editClickView;

  private View deleteClickView;

  private View itemRootClickView;

  public AnnotationLayersItemLayout_ViewBinding(AnnotationLayersItemLayout target) {
    this(target, target);
  }

  public AnnotationLayersItemLayout_ViewBinding(final AnnotationLayersItemLayout target, View source) {
    this.target = target;

    View view;
    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'itemName'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.tv_date_item, "field 'itemDate'", TextView.class);
    // checkedImage, actionButtons and actionText are fetched as plain views with no type check.
    target.checkedImage = Utils.findRequiredView(source, R.id.tiv_item, "field 'checkedImage'");
    target.actionButtons = Utils.findRequiredView(source, R.id.ll_annotation_action_buttons, "field 'actionButtons'");
    target.actionText = Utils.findRequiredView(source, R.id.ll_annotation_action_text, "field 'actionText'");
    // The add-new-layer button is both a field and a click target, so it is found once and then
    // cast to AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_add_new_layer, "field 'button' and method 'addNewLayer'");
    target.button = Utils.castView(view, R.id.btn_add_new_layer, "field 'button'", AppCompatButton.class);
    addNewLayerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewLayer();
      }
    });
    // The share, edit and delete icons get click handlers only; the layout keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tiv_share_annotation, "method 'shareAnnotation'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAnnotation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_edit_annotation, "method 'editAnnotation'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAnnotation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiv_delete_annotation, "method 'deleteAnnotation'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAnnotation();
      }
    });
    // The row's root view gets its own handler, so a tap on it calls the layout's onClick.
    view = Utils.findRequiredView(source, R.id.annotation_item_rootview, "method 'onClick'");
    itemRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnnotationLayersItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemDate = null;
    target.checkedImage = null;
    target.actionButtons = null;
    target.actionText = null;
    target.button = null;

    // Each listener captures target, so removing them stops the views from holding the layout and
    // calling it after unbind.
    addNewLayerClickView.setOnClickListener(null);
    addNewLayerClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    itemRootClickView.setOnClickListener(null);
    itemRootClickView = null;
  }
}
