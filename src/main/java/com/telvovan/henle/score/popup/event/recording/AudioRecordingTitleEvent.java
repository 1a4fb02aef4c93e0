package com.telvovan.henle.score.popup.event.recording;

public class AudioRecordingTitleEvent { // Model containing audio recording title

    /**
     * Carries no data; the event type alone is the signal.
     */
    public AudioRecordingTitleEvent(){

    }

}
