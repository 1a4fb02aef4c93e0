/*
 * Stacks one PartLayout per sales unit of a page in a vertical column, rebuilding the whole column
 * on each update.
 */
package com.telvovan.henle.store.buy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.databinding.LayoutSalesUnitBinding;

import java.util.List;

public class SalesUnitLayout extends LinearLayoutCompat {

    public SalesUnitLayout(@NonNull Context context) {
        this(context, null);
    }

    public SalesUnitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SalesUnitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in code after the superclass has read any attributes, so the rows stack vertically
        // whatever the layout XML says.
        setOrientation(VERTICAL);
    }

    public static SalesUnitLayout inflate(ViewGroup parent) {
        LayoutSalesUnitBinding binding = LayoutSalesUnitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return (SalesUnitLayout) binding.getRoot();
    }

    public void update(Buyable buyable, List<SimplifiedSalesUnit> list, boolean isInstitution, PartLayout.OnSalesUnitAction onSalesUnitAction) {
        // A null list keeps the current rows. Otherwise old rows are removed first, so rebinding a
        // recycled page never duplicates them. Each row is inflated against this layout for its
        // layout params, then added explicitly.
        if (list == null) {
            return;
        }
        removeAllViews();
        for (SimplifiedSalesUnit salesUnit : list) {
            PartLayout partLayout = PartLayout.inflate(this);
            partLayout.update(buyable, salesUnit, isInstitution, onSalesUnitAction);
            addView(partLayout);
        }
    }
}
