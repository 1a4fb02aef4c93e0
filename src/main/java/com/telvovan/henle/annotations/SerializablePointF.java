package com.telvovan.henle.annotations;

import java.io.Serializable;

/**
 * A float point that can travel in intents and saved drawings (android.graphics.PointF is not
 * Serializable).
 */
public class SerializablePointF implements Serializable {

    private float x;
    private float y;

    public SerializablePointF() {
    }

    public SerializablePointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void offset(float dx, float dy) {
        x += dx;
        y += dy;
    }

    /**
     * The point as written in annotation JSON, "{x, y}".
     */
    public String getOriginalCoordinates() {
        return "{" + x + ", " + y + "}";
    }
}
