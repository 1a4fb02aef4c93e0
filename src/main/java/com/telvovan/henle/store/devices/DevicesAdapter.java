/*
 * Lists the account's devices, each row showing name, model and last launch text with a log-out
 * button. A tap on that button becomes an OnSignOut carrying the device and its position, which is
 * passed to the callback.
 */
package com.telvovan.henle.store.devices;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.common.ui.BaseAdapter;
import com.telvovan.henle.databinding.RecyclerItemDeviceBinding;

public class DevicesAdapter extends BaseAdapter<DevicesViewHolder, UserSettings.Device> {

    Optional<Callback> callbackOptional;

    public DevicesAdapter(Callback callback) {
        callbackOptional = Optional.of(callback);
    }

    @NonNull
    @Override
    public DevicesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemDeviceBinding binding = RecyclerItemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DevicesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DevicesViewHolder holder, int position) {
        // The title is "name - model", so name "Office" and model "X1" give "Office - X1".
        holder.setTitle(getItem(holder.getAbsoluteAdapterPosition()).getDeviceName() + " - " + getItem(holder.getAbsoluteAdapterPosition()).getDeviceModel());
        holder.doOnClick(view -> {
            // The position is read again at click time because rows may have moved since binding.
            // NO_POSITION means the row has no current place in the adapter, so the tap is
            // ignored.
            int adapterPosition = holder.getAbsoluteAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            OnSignOut onSignOut = new OnSignOut();
            onSignOut.device = getItem(adapterPosition);
            onSignOut.position = adapterPosition;
            callbackOptional.ifPresent(callback -> callback.onSignOut(onSignOut));
        });

        // The last launch value is passed on as the text getTime returns; the holder places it
        // inside a localized template.
        holder.setSubTitle(getItem(position).getLastLaunchedAt().getTime());
    }

    /**
     * Its fields are package-visible and are set just before the callback runs; the presenter
     * reads device from them.
     */
    public static class OnSignOut {
        UserSettings.Device device;
        int position;
    }

    public interface Callback {
        void onSignOut(OnSignOut onSignOut);
    }
}
