/*
 * Builds a Staves collection from a JSON object whose keys are stave indexes, turning each stave's
 * "annotations" array into pen, symbol or text Drawing objects and its
 * "fingering-layer-visibility" array into FingeringLayerVisibility entries. deserialize first
 * fills symbolCache by injection, then decodeAnnotations walks the JSON and calls the small field
 * readers below. Symbol annotations are resolved through symbolCache, so injection must happen
 * before decoding. The field readers expect their keys to be present, and the key names match
 * those written by StavesSerializer.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.telvovan.henle.annotations.SerializablePointF;
import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.annotations.drawings.PathDrawing;
import com.telvovan.henle.annotations.drawings.SvgPath;
import com.telvovan.henle.annotations.drawings.SymbolDrawing;
import com.telvovan.henle.annotations.drawings.TextDrawing;
import com.telvovan.henle.api.model.score.AnnotationSymbol;
import com.telvovan.henle.api.model.score.ScoreBaseDeserializer;
import com.telvovan.henle.common.cache.AnnotationSymbolCache;
import com.telvovan.henle.common.dagger.ComponentsManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StavesDeserializer extends ScoreBaseDeserializer<Staves> {
    /**
     * Filled by member injection at the start of deserialize, and read only by getSymbol to turn a
     * symbol key into an AnnotationSymbol.
     */
    @Inject
    AnnotationSymbolCache symbolCache;

    @Override
    public Staves deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Runs before decoding on every call, because getSymbol reads symbolCache and the field
        // holds nothing until this call sets it.
        ComponentsManager.get().getAppComponent().inject(this);
        return decodeAnnotations(json);
    }

    private Staves decodeAnnotations(JsonElement json) {
        Staves staves = new Staves();
        // Top-level keys are stave indexes held as strings, such as "0" or "3"; each value must be
        // a JSON object, or getAsJsonObject throws.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            String staveIndexStr = entry.getKey();
            // each stave has annotations and/or fingering layer visibility
            List<Drawing> drawings = new ArrayList<>();
            List<FingeringLayerVisibility> strFingeringLayerVisibilityList = new ArrayList<>();
            for (Map.Entry<String, JsonElement> itemPerStave : entry.getValue().getAsJsonObject().entrySet()) {
                // Keys other than these two cases match no branch and are ignored.
                switch (itemPerStave.getKey()) {
                    case "annotations" :
                        for (JsonElement annotationElement : itemPerStave.getValue().getAsJsonArray()) {
                            // Stays null when "type" is missing or unrecognised, or when the
                            // symbol is not found in the cache, so such entries are dropped
                            // instead of failing the whole decode.
                            Drawing drawing = null;
                            JsonObject annotationObj = annotationElement.getAsJsonObject();
                            // At most one branch can match, because each check compares "type"
                            // with a different string: "pen", "symbol" or "text".
                            if (isSvgPath(annotationObj)) {
                                drawing = new PathDrawing(getPath(annotationObj), getStrokeWidth(annotationObj), getColorHex(annotationObj), getOpacity(annotationObj));
                            } else if(isSymbol(annotationObj)) {
                                AnnotationSymbol symbol = getSymbol(annotationObj);
                                if (symbol != null) { // unknown symbols are skipped
                                    drawing = new SymbolDrawing(symbol, getOrigin(annotationObj), getColorHex(annotationObj), getFontSize(annotationObj), getOpacity(annotationObj));
                                }
                            } else if (isText(annotationObj)) {
                                drawing = new TextDrawing(getText(annotationObj), getOrigin(annotationObj), getColorHex(annotationObj), getFontSize(annotationObj), getOpacity(annotationObj));
                            }
                            if (drawing != null) {
                                drawings.add(drawing);
                            }
                        }
                        break;
                    case "fingering-layer-visibility" :
                        // list of fingering layers
                        for (JsonElement visibilityElement : itemPerStave.getValue().getAsJsonArray()) {
                            JsonObject visibilityObj = visibilityElement.getAsJsonObject();
                            // Entries that lack either key are skipped without error.
                            if (visibilityObj.has("annotations-visibility") && visibilityObj.has("key")){
                                String key = visibilityObj.get("key").getAsString();
                                // Only the keys of the "annotations-visibility" object are used,
                                // and their values are ignored: {"2": false, "5": false} yields
                                // [2, 5]. A non-numeric key throws NumberFormatException.
                                List<Integer> hiddenFingerings = Stream.of(visibilityObj.get("annotations-visibility").getAsJsonObject().entrySet())
                                        .map((hiddenFingeringEntry) -> Integer.parseInt(hiddenFingeringEntry.getKey()))
                                        .collect(Collectors.toList());
                                strFingeringLayerVisibilityList.add(new FingeringLayerVisibility(key, hiddenFingerings));
                            }
                        }
                        break;
                }
            }
            // A stave is added even when both lists are empty; a non-numeric stave key throws
            // NumberFormatException.
            staves.add(new StaveAnnotations(Integer.parseInt(staveIndexStr), drawings, strFingeringLayerVisibilityList));
        }
        return staves;
    }

    private String getColorHex(final JsonObject annotationObj) {
        // JsonObject.get returns null for an absent key, so this reader and the other
        // required-field readers throw NullPointerException when their key is missing.
        return annotationObj.get("colour").getAsString();
    }

    private float getStrokeWidth(final JsonObject annotationObj) {
        return annotationObj.get("strokeWidth").getAsFloat();
    }

    private float getOpacity(final JsonObject annotationObj) {
        return annotationObj.get("opacity").getAsFloat();
    }

    /**
     * Text annotations carry their position under "origin" and symbols under "centre", matching
     * what StavesSerializer writes. Either key is accepted here, "origin" first; if neither is
     * present, extractCoordinates receives null.
     */
    private SerializablePointF getOrigin(final JsonObject annotationObj) {
        String origin = null;
        if (annotationObj.has("origin")) {
            origin = annotationObj.get("origin").getAsString();
        } else if (annotationObj.has("centre")) {
            origin = annotationObj.get("centre").getAsString();
        }
        return extractCoordinates(origin);
    }

    private float getFontSize(final JsonObject annotationObj) {
        return annotationObj.get("fontSize").getAsFloat();
    }

    private AnnotationSymbol getSymbol(final JsonObject annotationObj) {
        // A null result for an unknown key is passed back to decodeAnnotations, which then drops
        // the annotation.
        return symbolCache.getSymbol(annotationObj.get("symbol").getAsString());
    }

    private SvgPath getPath(final JsonObject annotationObj) {
        return new SvgPath(annotationObj.get("path").getAsString());
    }

    private String getText(final JsonObject annotationObj) {
        return annotationObj.get("text").getAsString();
    }

    private boolean isSymbol(final JsonObject annotationObj) {
        // The has("type") guard keeps entries without a type from reaching getAsString on null;
        // isText and isSvgPath use the same guard.
        return annotationObj.has("type") && "symbol".equals(annotationObj.get("type").getAsString());
    }

    private boolean isText(final JsonObject annotationObj) {
        return annotationObj.has("type") && "text".equals(annotationObj.get("type").getAsString());
    }

    private boolean isSvgPath(final JsonObject annotationObj) {
        return annotationObj.has("type") && "pen".equals(annotationObj.get("type").getAsString());
    }
}
