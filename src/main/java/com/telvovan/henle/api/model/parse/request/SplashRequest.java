/*
 * Fluent builder for a request body with app version, OS version and platform. Start from get(),
 * then chain the setters; each sets one field and returns the same instance, and any field left
 * unset stays null.
 */
package com.telvovan.henle.api.model.parse.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SplashRequest implements Serializable {

    @SerializedName("appVersion") String appVersion;
    @SerializedName("osVersion") String osVersion;
    @SerializedName("platform") String platform;

    public SplashRequest setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SplashRequest setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public SplashRequest setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public static SplashRequest get() {
        return new SplashRequest();
    }
}
