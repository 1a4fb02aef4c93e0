/*
 * Request body with the email of the user who receives the transferred data and a flag to skip
 * confirmation. With no annotations, Gson uses the field names as keys.
 */
package com.telvovan.henle.api.model.parse.request;

import java.io.Serializable;

public class UserDataTransferRequest implements Serializable {

    private final String receivingUserEmail;
    private final boolean skipConfirmation;

    public UserDataTransferRequest(String receivingUserEmail, boolean skipConfirmation) {
        this.receivingUserEmail = receivingUserEmail;
        this.skipConfirmation = skipConfirmation;
    }
}
