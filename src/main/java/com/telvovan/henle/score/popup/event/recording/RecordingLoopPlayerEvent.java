/*
 * Event with one loop flag, set at construction and read through isLoopEnabled.
 */
package com.telvovan.henle.score.popup.event.recording;

public class RecordingLoopPlayerEvent {

    private boolean loop;

    public RecordingLoopPlayerEvent(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoopEnabled() {
        return loop;
    }
}
