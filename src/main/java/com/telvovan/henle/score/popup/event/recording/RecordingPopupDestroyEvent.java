/*
 * Event with no data; its type alone is the signal.
 */
package com.telvovan.henle.score.popup.event.recording;

public class RecordingPopupDestroyEvent {

    public RecordingPopupDestroyEvent() {
    }
}
