/*
 * Serializable container for a score's annotation layers, with a version string and a date. Its
 * Empty subclass builds a fresh container with version 1.0, the current date, no layers and
 * isFirstCreation set.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LayersContainer implements Serializable {

    protected String version;
    protected Date date;
    @SerializedName("layers")
    protected List<AnnotationLayer> annotationLayers;
    /**
     * Transient, so it is not stored; only the Empty constructor sets it to true.
     */
    protected transient boolean isFirstCreation;

    public String getVersion() {
        return version;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<AnnotationLayer> getAnnotationLayers() {
        return annotationLayers;
    }

    /**
     * Returns the first layer with that id, or null. The layer list has to be set.
     */
    public AnnotationLayer getAnnotationLayerFromId(long id) {
        for (AnnotationLayer layer : annotationLayers) {
            if (layer.getId() == id) {
                return layer;
            }
        }

        return null;
    }

    public long getNewLayerId() {
        // Smallest id from 1 upwards that no layer uses yet
        long newId = 1;
        boolean hasNewId;
        // Each match bumps the candidate and rescans the whole list, so layer order does not
        // matter: with ids 1, 4, 2 the candidate goes 1, 2, 3, and 3 is returned. The original
        // layer's id -1 never collides, since counting starts at 1.
        do {
            hasNewId = false;

            for (AnnotationLayer annotationLayer : annotationLayers) {
                if (annotationLayer.getId() == newId) {
                    newId++;
                    hasNewId = true;
                    break;
                }
            }
        } while (hasNewId);

        return newId;
    }

    public boolean isFirstCreation() {
        return isFirstCreation;
    }

    public static class Empty extends LayersContainer {

        public Empty() {
            isFirstCreation = true;
            version = "1.0";
            date = new Date();
            annotationLayers = new ArrayList<>();
        }
    }
}
