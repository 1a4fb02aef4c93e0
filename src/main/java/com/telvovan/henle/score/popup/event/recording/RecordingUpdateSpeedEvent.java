/*
 * Event holding one float speed, set by the constructor and read via getSpeed.
 */
package com.telvovan.henle.score.popup.event.recording;

public class RecordingUpdateSpeedEvent {

    private float speed;

    public RecordingUpdateSpeedEvent(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
