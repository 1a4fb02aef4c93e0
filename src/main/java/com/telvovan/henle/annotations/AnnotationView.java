/*
 * Lays out a zoomable stave-annotation screen: a main stave image on a drawing canvas, partly
 * visible neighbouring staves above and below, and a mini map. Once a configuration is set, the
 * first global layout pass runs the sizing steps. A zoom ratio is derived from the view size and
 * applied to every dimension, and the middle stave's own layout pass then hands the final image
 * size and margins to the drawing view and the mini map. The margin and height fields are shared
 * and rewritten along the way, so the order in which the layout methods run matters.
 */
package com.telvovan.henle.annotations;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.common.ui.MiniMapView;
import com.telvovan.henle.common.ui.TouchDisabledHorizontalScrollView;
import com.telvovan.henle.common.ui.TouchDisabledVerticalScrollView;
import com.telvovan.henle.databinding.LayoutAnnotationViewBinding;

public class AnnotationView extends FrameLayout {
    private static final float MINI_MAP_HEIGHT_RATIO = 0.1f;
    private static final float IMAGE_HEIGHT_RATIO = 0.52f;
    private static final float MIN_IMAGE_WIDTH_RATIO = 1.1f;
    private static final float MAX_ZOOM_RATIO = 2.5f;
    private static final int ANNOTATION_SPACE = 40;
    private SimpleDraweeView topStave;
    private SimpleDraweeView backgroundImage;
    private SimpleDraweeView bottomStave;
    private MiniMapView miniMapView;
    private TouchDisabledHorizontalScrollView staveContainer;
    private TouchDisabledVerticalScrollView verticalScrollView;
    protected DrawingView drawingView;
    private FrameLayout canvas;

    private AnnotationConfig annotationConfig;
    private int staveHeight;
    private int imageHeight;

    /**
     * Start as pixel sizes from dimension resources and are later multiplied by the zoom ratio, so
     * they hold different values at different stages.
     */
    private int horizontalMargin;
    private int verticalMargin;
    private int screenHeight;
    private int topImageHeight;
    private int bottomImageHeight;
    private int imageWidth;
    /**
     * Scale from configuration units to pixels; it stays constant after it is computed in
     * initParameters.
     */
    private float zoomRatio;

    public AnnotationView(Context context) {
        super(context);
        init(context);
    }

    public AnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnnotationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as parent attaches the layout's children directly to this
        // FrameLayout.
        LayoutAnnotationViewBinding binding = LayoutAnnotationViewBinding.inflate(layoutInflater, this);
        this.topStave = binding.topStave;
        this.backgroundImage = binding.mainStave;
        this.bottomStave = binding.bottomStave;
        this.miniMapView = binding.staveMiniMapView;
        this.staveContainer = binding.annotationScrollView;
        this.verticalScrollView = binding.verticalScrollView;
        this.drawingView = binding.drawing;
        this.canvas = binding.mainStaveContainer;
    }

    public void setAnnotationConfiguration(AnnotationConfig annotationConfig) {
        this.annotationConfig = annotationConfig;
        horizontalMargin = getResources().getDimensionPixelSize(R.dimen.stave_drawing_addition_horizontal_margin);
        verticalMargin = getResources().getDimensionPixelSize(R.dimen.stave_drawing_addition_vertical_margin);
        drawingView.setStaveBounds(annotationConfig.getStaveBounds());

        // Sizing needs the view's measured width and height, so it waits for the first layout
        // pass. The listener removes itself so it runs only once, and if the observer is no longer
        // alive nothing is sized.
        ViewTreeObserver observer = getViewTreeObserver();
        if (!observer.isAlive())
            return;
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initParameters();
                setTopImageLayout();
                setMiddleImageLayout();
                setBottomImageLayout();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void initParameters() {
        screenHeight = getHeight();
        // The ratio must be computed before the margins are scaled below, because
        // getCanvasZoomRatio reads the unscaled margins.
        zoomRatio = getCanvasZoomRatio();
        drawingView.setZoomRatio(zoomRatio);

        verticalMargin *= zoomRatio;
        horizontalMargin *= zoomRatio;
        imageHeight = (int) (annotationConfig.getViewHeight() * zoomRatio);
        topImageHeight = (int) (annotationConfig.getTopImageHeight() * zoomRatio);
        // A non-positive height from the configuration falls back to the main stave height.
        if (topImageHeight <= 0) {
            topImageHeight = imageHeight;
        }

        bottomImageHeight = (int) (annotationConfig.getBottomImageHeight() * zoomRatio);
        if (bottomImageHeight <= 0) {
            bottomImageHeight = imageHeight;
        }

        imageWidth = (int) (annotationConfig.getViewWidth() * zoomRatio);
        staveHeight = (int) (annotationConfig.getViewHeight() * zoomRatio) + verticalMargin;
    }

    private float getCanvasZoomRatio() {
        // Scales the image plus margin to fill 52% of the view height. It widens the scale if the
        // result is narrower than 110% of the view width, then caps it at 2.5. For example, with a
        // height of 1000, viewHeight 480, margin 40 and width 1080, the scale starts at 1.0.
        // viewWidth 900 plus margin 100 gives 1000, which is below 1188, so the scale becomes
        // 1.188.
        float scale = screenHeight * IMAGE_HEIGHT_RATIO / (annotationConfig.getViewHeight() + verticalMargin);

        if ((annotationConfig.getViewWidth() + horizontalMargin) * scale < getWidth() * MIN_IMAGE_WIDTH_RATIO) {
            scale = getWidth() * MIN_IMAGE_WIDTH_RATIO / (annotationConfig.getViewWidth() + horizontalMargin);
        }

        return Math.min(scale, MAX_ZOOM_RATIO);
    }

    private void setTopImageLayout() {
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                imageWidth + horizontalMargin, topImageHeight + verticalMargin);
        // A negative top margin pulls the top stave upward so only its lower part shows, leaving a
        // quarter of the space not used by the main stave. For example, with topImageHeight 500,
        // margin 50, screenHeight 1000 and staveHeight 550, offsetY is 550 minus 112.5, which
        // truncates to 437, so about 113 px stay visible.
        int offsetY = (int)  (topImageHeight + verticalMargin - (screenHeight - staveHeight) / 4.0f);
        params.setMargins(0, -offsetY, 0, 0);
        topStave.setLayoutParams(params);
        // Half of each margin goes on each side, so the image sits centred in its enlarged box.
        topStave.setPadding(horizontalMargin / 2, verticalMargin / 2,
                horizontalMargin / 2, verticalMargin / 2);
        if (annotationConfig.hasTopStaveUri()) {
            topStave.setImageURI(annotationConfig.getTopStaveUri());
        }
        topStave.invalidate();
    }

    private void setMiddleImageLayout() {
        if (annotationConfig.isPrintedLayoutOnly()) {
            setupWithVerticalScroll();
        } else {
            setupNoVerticalScroll();
        }

        ViewTreeObserver observer = backgroundImage.getViewTreeObserver();
        if (!observer.isAlive())
            return;

        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Order matters: adjustVerticalPosition reads verticalMargin before it is doubled,
                // and the drawing view receives the doubled value.
                if (annotationConfig.isPrintedLayoutOnly()) {
                    adjustVerticalPosition();
                    verticalMargin *= 2;
                }
                drawingView.setBackgroundImageSize(backgroundImage.getWidth(),
                        backgroundImage.getHeight(), horizontalMargin, verticalMargin);
                miniMapView.setImageURI(annotationConfig.getMainStaveUri());
                miniMapView.setLayoutParams(getMiniMapLayoutParams());
                float miniMapHeight = screenHeight * MINI_MAP_HEIGHT_RATIO;
                // Scales the pixel margin by the mini map's height relative to the main image, so
                // the mini map's margin matches the image's proportions.
                int miniMapMargin = (int) (horizontalMargin * (miniMapHeight / backgroundImage.getMeasuredHeight()));
                miniMapView.bind(staveContainer, getMeasuredWidth(), drawingView.getMeasuredWidth(),
                        annotationConfig.getTouchRelativePosition(), miniMapMargin);
                backgroundImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setBottomImageLayout() {
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(imageWidth + horizontalMargin,
                bottomImageHeight + verticalMargin);

        // Mirrors the top stave, but lets three quarters of the leftover space decide how much of
        // the bottom stave is pulled below the view.
        int offsetY = (int) (bottomImageHeight + verticalMargin - (screenHeight - staveHeight) * 3 / 4.0f);
        params.setMargins(0, 0, 0, -offsetY);
        bottomStave.setLayoutParams(params);
        bottomStave.setPadding(horizontalMargin / 2, verticalMargin / 2,
                horizontalMargin / 2, verticalMargin / 2);
        if (annotationConfig.hasBottomStaveUri()) {
            bottomStave.setImageURI(annotationConfig.getBottomStaveUri());
        }
    }

    private FrameLayout.LayoutParams getMiniMapLayoutParams() {
        int height = (int) (screenHeight * MINI_MAP_HEIGHT_RATIO);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, height);
        // The mini map takes 10% of the view height and is pinned bottom centre over the rest of
        // the content.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    private void adjustVerticalPosition() {
        // The header height is subtracted only on the first page.
        int headerOffset = annotationConfig.getCurrentPage() == 0 ? annotationConfig.getHeaderHeight() : 0;
        int touchPosition;
        // For a later stave on a multi-stave page, the scroll starts from the touch point minus
        // one view height. Otherwise the touch point is placed a third of the way down the screen.
        if (annotationConfig.multipleStaveInPage() && annotationConfig.getStaveIndexInPage() != 0) {
            // The ratio is the one computed for the layout, before verticalMargin was scaled
            // or set to ANNOTATION_SPACE.
            touchPosition = (int) ((annotationConfig.getTouchPositionY()
                    - (annotationConfig.getViewHeight() + headerOffset)) * zoomRatio);
        } else {
            touchPosition = (int) ((annotationConfig.getTouchPositionY() - headerOffset) * zoomRatio
                    - screenHeight / 3);
        }

        // Clamps the scroll so it never goes above the canvas's top margin, stopping
        // ANNOTATION_SPACE short of it.
        if (touchPosition < verticalMargin + canvas.getTop()) {
            touchPosition = verticalMargin + canvas.getTop() - ANNOTATION_SPACE;
        }
        verticalScrollView.scrollTo(0, touchPosition);
    }

    private void setupWithVerticalScroll() {
        // In landscape the margin is doubled, but the next check may still replace it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            verticalMargin *= 2;
        }

        // When the image and margin already fit on screen, the margin becomes the fixed
        // ANNOTATION_SPACE instead.
        if (imageHeight + verticalMargin < screenHeight) {
            verticalMargin = ANNOTATION_SPACE;
        }

        // The canvas adds ANNOTATION_SPACE to its height to match the image's bottom margin, and
        // the full vertical margin sits above the image.
        canvas.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                imageWidth + horizontalMargin, imageHeight + verticalMargin + ANNOTATION_SPACE));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        params.setMargins(horizontalMargin / 2, verticalMargin,
                horizontalMargin / 2, ANNOTATION_SPACE);
        backgroundImage.setLayoutParams(params);
        backgroundImage.setImageURI(annotationConfig.getMainStaveUri());
    }

    private void setupNoVerticalScroll() {
        // Without vertical scrolling, the canvas is exactly the image plus margins, and the
        // vertical margin is split evenly above and below the image.
        canvas.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                imageWidth + horizontalMargin, imageHeight + verticalMargin));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        params.setMargins(horizontalMargin / 2, verticalMargin / 2,
                horizontalMargin / 2, verticalMargin / 2);
        backgroundImage.setLayoutParams(params);
        backgroundImage.setImageURI(annotationConfig.getMainStaveUri());
    }
}
