package com.telvovan.henle.score.popup.event.recording;

public class AudioRecordingStopEvent { // Model containing audio recording stop

    /**
     * Carries no data; the event type alone is the signal.
     */
    public AudioRecordingStopEvent(){

    }

}
