/*
 * Event holding an integer volume, fixed by the constructor and read through getVolume.
 */
package com.telvovan.henle.score.popup.event;

public class AudioVolumeChanged {
    int volume;
    public AudioVolumeChanged(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return this.volume;
    }
}
