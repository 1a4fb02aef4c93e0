/*
 * Event wrapping one error string, set by the constructor and returned by getError.
 */
package com.telvovan.henle.score.popup.event.recording;

public class AudioRecordingErrorEvent {
    public AudioRecordingErrorEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    private String error;
}
