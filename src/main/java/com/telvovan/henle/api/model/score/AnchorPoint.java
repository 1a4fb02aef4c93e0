/*
 * Gson model of one anchor on a stave: its id, its bar number, a bar number type string and its x
 * position on the stave. StaveMetadata holds a list of these for each stave. There are only
 * getters, so the values come from deserialization.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorPoint implements Serializable {

    @SerializedName("bar-number")
    private long barNumber;
    @SerializedName("id")
    private long id;
    @SerializedName("stave-position-x")
    private double stavePoisitionX;
    @SerializedName("bar-number-type")
    private String barNumberType;

    public double getStavePoisitionX() {
        return stavePoisitionX;
    }

    public long getId() {
        return id;
    }

    public long getBarNumber() {
        return barNumber;
    }

    public String getBarNumberType() {
        return barNumberType;
    }
}
