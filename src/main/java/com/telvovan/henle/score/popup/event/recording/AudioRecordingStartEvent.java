/*
 * Immutable event pairing a recording title with an hk string; the hk is read back through
 * getWorkVariantHk.
 */
package com.telvovan.henle.score.popup.event.recording;

public class AudioRecordingStartEvent {
    private final String title;
    private final String hk;

    public AudioRecordingStartEvent(String title, String hk) {
        this.title = title;
        this.hk = hk;
    }

    public String getTitle() {
        return title;
    }

    public String getWorkVariantHk() {
        return hk;
    }

}
