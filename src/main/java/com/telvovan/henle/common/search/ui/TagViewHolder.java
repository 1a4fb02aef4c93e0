/*
 * Row holder that keeps the ChipView it was created with and forwards each bound Filterable to it,
 * so rebinding a recycled row only updates the chip.
 */
package com.telvovan.henle.common.search.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.api.model.Filterable;
import com.telvovan.henle.common.ui.ChipView;

@SuppressWarnings("WeakerAccess")
public class TagViewHolder extends RecyclerView.ViewHolder {
    private final ChipView button;

    public TagViewHolder(ChipView button) {
        super(button);
        this.button = button;
    }

    public void update(Filterable filterable) {
        button.update(filterable);
    }
}
