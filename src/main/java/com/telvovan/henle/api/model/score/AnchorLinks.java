/*
 * Gson model that pairs two anchor ids, read from the keys anchor-id-A and anchor-id-B.
 * ScoreMetadata holds a list of these pairs.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorLinks implements Serializable {

    @SerializedName("anchor-id-A")
    private long anchorIdA;
    @SerializedName("anchor-id-B")
    private long anchorIdB;

    public long getAnchorIdA() {
        return anchorIdA;
    }

    public long getAnchorIdB() {
        return anchorIdB;
    }
}
