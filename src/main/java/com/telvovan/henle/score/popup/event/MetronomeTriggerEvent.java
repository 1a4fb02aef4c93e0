/*
 * Event holding one flag, set in the constructor and returned by isAnimating.
 */
package com.telvovan.henle.score.popup.event;

public class MetronomeTriggerEvent {
    boolean animate;
    public MetronomeTriggerEvent(boolean animate){
        this.animate = animate;
    }

    public boolean isAnimating(){
        return this.animate;
    }
}
