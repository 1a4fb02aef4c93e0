/*
 * Immutable event carrying one hkWithPart string, set at construction and read through
 * getHkWithPart.
 */
package com.telvovan.henle.score.popup.event;

public class AnnotationsJsonChangeEvent {

    private final String hkWithPart;

    public AnnotationsJsonChangeEvent(String hkWithPart) {
        this.hkWithPart = hkWithPart;
    }

    public String getHkWithPart() {
        return hkWithPart;
    }
}
