/*
 * Gson adapter for a JSON array of Bound strings in the brace format that BoundTypeAdapter also
 * uses. Reading turns each element into a Bound and returns the list sorted by y. StaveMetadata
 * uses it for both of its stave bound lists.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListBoundTypeAdapter extends TypeAdapter<List<Bound>> {

    /**
     * Writes each Bound's toString as one array element, with JSON null for a null entry. Reading
     * does not restore the written order, since read sorts by y.
     */
    @Override
    public void write(JsonWriter out, List<Bound> value) throws IOException {
        if (value == null) {
            out.jsonValue("null");
        } else {
            out.beginArray();
            for (Bound bound : value) {
                out.value(bound == null ? null : bound.toString());
            }
            out.endArray();
        }
    }

    @Override
    public List<Bound> read(JsonReader in) throws IOException {
        // This list is always the result: a value that is not an array is skipped and yields an
        // empty list.
        List<Bound> value = new ArrayList<>();

        try {
            JsonToken jsonToken = in.peek();

            if (jsonToken.compareTo(JsonToken.BEGIN_ARRAY) == 0) {
                in.beginArray();
                jsonToken = in.peek();

                // Each element goes through readBound, which consumes exactly one value, so the
                // loop reaches END_ARRAY. An element that is not a string still adds an empty
                // Bound, which keeps one entry per element.
                while (jsonToken != JsonToken.END_ARRAY) {
                    value.add(readBound(in));
                    jsonToken = in.peek();
                }

                in.endArray();
            } else {
                in.skipValue();
            }
        } catch (Exception e) {
            // Malformed input keeps the bounds read so far.
        }

        // Sorts by y ascending, including a partial list kept after an error: bounds with y 40, 10
        // and 25 come back as 10, 25, 40.
        Collections.sort(value, (Bound o1, Bound o2) -> o1.getY().compareTo(o2.getY()));

        return value;
    }

    private Bound readBound(JsonReader in) throws IOException {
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

    private void deserializeBound(Bound value, String boundString) {
        String[] boundValues = boundString.replace("{", "").replace("}", "").replace(" ", "").split(",");
        value.setX(Double.valueOf(boundValues[0]));
        value.setY(Double.valueOf(boundValues[1]));
        value.setWidth(Double.valueOf(boundValues[2]));
        value.setHeight(Double.valueOf(boundValues[3]));
    }
}
