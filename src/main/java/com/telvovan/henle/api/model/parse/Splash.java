/*
 * Gson model of the startup version check: OS and app versions, platform, whether an update is
 * required, and the store address to send the user to.
 */
package com.telvovan.henle.api.model.parse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Splash implements Serializable {

    @SerializedName("currentOSVersion")
    String currentOSVersion;

    @SerializedName("platform")
    String platform;

    @SerializedName("latestAppVersion")
    String latestAppVersion;

    @SerializedName("currentAppVersion")
    String currentAppVersion;

    /**
     * Stays false when the key is absent, so a missing flag never forces an update.
     */
    @SerializedName("requiresUpdate")
    boolean requiresUpdate;

    @SerializedName("storeUrl")
    String storeUrl;

    public String getLatestAppVersion() {
        return latestAppVersion;
    }

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public String getCurrentOSVersion() {
        return currentOSVersion;
    }

    public String getPlatform() {
        return platform;
    }
    public boolean isRequiresUpdate() {
        return requiresUpdate;
    }
    public String getStoreUrl() {
        return storeUrl;
    }
}
