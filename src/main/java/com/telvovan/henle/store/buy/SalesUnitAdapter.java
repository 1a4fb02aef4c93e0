/*
 * Backs a paged list in which each item is one page holding a list of sales units, rendered by a
 * SalesUnitLayout. The buyable and the institution flag are shared by every page. Clicks from the
 * rows are forwarded to an adapter-level listener that can be set at any time.
 */
package com.telvovan.henle.store.buy;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;

import java.util.ArrayList;
import java.util.List;

public class SalesUnitAdapter extends RecyclerView.Adapter<SalesUnitAdapter.Holder> {

    private final List<List<SimplifiedSalesUnit>> list = new ArrayList<>();
    private final Buyable buyable;
    private OnSalesUnitAction onSalesUnitAction;
    private boolean isInstitution;

    public SalesUnitAdapter(Buyable buyable) {
        this.buyable = buyable;
    }

    /**
     * Takes the part name of the first unit on the page, so every page must hold at least one
     * unit.
     */
    public CharSequence getPageTitle(int position) {
        return list.get(position).get(0).getPart().getName();
    }

    /**
     * Copies the pages into the adapter's own list and redraws every item.
     */
    public void updateList(List<List<SimplifiedSalesUnit>> salesUnits) {
        list.clear();
        list.addAll(salesUnits);
        notifyDataSetChanged();
    }

    public int getSizeOfPage(int position) {
        return list.get(position).size();
    }

    public void setOnSalesUnitAction(OnSalesUnitAction onSalesUnitAction) {
        this.onSalesUnitAction = onSalesUnitAction;
    }

    /**
     * Redraws all pages, since each buy and discount label depends on this flag.
     */
    public void setIsInstitution(boolean isInstitution) {
        this.isInstitution = isInstitution;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(SalesUnitLayout.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((SalesUnitLayout) holder.itemView).update(buyable, list.get(position), isInstitution, new PartLayout.OnSalesUnitAction() {
            @Override
            public void onPreviewClicked(String coverImageLargeUri) {
                if (onSalesUnitAction != null) {
                    onSalesUnitAction.onPreviewClicked(coverImageLargeUri);
                }
            }

            @Override
            public void onSalesUnitSelected(Buyable buyable, SimplifiedSalesUnit simplifiedSalesUnit) {
                if (onSalesUnitAction != null) {
                    onSalesUnitAction.onSalesUnitSelected(buyable, simplifiedSalesUnit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<SimplifiedSalesUnit> getItem(int index) {
        return list.get(index);
    }

    public interface OnSalesUnitAction{
        void onSalesUnitSelected(Buyable buyable, SimplifiedSalesUnit salesUnit);

        void onPreviewClicked(String coverImageLargeUri);
    }

    public static class Holder extends RecyclerView.ViewHolder{
        public Holder(@NonNull SalesUnitLayout sl) {
            super(sl);
        }
    }
}
