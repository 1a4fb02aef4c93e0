/*
 * Gson model of a user validation reply: a status number, a text message, and a data block with an
 * error code and message.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateUser implements Serializable {

    @SerializedName("status")
    int status;
    @SerializedName("text")
    String text;
    @SerializedName("data")
    Data data;

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public Data getData() {
        return data;
    }

    /**
     * Error details; code stays 0 and error stays null when the reply omits them.
     */
    public static class Data implements Serializable {
        @SerializedName("code")
        int code;
        @SerializedName("error")
        String error;

        public int getCode() {
            return code;
        }

        public String getError() {
            return error;
        }
    }
}
