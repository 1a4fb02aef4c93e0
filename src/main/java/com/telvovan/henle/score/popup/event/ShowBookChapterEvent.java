/*
 * Event holding a single int position, given at construction and read via getPosition.
 */
package com.telvovan.henle.score.popup.event;

public class ShowBookChapterEvent {
    private int position;

    public ShowBookChapterEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
