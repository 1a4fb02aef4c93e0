/*
 * Gson model of one stave: its bar range and bar number types, movement and page flags, its
 * vertical overlap with the previous stave, anchor points, a page-turn score, image aspect ratios,
 * stave bounds, hit areas and fingering layers. Both bound lists go through ListBoundTypeAdapter
 * and so arrive sorted by y. Fingering markings and slur markings are stored as parallel lists of
 * layers and are combined only when getFingeringLayerMarkings is called.
 */
package com.telvovan.henle.api.model.score;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StaveMetadata implements Serializable {

    @SerializedName("start-bar-number")
    private int startBarNumber;
    @SerializedName("end-bar-number")
    private int endBarNumber;
    @SerializedName("end-bar-number-type")
    private String endBarNumberType;
    @SerializedName("start-bar-number-type")
    private String startBarNumberType;
    @SerializedName("start-of-movement")
    private boolean startOfMovement;
    @SerializedName("previous-stave-vertical-overlap")
    private double previousStaveVerticalOverlap;
    @SerializedName("anchor-points")
    private List<AnchorPoint> anchorPoints;
    @SerializedName("page-turn-score")
    private int pageTurnScore;
    /**
     * Read in the same brace format as stave-bounds and likewise sorted by y.
     */
    @SerializedName("stave-bounds-piano-only")
    @JsonAdapter(ListBoundTypeAdapter.class)
    private List<Bound> staveBoundsPianoOnly;
    @SerializedName("stave-image-aspect-ratio-piano-only")
    private double staveImageAspectRationPianoOnly;
    @SerializedName("stave-image-aspect-ratio")
    private double staveImageAspectRation;
    @SerializedName("stave-bounds")
    @JsonAdapter(ListBoundTypeAdapter.class)
    private List<Bound> staveBounds;
    /**
     * Index i holds the slurs for marking layer i in fingeringLayerMarkings, and
     * getFingeringLayerMarkings joins the two lists by that index.
     */
    @SerializedName("fingering-layer-slur-markings")
    private List<FingeringLayer> fingeringLayerSlurMarkings;
    @SerializedName("fingering-layer-markings")
    private List<FingeringLayer> fingeringLayerMarkings;
    @SerializedName("new-page-in-printed-score")
    private boolean newPageInPrintedScore;
    @SerializedName("hit-areas")
    private List<HitArea> hitAreas;

    public int getPageTurnScore() {
        return pageTurnScore;
    }

    public double getStaveImageAspectRatio() {
        return staveImageAspectRation;
    }

    public double getStaveImageAspectRatioPianoOnly() {
        return staveImageAspectRationPianoOnly;
    }

    public double getPreviousStaveVerticalOverlap() {
        return previousStaveVerticalOverlap;
    }

    public List<AnchorPoint> getAnchorPoints() {
        return anchorPoints;
    }

    public boolean isNewPageInPrintedScore() {
        return newPageInPrintedScore;
    }

    public int getStartBarNumber() {
        return startBarNumber;
    }

    public int getEndBarNumber() {
        return endBarNumber;
    }

    public String getEndBarNumberType() {
        return endBarNumberType;
    }

    public String getStartBarNumberType() {
        return startBarNumberType;
    }

    public boolean isStartOfMovement() {
        return startOfMovement;
    }

    /**
     * Returns the marking layers with each slur layer appended to the marking layer at the same
     * index. The result is a new list, and each merged entry is a new FingeringLayer. With
     * markings [A, B] and slurs [S] the result is [A+S, B]: A itself is unchanged, and B is the
     * same object as in the field. Slur layers past the marking count, and null slur entries, add
     * nothing. If either list is missing, the marking list is returned as stored, possibly null.
     */
    public List<FingeringLayer> getFingeringLayerMarkings() {
        if (fingeringLayerSlurMarkings != null && fingeringLayerMarkings != null) {
            List<FingeringLayer> fingeringLayers = new ArrayList<>(fingeringLayerMarkings);

            for (int i = 0; i < fingeringLayerMarkings.size(); i++) {
                if (i < fingeringLayerSlurMarkings.size() && fingeringLayerSlurMarkings.get(i) != null) {
                    // Merge into a copy so repeated calls don't add the slurs again
                    FingeringLayer fingeringLayer = new FingeringLayer();
                    fingeringLayer.addAll(fingeringLayers.get(i));
                    fingeringLayer.addAll(fingeringLayerSlurMarkings.get(i));
                    fingeringLayers.set(i, fingeringLayer);
                }
            }

            return fingeringLayers;
        }

        return fingeringLayerMarkings;
    }

    public List<HitArea> getHitAreas() {
        return hitAreas;
    }

    public List<Bound> getStaveBoundsPianoOnly() {
        return staveBoundsPianoOnly;
    }

    public List<Bound> getStaveBounds() {
        return staveBounds;
    }
}
