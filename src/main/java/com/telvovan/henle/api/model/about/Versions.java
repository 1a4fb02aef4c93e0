/*
 * Carries two integer version numbers read from the JSON keys "dev-version" and "live-version";
 * each stays 0 when its key is absent.
 */
package com.telvovan.henle.api.model.about;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Versions implements Serializable {
    @SerializedName("dev-version")
    private int devVersion;

    @SerializedName("live-version")
    private int liveVersion;

    public int getLiveVersion() {
        return liveVersion;
    }

    public int getDevVersion() {
        return devVersion;
    }
}
