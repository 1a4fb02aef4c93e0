/*
 * Gson model of a hit area: reference and type strings, plus a rect that BoundTypeAdapter parses
 * from a brace string.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;

public class HitArea implements Serializable {

    private String reference;
    private String type;

    @JsonAdapter(BoundTypeAdapter.class)
    private Bound rect;

    public String getReference() {
        return reference;
    }

    public Bound getRect() {
        return rect;
    }

    public String getType() {
        return type;
    }
}
