/*
 * Immutable body of the registerDevice cloud function: four device strings fixed at construction
 * and written by Gson under the names given in @SerializedName.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This device, as the server lists it among the user's devices (UserSettings.Device).
 */
public class RegisterDeviceRequest implements Serializable {

    @SerializedName("deviceId") private final String deviceId;
    @SerializedName("deviceModelName") private final String deviceModelName;
    @SerializedName("deviceModel") private final String deviceModel;
    @SerializedName("deviceName") private final String deviceName;

    /**
     * Arguments are stored as given; a null one is left out of the JSON, because the shared Gson
     * is built without serializeNulls.
     */
    public RegisterDeviceRequest(String deviceId, String deviceModelName, String deviceModel, String deviceName) {
        this.deviceId = deviceId;
        this.deviceModelName = deviceModelName;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
    }
}
