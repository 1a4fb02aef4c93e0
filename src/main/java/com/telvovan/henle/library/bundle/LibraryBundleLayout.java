/*
 * Row view for one bundle in the bundle list. It is inflated from its binding, looks up its child
 * views once inflation finishes, and fills them from a LibraryBundle on each update. Click and
 * long-click handlers are bound only when a listener is supplied, so update without a listener
 * leaves any earlier handlers in place.
 */
package com.telvovan.henle.library.bundle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.annimon.stream.Optional;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryBundle;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.databinding.RecyclerItemLibraryBundleBinding;

public class LibraryBundleLayout extends ConstraintLayout
        implements RecyclerItem<LibraryBundle> {

    /**
     * Only this view is null-checked before use; the text views are used without checks, so the
     * layout must include them.
     */
    private BuyableCard boxLayout;
    private TextView composer;
    private TextView itemTitle;
    private TextView info;
    private TextView instrumentation;

    public LibraryBundleLayout(Context context) {
        super(context);
    }

    public LibraryBundleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibraryBundleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static LibraryBundleLayout inflate(ViewGroup parent) {
        return RecyclerItemLibraryBundleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child lookups wait until inflation has finished, when the child views exist.
        boxLayout = findViewById(R.id.ll_buyable_button);
        composer = findViewById(R.id.tv_composer);
        itemTitle = findViewById(R.id.tv_score_title);
        info = findViewById(R.id.tv_info);
        instrumentation = findViewById(R.id.tv_instrumentation);
    }

    @Override
    public void update(LibraryBundle item) {
        update(item, null);

    }

    @Override
    public void update(LibraryBundle item, ClickListener<LibraryBundle> clickListener) {
        setListeners(item, clickListener);
        if (boxLayout != null) {
            boxLayout.update(true, item);
        }
        composer.setText(item.getComposers());
        itemTitle.setText(item.getTitle());
        instrumentation.setText(item.getInstrumentation().getName());
        // Uses the bundle's work-variant count; four variants give "4 items included in this
        // collection " with its trailing space.
        info.setText(item.getWorkVariants().size() + " items included in this collection ");
    }

    private void setListeners(LibraryBundle libraryBundle, ClickListener<LibraryBundle> clickListener) {
        Optional.ofNullable(clickListener).ifPresent(listener -> {
            // Recycled rows are updated again, and each bind with a listener replaces the handlers
            // with ones for the new bundle.
            setOnClickListener(v -> listener.onClick(libraryBundle));
            setOnLongClickListener(v -> {
                listener.onLongClick(libraryBundle);
                // Returning true marks the long press as handled.
                return true;
            });
        });
    }

}
