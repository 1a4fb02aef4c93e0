package com.telvovan.henle.score.popup.recording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.popup.event.AudioVolumeChanged;

import javax.inject.Inject;

/**
 * Posts AudioVolumeChanged with the music stream volume whenever the system volume changes, so
 * the volume bars follow the hardware keys. Registered at run time (implicit broadcasts do not
 * reach manifest receivers).
 */
public class VolumeBroadcastReceiver extends BroadcastReceiver {

  public static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

  @Inject EventBus eventBus;

  public static IntentFilter getIntentFilter() {
    return new IntentFilter(VOLUME_CHANGED_ACTION);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ComponentsManager.get().getAppComponent().inject(this);
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    eventBus.post(new AudioVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)));
  }
}
