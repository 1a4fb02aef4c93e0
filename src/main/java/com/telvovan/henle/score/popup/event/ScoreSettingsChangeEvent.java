/*
 * Event carrying one recompute flag, set by the constructor and read through isRecompute.
 */
package com.telvovan.henle.score.popup.event;

public class ScoreSettingsChangeEvent {
    private boolean recompute;

    public ScoreSettingsChangeEvent(boolean recompute) {
        this.recompute = recompute;
    }

    public boolean isRecompute() {
        return recompute;
    }
}
