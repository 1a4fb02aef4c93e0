package com.telvovan.henle.api.model.score;

import com.google.gson.JsonDeserializer;
import com.telvovan.henle.annotations.SerializablePointF;

/**
 * Base of the score JSON deserializers, with the reader for points written as "{x, y}".
 */
public abstract class ScoreBaseDeserializer<T> implements JsonDeserializer<T> {

    /**
     * "{12.5, 30}" gives (12.5, 30). A null string gives null.
     */
    protected SerializablePointF extractCoordinates(String coordinates) {
        if (coordinates == null) {
            return null;
        }
        String[] values = coordinates.replace("{", "").replace("}", "").replace(" ", "").split(",");
        return new SerializablePointF(Float.parseFloat(values[0]), Float.parseFloat(values[1]));
    }
}
