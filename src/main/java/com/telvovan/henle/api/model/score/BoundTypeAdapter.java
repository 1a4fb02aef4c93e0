/*
 * Gson adapter that stores a Bound as one string of four comma-separated numbers in braces, read
 * back as x, y, width and height. HitArea uses it for its rect field.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BoundTypeAdapter extends TypeAdapter<Bound> {

    /**
     * Writes the Bound's toString as a JSON string, so reading the value back relies on that text
     * having the brace format that deserializeBound parses.
     */
    @Override
    public void write(JsonWriter out, Bound value) throws IOException {
        if (value == null) {
            out.jsonValue("null");
        } else {
            out.value(value.toString());
        }
    }

    @Override
    public Bound read(JsonReader in) throws IOException {
        // This Bound is returned even when the token is not a string or parsing fails, so a field
        // read through this adapter is a Bound, not null.
        Bound value = new Bound();

        try {
            JsonToken jsonToken = in.peek();

            if (jsonToken.compareTo(JsonToken.STRING) == 0) {
                deserializeBound(value, in.nextString());
            } else {
                in.skipValue();
            }
        } catch (Exception e) {
            // Malformed input leaves the bound as it is.
        }

        return value;
    }

    /**
     * Strips braces and spaces, then splits on commas, so "{10, 20, 300, 40}" gives x 10, y 20,
     * width 300 and height 40. Fields are set in order, so "{1, 2, a, 4}" sets x and y before the
     * parse error stops it.
     */
    private void deserializeBound(Bound value, String boundString) {
        String[] boundValues = boundString.replace("{", "").replace("}", "").replace(" ", "").split(",");
        value.setX(Double.valueOf(boundValues[0]));
        value.setY(Double.valueOf(boundValues[1]));
        value.setWidth(Double.valueOf(boundValues[2]));
        value.setHeight(Double.valueOf(boundValues[3]));
    }
}
