package com.telvovan.henle.score.popup.event.recording;

import com.telvovan.henle.score.recording.RecordingItem;

/** A recording was deleted after confirming; the recordings list reloads. */
public class RecordingDeletedEvent {

    private final RecordingItem recordingItem;

    public RecordingDeletedEvent(RecordingItem recordingItem) {
        this.recordingItem = recordingItem;
    }

    public RecordingItem getRecordingItem() {
        return recordingItem;
    }
}
