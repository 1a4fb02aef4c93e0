/*
 * Wraps a string result and reports success only when it equals "success" exactly; null or any
 * other text gives false.
 */
package com.telvovan.henle.api.model.parse;

public class SuccessMessage extends ParseObject<String> {

    public SuccessMessage(String result) {
        super(result);
    }

    public boolean isSuccessful() {
        return "success".equals(getResult());
    }
}
