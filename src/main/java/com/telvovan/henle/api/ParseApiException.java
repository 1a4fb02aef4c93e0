package com.telvovan.henle.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.parse.ParseException;

/**
 * A Parse error answer {"code": n, "error": "text"}: getStatusCode() is the Parse code (209 =
 * invalid session), the message is the error text. A ParseException with that code, so code that
 * reads ParseException.getCode() (202 = e-mail taken) reads it too. ParseApiClient hands it through
 * OkHttp unchanged, so it reaches onError as is, while toBlocking() callers see it as the cause of a
 * RuntimeException.
 */
public class ParseApiException extends ParseException {

    public ParseApiException(int statusCode, String message) {
        super(statusCode, message);
    }

    public int getStatusCode() {
        return getCode();
    }

    /**
     * From an error answer; a body that is not a Parse error keeps the HTTP code and message.
     */
    static ParseApiException from(int httpCode, String httpMessage, String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject() && json.getAsJsonObject().has("code")) {
                JsonObject error = json.getAsJsonObject();
                return new ParseApiException(error.get("code").getAsInt(),
                        error.has("error") ? error.get("error").getAsString() : httpMessage);
            }
        } catch (RuntimeException ignored) {
        }
        return new ParseApiException(httpCode, httpMessage);
    }
}
