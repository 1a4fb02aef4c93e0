package com.telvovan.henle.api.model.score;

import java.io.Serializable;

/**
 * A rectangle given as fractions of a stave image: x, y, width and height. It is read from and
 * written back as "{x, y, w, h}" (BoundTypeAdapter, ListBoundTypeAdapter).
 */
public class Bound implements Serializable {

    private Double x = 0.0;
    private Double y = 0.0;
    private Double width = 0.0;
    private Double height = 0.0;

    public static Bound getEmpty() {
        return new Bound();
    }

    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    /**
     * Scales the bound to a view of the given size: left, top, right, bottom in pixels.
     */
    public float[] getCoordinates(float width, float height) {
        return new float[]{
                (float) (x * width),
                (float) (y * height),
                (float) ((x + this.width) * width),
                (float) ((y + this.height) * height)};
    }

    @Override
    public String toString() {
        return "{" + x + ", " + y + ", " + width + ", " + height + "}";
    }
}
