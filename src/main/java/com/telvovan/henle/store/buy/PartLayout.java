/*
 * Shows one sales unit of a part as a row: title, cover preview, fingering authors and a buy
 * button whose label depends on purchase state, price and whether the user is an institution.
 * Child views are bound and click listeners attached in onFinishInflate, so update must run after
 * inflation. The buy and preview clicks rely on update having stored the unit, the buyable and the
 * action listener. Clicks are passed out through OnSalesUnitAction rather than handled here.
 */
package com.telvovan.henle.store.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.HenleAuthor;
import com.telvovan.henle.api.model.parse.store.PairSalesUnit;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.databinding.LayoutPartBinding;

import javax.inject.Inject;

public class PartLayout extends ConstraintLayout {

    @Inject
    EventBus eventBus;

    SimpleDraweeView preview;
    TextView title;
    TextView subTitle;
    TextView fingerings;
    TextView subTitleCombo;
    TextView fingeringsCombo;

    Button buy;
    Button discount;

    private OnSalesUnitAction onSalesUnitAction;
    private SimplifiedSalesUnit salesUnit;
    private Buyable buyable;

    public PartLayout(@NonNull Context context) {
        this(context, null);
    }

    public PartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates from the layout binding without attaching to the parent; the binding root must be a
     * PartLayout for the cast to hold.
     */
    public static PartLayout inflate(ViewGroup parent) {
        LayoutPartBinding binding = LayoutPartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return (PartLayout) binding.getRoot();
    }

    void buy() {
        onSalesUnitAction.onSalesUnitSelected(buyable, salesUnit);
    }

    void showPreview() {
        onSalesUnitAction.onPreviewClicked(salesUnit.getFirstVersion().getCoverImageLargeURI());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist, so the binding finds them. The eventBus field is
        // injected last, after the listeners are wired.
        final LayoutPartBinding binding = LayoutPartBinding.bind(this);
        title = binding.tvTitle;
        subTitle = binding.tvSubTitle;
        subTitleCombo = binding.tvSubTitleCombo;
        preview = binding.ivPreview;
        fingerings = binding.tvFingerings;
        fingeringsCombo = binding.tvFingeringsCombo;
        buy = binding.btnBuy;
        discount = binding.btnDiscount;
        binding.btnBuy.setOnClickListener((v -> buy()));
        binding.ivPreviewHolder.setOnClickListener(v -> showPreview());

        ComponentsManager.get().getAppComponent().inject(this);
    }

    public void update(Buyable buyable, SimplifiedSalesUnit salesUnit, boolean isInstitution, OnSalesUnitAction onSalesUnitAction) {
        // A null unit leaves the view as it was, including any earlier unit and listener.
        if (salesUnit == null) {
            return;
        }
        this.salesUnit = salesUnit;
        this.buyable = buyable;
        this.onSalesUnitAction = onSalesUnitAction;
        title.setText(salesUnit.getPart().getName());

        showBuy(isInstitution);
        showDiscount(isInstitution);
        showFingerings();
        showImage();
    }

    private void showFingerings() {
        // A pair unit shows the fingerings of its inner sales unit in the combo rows, and the
        // plain rows keep their current state. Any other unit hides the combo rows and uses the
        // plain ones.
        if (salesUnit instanceof PairSalesUnit) {
            setFingerings(subTitleCombo, fingeringsCombo, ((PairSalesUnit) salesUnit).getSalesUnit());
        } else {
            subTitleCombo.setVisibility(GONE);
            fingeringsCombo.setVisibility(GONE);
            setFingerings(subTitle, fingerings, salesUnit);
        }
    }

    private void showImage() {
        // An empty or null small cover URI leaves the preview without an image.
        if (!TextUtils.isEmpty(salesUnit.getFirstVersion().getCoverImageSmallURI())) {
            preview.setImageURI(Uri.parse(salesUnit.getFirstVersion().getCoverImageSmallURI()));
        }
    }

    @SuppressLint("SetTextI18n")
    private void showBuy(boolean isInstitution) {
        // Institutions only see library actions. Otherwise a bought unit reads free update when it
        // is an old revision and purchased when it is not. An unbought unit with a sales price of
        // zero reads download free, and any other price is shown as credits, with 1 picking the
        // singular text and 3 the plural.
        if (isInstitution) {
            if (salesUnit.isBought()) {
                buy.setText(getContext().getString(R.string.view_in_library));
            } else {
                buy.setText(getContext().getString(R.string.add_to_library_title));
            }
        } else {
            if (salesUnit.isBought()) {
                if (salesUnit.isOldRevision()) {
                    buy.setText(getContext().getString(R.string.free_update));
                } else {
                    buy.setText(getContext().getString(R.string.purchased));
                }
            } else {
                if (salesUnit.getSalesPrice() == 0) {
                    buy.setText(getContext().getString(R.string.download_free));
                } else {
                    // The cast drops any fraction, and the same int both picks the plural form and
                    // fills the placeholder.
                    int price = (int) salesUnit.getSalesPrice();
                    buy.setText(getContext().getResources().getQuantityString(R.plurals.buy_credit, price, price));
                }
            }
        }
    }

    private void showDiscount(boolean isInstitution) {
        // With a discount and no institution, the full price is shown struck through beside the
        // buy button, which carries the sales price.
        if (salesUnit.hasDiscount() && !isInstitution) {
            int credits = (int) salesUnit.getPrice();
            discount.setVisibility(VISIBLE);
            discount.setText(getContext().getResources().getQuantityString(R.plurals.buy_credit, credits, credits));
            discount.setPaintFlags(discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            discount.setVisibility(GONE);
        }
    }

    private void setFingerings(TextView title, TextView fingerings, SimplifiedSalesUnit salesUnit) {
        // The heading and the names are both hidden when no author has a name, so no empty heading
        // is left.
        if (TextUtils.isEmpty(getNames(salesUnit))) {
            title.setVisibility(GONE);
            fingerings.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
            fingerings.setVisibility(VISIBLE);
            title.setText(getResources().getString(R.string.including_fingerings, salesUnit.getPart().getName()));
            fingerings.setText(getNames(salesUnit));
        }
    }

    /**
     * Joins the names of distinct authors, by the authors' own equality, with the comma separator
     * plus a space, skipping authors without a name. It then replaces the last separator with a
     * space, the and-string and a line break. For names A, B and C joined as A sep B sep C, the
     * result is A sep B, a space, the and-string, a line break and C. With one name no separator
     * is found and the name is returned alone; with none the result is empty.
     */
    private String getNames(SimplifiedSalesUnit salesUnit) {
        String separator = getResources().getString(R.string.comma_separator) + " ";
        String names = Stream.of(salesUnit.getFingeringAuthors())
                .distinct()
                .filter(author -> author.getFullName() != null)
                .map(HenleAuthor::getFullName)
                .collect(Collectors.joining(separator));
        if (names == null) {
            return "";
        }
        int lastSeparator = names.lastIndexOf(separator);
        if (lastSeparator != -1) {
            return names.substring(0, lastSeparator) + " " + getResources().getString(R.string.and_separator) + "\n" + names.substring(lastSeparator + separator.length());
        } else {
            return names;
        }
    }

    /**
     * Receives the row's buy click with its buyable and unit, and the preview click with the large
     * cover URI of the unit's first version.
     */
    public interface OnSalesUnitAction{
        void onSalesUnitSelected(Buyable buyable, SimplifiedSalesUnit salesUnit);

        void onPreviewClicked(String coverImageLargeUri);
    }
}
