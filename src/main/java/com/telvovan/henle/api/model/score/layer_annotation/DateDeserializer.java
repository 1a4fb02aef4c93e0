/*
 * Gson deserializer that reads a JSON string as a Date in one fixed pattern and turns a parse
 * failure into a JsonParseException.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A new US-locale formatter is built on each call. The 'Z' is matched as a literal, so
            // no offset is parsed and the formatter's default time zone applies.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'", Locale.US).parse(json.getAsString());
        } catch (ParseException e) {
            throw new JsonParseException(e.getCause());
        }
    }
}
