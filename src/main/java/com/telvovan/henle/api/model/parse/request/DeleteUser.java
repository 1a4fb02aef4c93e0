/*
 * Request body holding only the ID of the user to delete, which Gson writes under the key userId.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteUser implements Serializable {

    @SerializedName("userId") private final String userId;

    public DeleteUser(String userId) {
        this.userId = userId;
    }
}
