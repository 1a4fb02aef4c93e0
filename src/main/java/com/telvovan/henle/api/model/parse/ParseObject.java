/*
 * Generic holder for a JSON object whose payload sits under a single "result" key; subclasses fix
 * its type.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParseObject<T> implements Serializable {

    @SerializedName("result")
    private T result;

    public ParseObject(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
