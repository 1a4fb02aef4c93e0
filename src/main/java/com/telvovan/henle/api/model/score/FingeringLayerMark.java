/*
 * Gson model of one fingering marking: its marking type, mask type, font size, path string and
 * centre point. It uses the same JSON keys that FingeringLayerDeserializer reads.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.annotations.SerializablePointF;

import java.io.Serializable;

public class FingeringLayerMark implements Serializable {

    @SerializedName("marking-type")
    private String markingType;
    @SerializedName("mask-type")
    private String maskType;
    @SerializedName("font-size")
    private float fontSize;
    private String path;
    @SerializedName("centre-point")
    private String centerPoint;

    public String getMarkingType() {
        return markingType;
    }

    public String getMaskType() {
        return maskType;
    }

    public float getFontSize() {
        return fontSize;
    }

    public String getPath() {
        return path;
    }

    /**
     * Parses centre-point into a new point on every call: "{12.5, 30}" loses its braces and spaces
     * and is split on the comma, giving x 12.5 and y 30.
     */
    public SerializablePointF getCenterPoint() {
        String[] coordinates = centerPoint.replace("{", "").replace("}", "").replace(" ", "").split(",");

        return new SerializablePointF(Float.parseFloat(coordinates[0]), Float.parseFloat(coordinates[1]));
    }
}
