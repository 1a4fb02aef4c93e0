/*
 * Renders one library work variant row and routes taps on its parts to the adapter's click
 * listener. A row is built with the static inflate method, which caches its child views in fields;
 * update then sets texts, the download-state icon or progress bar and the upgrade banner, and
 * rebinds listeners for the given item. A ViewSwitcher swaps between two action panels for
 * reordering, and the checked flag swaps the background between a selected color and the theme's
 * selectable background.
 */
package com.telvovan.henle.library.workvariant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.colletions.CheckableRecyclerItem;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.colletions.ReorderRecyclerItem;
import com.telvovan.henle.common.search.SearchItemClickListener;
import com.telvovan.henle.common.search.ui.items.BuyableLayout;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.common.ui.ThemeUtils;
import com.telvovan.henle.databinding.RecyclerItemLibraryWorkVariantBinding;

public class LibraryWorkVariantLayout extends ConstraintLayout implements CheckableRecyclerItem<LibraryWorkVariant>, ReorderRecyclerItem {

    /**
     * Only changed through setChecked, which also applies the matching background.
     */
    private boolean isChecked;

    ImageView remove;
    private Button scoreUpdateButton;
    private TextView scoreUpdateText;

    private View scoreUpgradeInfo;
    private TextView transferText;
    private ImageView icon;
    private TextView info;
    private TextView itemTitle;
    private TextView composer;
    private TextView instrumentation;
    private ViewSwitcher actions;
    private ImageView reorder;
    private BuyableCard boxLayout;
    private View downloadProgressBar;
    private BuyableLayout libItem;

    public LibraryWorkVariantLayout(Context context) {
        super(context);
    }

    public LibraryWorkVariantLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibraryWorkVariantLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Child views are looked up once here and kept in fields, so update can run on every bind
     * without searching the hierarchy; the binding's root type is this class, so getRoot returns
     * the row directly.
     */
    public static LibraryWorkVariantLayout inflate(ViewGroup parent) {
        RecyclerItemLibraryWorkVariantBinding binding = RecyclerItemLibraryWorkVariantBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        LibraryWorkVariantLayout layout = binding.getRoot();
        layout.actions = binding.vsActions;
        layout.remove = binding.ivLibraryRemove;
        layout.scoreUpdateButton = binding.btnLibraryUpdate;
        layout.scoreUpdateText = binding.tvLibraryUpdateText;
        layout.scoreUpgradeInfo = binding.llScoreUpgradeInfo;
        layout.libItem = binding.llLibraryItem.getRoot();
        // onFinishInflate already ran inside binding.inflate, before libItem was assigned, so it
        // returned early; the transparent background has to be set here instead.
        layout.libItem.setBackgroundResource(android.R.color.transparent);
        layout.transferText = binding.tvLibraryInfo;
        layout.reorder = binding.ivLibraryReorder;
        layout.icon = binding.ivLibraryInfo;
        layout.downloadProgressBar = binding.pbDownloadProgressBar;
        layout.instrumentation = binding.llLibraryItem.tvInstrumentation;
        layout.info = binding.llLibraryItem.tvInfo;
        layout.itemTitle = binding.llLibraryItem.tvScoreTitle;
        layout.composer = binding.llLibraryItem.tvComposer;
        layout.boxLayout = binding.llLibraryItem.getRoot().boxLayout;
        return layout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Null on the inflate path above, whose fields are filled only after inflation ends.
        if (libItem == null) return;
        libItem.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void update(LibraryWorkVariant item) {
        // Binding without a listener updates the views but attaches no click handlers.
        update(item, null);
    }

    @Override
    public void setReorderStatus(boolean isReordering) {
        // Showing the next child only when it is the wanted panel makes repeated calls harmless:
        // calling with true twice flips once to the extra actions panel, then leaves it there.
        if (isReordering) {
            if (actions.getNextView().getId() == R.id.iv_library_extra_actions) {
                actions.showNext();
            }
        } else {
            if (actions.getNextView().getId() == R.id.iv_library_primary_actions) {
                actions.showNext();
            }
        }
    }

    @Override
    public View getReorderAnchorView() {
        return reorder;
    }

    @Override
    public void update(LibraryWorkVariant item, RecyclerItem.ClickListener<LibraryWorkVariant> clickListener) {
        // Listeners are rebound on each bind because their lambdas capture this particular item.
        setListeners(item, clickListener);

        // Transferred items show only the transfer text; otherwise the icon area shows a progress
        // bar while downloading or decoding, a menu icon once downloaded, or a cloud icon to start
        // a download.
        if (item.isTransferred()) {
            icon.setVisibility(View.GONE);
            transferText.setVisibility(View.VISIBLE);
            downloadProgressBar.setVisibility(View.GONE);
        } else {
            transferText.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
            downloadProgressBar.setVisibility(View.GONE);

            if (item.isDownloading() || item.isDecoding()) {
                downloadProgressBar.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
            } else if (item.isDownloaded()) {
                icon.setImageResource(R.drawable.ic_baseline_more_vert_24);
                downloadProgressBar.setVisibility(View.GONE);
            } else {
                icon.setImageResource(R.drawable.ic_cloud_download_white_24dp);
                downloadProgressBar.setVisibility(View.GONE);
            }
        }

        final BuyableCard boxLayout = this.boxLayout;
        if (boxLayout != null) {
            boxLayout.update(true, item);
        }

        composer.setText(item.getComposers());
        itemTitle.setText(item.getDisplayTitle(getContext()));
        info.setText(getContext().getString(R.string.work_variant_info, item.getBundleTitle()));

        // For example, part "Violin I" with instrumentation "Orchestra" gives "Violin I
        // (Orchestra)".
        final String instrumentationName = item.getPartName() + " (" + item.getInstrumentation().getName() + ")";
        instrumentation.setText(instrumentationName);

        // The upgrade banner takes the place of the action panel: when the item flags an update
        // the actions are hidden and the banner text is the upgrade description, or empty when
        // there is none.
        scoreUpgradeInfo.setVisibility(item.isShowUpdateFlag() ? View.VISIBLE : View.GONE);

        if (scoreUpgradeInfo.getVisibility() == View.VISIBLE) {
            actions.setVisibility(View.GONE);
            if (item.getUpgradeDescription() != null)
                scoreUpdateText.setText(item.getUpgradeDescription());
            else scoreUpdateText.setText("");
        } else {
            actions.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners(LibraryWorkVariant item, RecyclerItem.ClickListener<LibraryWorkVariant> clickListener) {
        // With a null listener no handlers are attached at all.
        Optional.ofNullable(clickListener).ifPresent(listener -> {
            setOnClickListener(v -> listener.onClick(item));
            setOnLongClickListener(v -> {
                listener.onLongClick(item);
                return true;
            });

            // A listener can match both checks; the search branch runs second, so its icon and
            // update-button handlers replace the library ones, while the remove handler from the
            // library branch stays.
            if (listener instanceof LibraryWorkVariantClickListener) {
                setLibraryListeners(item, (LibraryWorkVariantClickListener) listener);
            }
            if (SearchItemClickListener.class.isAssignableFrom(listener.getClass())) {
                setSearchListeners(item, (SearchItemClickListener) listener);
            }
        });
    }

    private void setLibraryListeners(LibraryWorkVariant item, LibraryWorkVariantClickListener clickListener) {
        // Downloaded items open the info popup from the icon; others start a download and log it
        // through Track, which happens only on this branch.
        icon.setOnClickListener(v -> {
            if (clickListener == null) return;

            if (item.isDownloaded()) {
                clickListener.onInfoClick(icon, item);
            } else {
                clickListener.onDownloadClick(icon, item);
                Track.downloadScoreInLibrary(item);
            }
        });
        remove.setOnClickListener(v -> {
            if (clickListener == null) return;
            clickListener.onRemoveClick(item);
        });

        scoreUpdateButton.setOnClickListener(v -> {
            if (clickListener == null) return;
            clickListener.onUpdateClick(item);
        });
    }

    private void setSearchListeners(LibraryWorkVariant item, SearchItemClickListener clickListener) {
        // No remove handler is set for search results, and a tap on the icon of an item not yet
        // downloaded falls back to the listener's plain onClick.
        icon.setOnClickListener(v -> {
            if (clickListener == null) return;

            if (item.isDownloaded()) {
                clickListener.onInfoClick(icon, item);
            } else {
                clickListener.onClick(item);
            }
        });

        scoreUpdateButton.setOnClickListener(v -> {
            if (clickListener == null) return;
            clickListener.onUpdateClick(item);
        });
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Both backgrounds come from theme attributes, so the selected and unselected looks follow
        // the current theme.
        this.isChecked = isChecked;
        if (isChecked) {
            setBackground(ThemeUtils.getDrawable(getContext(), R.attr.selectedColor));
        } else {
            setBackground(ThemeUtils.getDrawable(getContext(), android.R.attr.selectableItemBackground));
        }
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }
}
