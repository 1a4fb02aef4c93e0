/*
 * Event pairing a movement number with a bar number; both are set once by the constructor and only
 * read afterwards.
 */
package com.telvovan.henle.score.popup.event;

public class NavigateMoveToBarEvent {
    private int movement;
    private int barNumber;

    public NavigateMoveToBarEvent(int movement, int barNumber) {
        this.movement = movement;
        this.barNumber = barNumber;
    }

    public int getMovement() {
        return movement;
    }

    public int getBarNumber() {
        return barNumber;
    }
}
