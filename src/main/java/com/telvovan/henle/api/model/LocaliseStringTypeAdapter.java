/*
 * Gson adapter for LocaliseString. A JSON object is read as a language map and a JSON string as a
 * plain value; anything else is skipped. Every read value goes through removeDuplicates. Writing
 * mirrors reading: map to object, plain value to string.
 */
package com.telvovan.henle.api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.telvovan.henle.api.GsonWrapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

public class LocaliseStringTypeAdapter extends TypeAdapter<LocaliseString> {

    /**
     * The map type handed to Gson when a JSON object is read.
     */
    private static final Type TYPE = new TypeToken<Map<String, String>>() {
    }.getType();

    @Override
    public void write(JsonWriter jsonWriter, LocaliseString localiseString) throws IOException {
        if (localiseString == null) {
            // Writes a raw JSON null literal.
            jsonWriter.jsonValue("null");
        } else if (localiseString.isMap()) {
            jsonWriter.beginObject();
            for (Map.Entry<String, String> entry : localiseString.getValues()) {
                jsonWriter.name(entry.getKey()).value(entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            // Without a map, toString returns the plain value, so that value is written as a JSON
            // string.
            jsonWriter.value(localiseString.toString());
        }
    }

    @Override
    public LocaliseString read(JsonReader jsonReader) throws IOException {
        LocaliseString ls = new LocaliseString();

        // Any exception is swallowed, and the empty or partly filled LocaliseString is still
        // returned. A JSON null token is skipped and also yields an empty object, never null.
        try {
            JsonToken token = jsonReader.peek();
            if (token.compareTo(JsonToken.BEGIN_OBJECT) == 0) {
                ls.setStringValueMap(GsonWrapper.getGson().fromJson(jsonReader, TYPE));
            } else if (token.compareTo(JsonToken.STRING) == 0) {
                ls.setStringValue(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
            }
        } catch (Exception e) {
            // we failed to parse string
        }
        // Runs on every read result; it returns early when no map or no "en" entry exists.
        ls.removeDuplicates();
        return ls;
    }


}
