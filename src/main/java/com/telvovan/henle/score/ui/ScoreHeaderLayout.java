/*
 * Vertical header view that shows up to eight header lines of a LibraryWorkVariant, with each line
 * whose text is null or empty hidden. setScoreSettings sets this view's margins and a minimum
 * height, then fills the lines. The minimum height comes from the static getApproximateHeaderSize,
 * which adds a fixed dp amount per non-empty field. It needs no instance because it reads display
 * density through the app component's context.
 */
package com.telvovan.henle.score.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.databinding.LayoutStaveHeaderBinding;
import com.telvovan.henle.score.ScoreSettings;

public class ScoreHeaderLayout extends LinearLayoutCompat {

    TextView staveMainTitleTextView;
    TextView staveMainSubtitleTextView;
    TextView staveMainDedicationTextView;
    TextView staveTitleTextView;
    TextView staveSubtitleTextView;
    TextView staveDedicationTextView;
    TextView staveDatesTextView;
    TextView staveOpusTextView;

    public ScoreHeaderLayout(Context context) {
        super(context);
        init();
    }

    public ScoreHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayoutCompat.VERTICAL);

        // The binding's views are inflated with this layout as parent and become its direct
        // children; the fields below keep references so later calls need no lookups.
        LayoutStaveHeaderBinding staveHeader = LayoutStaveHeaderBinding.inflate(LayoutInflater.from(getContext()), this);

        this.staveMainTitleTextView = staveHeader.tvStaveMainTitle;
        this.staveMainSubtitleTextView = staveHeader.tvStaveMainSubtitle;
        this.staveMainDedicationTextView = staveHeader.tvStaveMainDedication;
        this.staveTitleTextView = staveHeader.tvStaveTitle;
        this.staveSubtitleTextView = staveHeader.tvStaveSubtitle;
        this.staveDedicationTextView = staveHeader.tvStaveDedication;
        this.staveDatesTextView = staveHeader.tvStaveDates;
        this.staveOpusTextView = staveHeader.tvStaveOpus;
    }

    public void setScoreSettings(ScoreSettings scoreSettings) {
        LinearLayoutCompat.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // Any child's resources serve for the dimension lookup, but the child must already exist,
        // so init has to have run first.
        int verticalMargin = staveOpusTextView.getResources()
                                              .getDimensionPixelSize(R.dimen.score_header_vertical_margin);
        // The negative bottom margin equals the top margin. The header is pushed down by it and
        // whatever follows is pulled up by the same amount: with 16 px, top is 16 and bottom is
        // -16, so the net vertical space is unchanged.
        layoutParams.setMargins(0, verticalMargin, 0, -verticalMargin);

        // Space is reserved from the estimate before any text is set, so the header takes roughly
        // its final height before its text lines are measured.
        setMinimumHeight(getApproximateHeaderSize(scoreSettings.getLibraryWorkVariant()));
        setLayoutParams(layoutParams);

        setLibraryWorkVariant(scoreSettings.getLibraryWorkVariant());
    }

    private void setLibraryWorkVariant(LibraryWorkVariant libraryWorkVariant) {
        hideIfTextEmpty(this.staveMainTitleTextView,
                        libraryWorkVariant.getHeaderMainTitle());
        hideIfTextEmpty(this.staveMainSubtitleTextView,
                        libraryWorkVariant.getHeaderSubtitleToMainTitle());
        hideIfTextEmpty(this.staveMainDedicationTextView,
                        libraryWorkVariant.getHeaderDedicationToMainTitle());
        hideIfTextEmpty(this.staveTitleTextView,
                        libraryWorkVariant.getHeaderTitle());
        hideIfTextEmpty(this.staveSubtitleTextView,
                        libraryWorkVariant.getHeaderSubtitle());
        hideIfTextEmpty(this.staveDedicationTextView,
                        libraryWorkVariant.getHeaderDedication());
        hideIfTextEmpty(this.staveDatesTextView,
                        libraryWorkVariant.getHeaderDates());
        hideIfTextEmpty(this.staveOpusTextView,
                        libraryWorkVariant.getOpus());
    }

    /**
     * A null or empty text only hides the view and leaves its old text. A non-empty text only sets
     * the text and does not touch visibility.
     */
    private void hideIfTextEmpty(TextView textView, String text) {
        if (text == null || text.length() == 0) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
        }
    }

    /**
     * Estimates header height in pixels: main title 34 dp, title 28 dp, and each other non-empty
     * field 14 dp, plus 32 dp of margins, all scaled by density. At density 2 with only main title
     * and opus present: 34*2 + 14*2 = 96, then 96 + 64 = 160. With every field empty the sum stays
     * 0 and the margin alone is returned (64 at density 2).
     */
    public static int getApproximateHeaderSize(LibraryWorkVariant libraryWorkVariant) {
        // Resources come from the application-level context rather than a view, which is what lets
        // callers estimate the size without a header instance.
        Resources resources = ComponentsManager.get().getAppComponent().context().getResources();
        float scale = resources.getDisplayMetrics().density;

        float sum = 0;
        if (!TextUtils.isEmpty(libraryWorkVariant.getHeaderMainTitle())) {
            sum = sum + (34 * scale);
        }
        if (!TextUtils.isEmpty(libraryWorkVariant.getHeaderSubtitleToMainTitle())) {
            sum = sum + (14 * scale);
        }
        if (!TextUtils.isEmpty(libraryWorkVariant.getHeaderDedicationToMainTitle())) {
            sum = sum + (14 * scale);
        }
        if (!TextUtils.isEmpty(libraryWorkVariant.getHeaderTitle())) {
            sum = sum + (28 * scale);
        }
        if (!TextUtils.isEmpty(libraryWorkVariant.getHeaderSubtitle())) {
            sum = sum + (14 * scale);
        }
        if (!TextUtils.isEmpty(libraryWorkVariant.getHeaderDedication())) {
            sum = sum + (14 * scale);
        }
        if (!TextUtils.isEmpty(libraryWorkVariant.getHeaderDates())) {
            sum = sum + (14 * scale);
        }
        if (!TextUtils.isEmpty(libraryWorkVariant.getOpus())) {
            sum = sum + (14 * scale);
        }
        if (sum < 0) {
            return (int) sum;
        }

        // add margins
        return (int) (sum + (32 * scale));
    }
}
