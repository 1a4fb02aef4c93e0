/*
 * Header row above the recordings list, showing one work variant: its composers, display title, a
 * bundle info line and a buyable card. Child views are bound once in onFinishInflate and update()
 * fills them from the variant; the listener argument is never used, so the header reacts to no
 * clicks of its own.
 */
package com.telvovan.henle.score.recording.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.colletions.RecyclerItem;
import com.telvovan.henle.common.ui.BuyableCard;
import com.telvovan.henle.databinding.RecyclerItemRecordingsHeaderBinding;

public class RecordingsActivityHeaderLayout extends LinearLayoutCompat implements RecyclerItem<LibraryWorkVariant> {

    BuyableCard boxLayout;
    TextView composer;
    TextView itemTitle;
    TextView info;

    public RecordingsActivityHeaderLayout(@NonNull Context context) {
        super(context);
    }

    public RecordingsActivityHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingsActivityHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecordingsActivityHeaderLayout inflate(ViewGroup parent) {
        RecyclerItemRecordingsHeaderBinding binding = RecyclerItemRecordingsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return (RecordingsActivityHeaderLayout) binding.getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        RecyclerItemRecordingsHeaderBinding binding = RecyclerItemRecordingsHeaderBinding.bind(this);
        // The buyable button is an included layout, so its view is reached through the nested
        // binding of the same name.
        boxLayout = binding.llBuyableButton.llBuyableButton;
        composer = binding.tvComposer;
        itemTitle = binding.tvScoreTitle;
        info = binding.tvInfo;
    }

    @Override
    public void update(LibraryWorkVariant libraryWorkVariant) {
        update(libraryWorkVariant, null);
    }

    @Override
    public void update(LibraryWorkVariant libraryWorkVariant, ClickListener<LibraryWorkVariant> listener) {
        // The first argument is true for every variant shown here; what it switches is decided
        // inside BuyableCard.
        boxLayout.update(true, libraryWorkVariant);
        composer.setText(libraryWorkVariant.getComposers());
        itemTitle.setText(libraryWorkVariant.getDisplayTitle(getContext()));
        // The bundle title is inserted as the format argument of the work_variant_info string
        // resource.
        info.setText(getContext().getString(R.string.work_variant_info, libraryWorkVariant.getBundleTitle()));
    }
}
