/*
 * Holds one device row's title, subtitle and log-out button. The adapter sets the texts and the
 * button's listener on each bind.
 */
package com.telvovan.henle.store.devices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;
import com.telvovan.henle.databinding.RecyclerItemDeviceBinding;

public class DevicesViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final TextView subTitle;
    private final View logoutButton;

    public DevicesViewHolder(RecyclerItemDeviceBinding binding) {
        super(binding.getRoot());

        this.title = binding.tvTitle;
        this.subTitle = binding.tvSubTitle;
        this.logoutButton = binding.btnLogoutDevice;
    }

    public void setTitle(String s) {
        this.title.setText(s);
    }

    public void setSubTitle(String s) {
        // Places the given text inside the last_launched_at string resource instead of showing it
        // alone.
        this.subTitle.setText(subTitle.getContext().getString(R.string.last_launched_at, s));
    }

    public void doOnClick(View.OnClickListener onClickListener) {
        // Each call replaces the previous listener, so a recycled row acts only on its latest
        // bind.
        logoutButton.setOnClickListener(onClickListener);
    }
}
