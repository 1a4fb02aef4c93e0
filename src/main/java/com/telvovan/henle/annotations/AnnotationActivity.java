/*
 * Hosts the annotation editor for one stave. It reads an AnnotationConfig passed as an intent
 * extra and hands it to the injected AnnotationPresenter. It routes keyboard symbol picks, brush
 * toolbar actions and text input into the DrawingView. The presenter answers through the View
 * callbacks displayDrawings and closeAnnotations. The view is detached in onStop, and in onDestroy
 * the drawings and hidden fingerings are pulled from the DrawingView and saved through the
 * presenter before it is destroyed.
 */
package com.telvovan.henle.annotations;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.Toolbar;

import com.telvovan.henle.R;
import com.telvovan.henle.annotations.brushes.Brush;
import com.telvovan.henle.annotations.brushes.BrushToolbar;
import com.telvovan.henle.annotations.dagger.AnnotationModule;
import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.annotations.keyboard.KeyboardLayout;
import com.telvovan.henle.annotations.keyboard.KeyboardRecyclerView;
import com.telvovan.henle.api.model.score.AnnotationSymbol;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.common.fragments.InputDialogFragment;
import com.telvovan.henle.databinding.ActivityAnnotationsBinding;

import java.util.List;

import javax.inject.Inject;

public class AnnotationActivity extends BaseActivity implements AnnotationPresenter.View, KeyboardRecyclerView.SymbolSelectedListener, DrawingView.OnDrawingDrawnListener {
  @Inject AnnotationPresenter annotationPresenter;
  private static final int ANIMATION_DURATION = 1000;
  private static final float ANIMATION_ACCELERATION = 2.5f;

  private AnnotationView annotationView;
  private KeyboardLayout keyboard;
  private AnnotationToolbar annotationToolbar;
  private DrawingView drawingView;

  /**
   * Stores the config under the same extra key that prepareView reads back. activityOptions must
   * be non-null, since toBundle is called on it.
   */
  public static void start(Activity activity, AnnotationConfig annotationConfig, ActivityOptions activityOptions) {
    Intent intent = new Intent(activity, AnnotationActivity.class);
    intent.putExtra("AnnotationConfig", annotationConfig);
    activity.startActivity(intent, activityOptions.toBundle());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen before attachView below, because annotationPresenter stays null
    // until then.
    AnnotationModule.inject(this, savedInstanceState);
    ActivityAnnotationsBinding activityAnnotationsBinding = ActivityAnnotationsBinding.inflate(getLayoutInflater());
    annotationView = activityAnnotationsBinding.annotationView;
    drawingView = activityAnnotationsBinding.annotationView.drawingView;
    keyboard = activityAnnotationsBinding.keyboard;
    setContentView(activityAnnotationsBinding.getRoot());

    // The view is attached before init so that init's closeAnnotations call and the drawings
    // loaded from file can reach this activity.
    annotationPresenter.attachView(this);
    annotationPresenter.init(prepareView());
    fadeInAnimation();

    keyboard.setOnSymbolSelectedListener(this);

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Re-applies the same intent config to the annotation view after a configuration change. The
    // returned config is ignored and the presenter is not re-initialised, so saved drawings are
    // not reloaded here.
    prepareView();
  }

  private AnnotationConfig prepareView() {
    AnnotationConfig annotationConfig = (AnnotationConfig) getIntent().getSerializableExtra("AnnotationConfig");
    annotationView.setAnnotationConfiguration(annotationConfig);
    drawingView.setOnDrawingDrawnListener(this);
    return annotationConfig;
  }

  @Override
  protected void setupToolbar(Toolbar toolbar) {
    super.setupToolbar(toolbar);
    // The standard home and up buttons are turned off; the toolbar's own cancel button, wired to
    // onBackPressed, takes their place.
    doOnToolbar(annotationBar -> {
      if (getSupportActionBar() != null) {
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      }

      annotationToolbar = (AnnotationToolbar) annotationBar;
      annotationToolbar.enableCancel(this);
      annotationToolbar.setBrushToolbarListener(new BrushToolbar.BrushToolbarListener() {
        @Override
        public void onColorSelected(int color) {
          drawingView.onColorSelected(color);
        }

        @Override
        public void onBrushSelected(Brush brush) {
          drawingView.onBrushSelected(brush);
          // A text brush hides the symbol keyboard and switches the drawing view to text mode. Any
          // other brush shows the keyboard again and returns to freehand path mode.
          if (brush.isText()) {
            keyboard.hideKeyboard();
            drawingView.setMode(DrawingView.Mode.TEXT);
          } else {
            keyboard.showKeyboard();
            drawingView.setMode(DrawingView.Mode.PATH);
          }
        }

        @Override
        public void onUndo() {
          drawingView.undo();
        }

        @Override
        public void onRedo() {
          drawingView.redo();
        }
      });
    });

  }

  private void fadeInAnimation() {
    // The keyboard and brush toolbar start fully transparent and fade to opaque over
    // ANIMATION_DURATION milliseconds. The accelerating interpolator makes the fade slow at first
    // and fast at the end.
    keyboard.setAlpha(0);
    doOnToolbar((toolbar) -> {
      AnnotationToolbar annotationToolbar = (AnnotationToolbar) toolbar;
      annotationToolbar.setBrushToolbarAlpha(0);
      annotationToolbar.animateBrush()
          .alpha(1)
          .setDuration(ANIMATION_DURATION)
          .setInterpolator(new AccelerateInterpolator(ANIMATION_ACCELERATION));
    });
    keyboard.animate()
        .alpha(1)
        .setDuration(ANIMATION_DURATION)
        .setInterpolator(new AccelerateInterpolator(ANIMATION_ACCELERATION));

  }

  @Override
  protected void onStop() {
    super.onStop();
    annotationPresenter.detachView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Whatever the drawing view holds at this point is what gets saved, and it must happen before
    // destroy is called on the presenter.
    annotationPresenter.saveDrawingsToFile(drawingView.getDrawings(), drawingView.getHiddenFingerings());
    annotationPresenter.destroy();
  }

  //Called when a Symbol is clicked on the keyboard
  @Override
  public void symbolSelected(AnnotationSymbol symbol) {
    // A null symbol means the keyboard selection was cleared, so drawing falls back to paths.
    // setSelectedSymbol still receives the null.
    if (symbol == null) {
      drawingView.setMode(DrawingView.Mode.PATH);
    } else {
      drawingView.setMode(DrawingView.Mode.SYMBOL);
    }
    drawingView.setSelectedSymbol(symbol);
  }

  @Override
  public void symbolDrawn() {
    // Once a symbol is placed, the keyboard selection is cleared and path mode restored, so the
    // next touch draws a path unless another symbol is picked.
    keyboard.deselectSymbol();
    drawingView.setMode(DrawingView.Mode.PATH);
  }

  @Override
  public void pathDrawn() {
  }

  @Override
  public void showTextInputDialog() {
    InputDialogFragment.show(this, dialog -> {
      dialog.setHint(R.string.text_annotation_hint);
      // The confirmed text goes to writeText, which adds it to the drawing view as a text drawing.
      dialog.setConfirmAction(this::writeText);
      dialog.setAutoCorrectDisabled(true);
    });
  }

  @Override
  public void onUndoStackSizeChange(int stackSize) {
    // Undo is enabled only while the stack holds an entry: size 0 disables it and size 1 enables
    // it. Redo below follows the same rule.
    annotationToolbar.enableUndo(stackSize > 0);
  }

  @Override
  public void onRedoStackSizeChange(int stackSize) {
    annotationToolbar.enableRedo(stackSize > 0);
  }

  @Override
  public void displayDrawings(List<Drawing> drawings, List<Drawing> selectedFingeringLayer, List<Integer> toHideFingeringAnnotations) {
    drawingView.setDrawings(drawings, selectedFingeringLayer, toHideFingeringAnnotations);
  }

  @Override
  public void closeAnnotations() {
    finish();
  }

  private void writeText(String text) {
    drawingView.addTextDrawing(text);

  }

}
