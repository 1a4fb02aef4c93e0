/*
 * Container for one stave. It holds an image loaded from a local file and a DrawingView overlay
 * with touch disabled, sized to the stave plus extra drawing margins. Hit testing converts raw
 * screen coordinates into image-relative ones and checks them against the stave's hit areas. When
 * the stave has the repeat flag set, an ObjectAnimator drives a fading, growing circle drawn in
 * onDraw over the first anchor point. When the animation ends, the flag on the StaveVO is cleared.
 */
package com.telvovan.henle.score.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.annotations.DrawingView;
import com.telvovan.henle.api.model.score.HitArea;
import com.telvovan.henle.common.animations.EndAnimatorListener;
import com.telvovan.henle.score.StaveVO;

import java.io.File;

public class StaveLayout extends BaseStaveLayout {

    private boolean isFirstInPage;
    private float interpolator;
    private SimpleDraweeView imageView;
    private StaveVO stave;
    private DrawingView drawingView;
    private int horizontalMargin;
    private int verticalMargin;
    private ObjectAnimator animator;
    private Paint repeatPaint;
    private int maxRadiusForAnimation;

    public StaveLayout(final Context context) {
        this(context, null);
    }

    public StaveLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaveLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public StaveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // ViewGroups skip onDraw by default; without this, the repeat circle would never be drawn.
        setWillNotDraw(false);
        imageView = new SimpleDraweeView(context);
        drawingView = new DrawingView(context);
        // The overlay only displays drawings, so it does not take taps meant for the stave.
        drawingView.setMode(DrawingView.Mode.TOUCH_DISABLED);
        horizontalMargin = getResources().getDimensionPixelSize(R.dimen.stave_drawing_addition_horizontal_margin);
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.stave_drawing_addition_vertical_margin);
        repeatPaint = new Paint();
        repeatPaint.setAntiAlias(true);
        repeatPaint.setColor(getResources().getColor(R.color.bundleDark));
        maxRadiusForAnimation = getResources().getDimensionPixelSize(R.dimen.repeat_animation_max_radius);
    }

    @Override
    protected boolean hasComment() {
        // True whenever the stave has a hit-area list at all, including an empty one.
        return stave.getHitAreas() != null;
    }

    /**
     * An image at screen (100, 400) touched at raw (250, 460) is tested at local (150, 60).
     */
    @Override
    protected HitArea getHitArea(MotionEvent event) {
        // raw screen coordinates, made relative to the image view
        int[] locationImageView = new int[2];
        getViewTarget().getLocationOnScreen(locationImageView);
        int imageViewXOnScreen = locationImageView[0];
        int imageViewYOnScreen = locationImageView[1];

        float currentX = event.getRawX() - imageViewXOnScreen;
        float currentY = event.getRawY() - imageViewYOnScreen;

        for (HitArea hitArea : stave.getHitAreas()) {
            // Each rectangle is scaled to the stave's pixel size; the comparisons are strict and
            // the first match wins.
            float[] areaRect = hitArea.getRect().getCoordinates(stave.getWidth(), stave.getHeight());
            if (areaRect[0] < currentX && currentX < areaRect[2] && areaRect[1] < currentY && currentY < areaRect[3]) {
                return hitArea;
            }
        }
        return super.getHitArea(event);
    }

    @Override
    public StaveVO getStave() {
        return stave;
    }

    @Override
    protected View getViewTarget() {
        return imageView;
    }

    /**
     * The stave and first flag must be stored before setContainerLayoutParams, which reads both.
     */
    public void setStave(StaveVO staveVO, boolean isFirstInPage) {
        this.stave = staveVO;
        this.isFirstInPage = isFirstInPage;

        setContainerLayoutParams();

        addView(imageView, getImageViewLayoutParams());
        addView(drawingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                          FrameLayout.LayoutParams.MATCH_PARENT));
        drawingView.setStaveVO(staveVO, horizontalMargin, verticalMargin);

        // The image URL is treated as a file-system path and wrapped in a file URI.
        Uri uri = Uri.fromFile(new File(staveVO.getImageUrl()));
        imageView.setImageURI(uri);

        if (staveVO.isRepeatAnimationEnabled()) {
            // Any running animation is cancelled so two animators never drive the same property.
            if (animator != null) {
                animator.cancel();
            }
            // ObjectAnimator finds setRepeatInterpolator from the property name; renaming either
            // one breaks the animation. It waits 300 ms, then runs 0 to 1 over 800 ms.
            animator = ObjectAnimator.ofFloat(this, "repeatInterpolator", 0.0f, 1.0f);
            animator.setStartDelay(300);
            animator.setDuration(800);
            animator.addListener(new EndAnimatorListener() {
                @Override protected void onEnd(Animator animation) {
                    // Clearing the flag stops onDraw from drawing the circle and keeps a rebuilt
                    // page from replaying it.
                    staveVO.enableAnimationForRepeat(false);
                }
            });
            animator.start();
        }
    }

    /**
     * Each animation frame stores the progress and requests a redraw.
     */
    public void setRepeatInterpolator(float f) {
        this.interpolator = f;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stave != null
                && stave.getAnchorPoints() != null
                && stave.isRepeatAnimationEnabled()
                && stave.getFirstStaveBound() != null) {
            // Opacity falls as progress rises: at 0.25 the alpha is 191 (255 * 0.75 rounded down).
            repeatPaint.setAlpha((int) (255.0f * (1.0f - interpolator)));
            // The circle radius is capped at half the image height. With a height of 200 and a cap
            // of 80 it grows to 80 and is 40 at progress 0.5.
            int maxRadius = Math.min(imageView.getHeight() / 2, maxRadiusForAnimation);
            float radius = maxRadius * interpolator;

            // x is the first anchor point's relative position across the image, offset by the
            // image's own x.
            int x = (int) imageView.getX() + (int) (stave.getAnchorPoints().get(0).getStavePoisitionX() * imageView.getWidth());
            int staveY = (int) (imageView.getHeight() * stave.getFirstStaveBound().getY());
            int y = verticalMargin / 2 + staveY;

            // y is centred on the stave lines: on the span from the first stave top to the last
            // stave bottom when there are several, else on the first stave. Height 200, first y
            // 0.1, last y 0.6 with height 0.2 gives staveY 20 and span 120 + 40 - 20 = 140, so y =
            // verticalMargin / 2 + 90.
            if (stave.hasMoreStaves()) {
                int staveSpan = (int) (imageView.getHeight() * stave.getLastStaveBound().getY()) + (int) (imageView.getHeight() * stave.getLastStaveBound()
                                                                                                                                                                  .getHeight()) - staveY;
                y += staveSpan / 2;
            } else {
                int staveHeight = (int) (imageView.getHeight() * stave.getFirstStaveBound().getHeight());
                y += staveHeight / 2;
            }
            canvas.drawCircle(x, y, radius, repeatPaint);
        }
    }

    private void setContainerLayoutParams() {
        // The container grows by the extra margins and its margins shrink by half of them, so the
        // image, inset by the other half, sits where the stave's own margins place it.
        // horizontalMargin 20 and leftMargin 50 give a container margin of 40 plus an inset of 10,
        // so the image lands at 50. The first stave uses half the vertical margin, giving a
        // container top margin of 0.
        int topMargin = isFirstInPage ? verticalMargin / 2 : stave.getTopMargin();
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(stave.getWidth() + horizontalMargin,
                                                                                           stave.getHeight() + verticalMargin);
        layoutParams.setMargins(stave.getLeftMargin() - horizontalMargin / 2,
                                topMargin - verticalMargin / 2,
                                stave.getRightMargin() - horizontalMargin / 2,
                                stave.getBottomMargin() - verticalMargin / 2);
        setLayoutParams(layoutParams);
    }

    private FrameLayout.LayoutParams getImageViewLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(stave.getWidth(), stave.getHeight());
        // Only the left and top are inset; the other half of each extra margin stays below and to
        // the right inside the container.
        layoutParams.setMargins(horizontalMargin / 2, verticalMargin / 2, 0, 0);
        return layoutParams;
    }
}
