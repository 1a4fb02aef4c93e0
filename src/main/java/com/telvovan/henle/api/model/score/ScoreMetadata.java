/*
 * Gson model of a score's top-level metadata: the movement start number, the fingering layer
 * titles, a producer version string, anchor links and per-stave metadata. Getters hand out the
 * deserialized lists as stored, and a key missing from the JSON leaves its list null.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreMetadata implements Serializable {

    @SerializedName("movement-start-number")
    private int movementStartNumber;
    @SerializedName("fingering-layers")
    private List<FingeringLayerTitle> fingeringLayerTitles;
    @SerializedName("score-producer-version")
    private String scoreProducerVersion;
    @SerializedName("anchor-links")
    private List<AnchorLinks> anchorLinks;
    private List<StaveMetadata> staves;

    public List<StaveMetadata> getStaves() {
        return staves;
    }

    public int getMovementStartNumber() {
        return movementStartNumber;
    }

    public String getScoreProducerVersion() {
        return scoreProducerVersion;
    }

    public List<FingeringLayerTitle> getFingeringLayerTitles() {
        return fingeringLayerTitles;
    }

    public List<AnchorLinks> getAnchorLinks() {
        return anchorLinks;
    }
}
