/*
 * Gson deserializer that turns a JSON array of fingering markings into a FingeringLayer of
 * drawings. Each object is classified in turn as a slur, a mask or a symbol marking, and becomes a
 * PathDrawing, a MaskDrawing or a FingeringSymbolDrawing. Symbol markings look up their
 * AnnotationSymbol in an injected cache. The cache is injected at the start of every deserialize
 * call, so it is set before any lookup.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.telvovan.henle.annotations.SerializablePointF;
import com.telvovan.henle.annotations.drawings.FingeringSymbolDrawing;
import com.telvovan.henle.annotations.drawings.MaskDrawing;
import com.telvovan.henle.annotations.drawings.PathDrawing;
import com.telvovan.henle.annotations.drawings.SvgPath;
import com.telvovan.henle.api.model.score.AnnotationSymbol;
import com.telvovan.henle.api.model.score.FingeringLayer;
import com.telvovan.henle.api.model.score.ScoreBaseDeserializer;
import com.telvovan.henle.common.cache.AnnotationSymbolCache;
import com.telvovan.henle.common.dagger.ComponentsManager;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class FingeringLayerDeserializer extends ScoreBaseDeserializer<FingeringLayer> {

    @Inject
    AnnotationSymbolCache symbolCache;

    @Override
    public FingeringLayer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        daggerSetup();

        FingeringLayer scoreFingerings = new FingeringLayer();

        // Drawings keep the order of the JSON array, and each element has to be a JSON object.
        for (JsonElement jsonElement : json.getAsJsonArray()) {
            JsonObject scoreFingeringJsonObject = jsonElement.getAsJsonObject();

            // The slur check runs first: an object with a path but no marking-type is a slur. Only
            // after that is marking-type read for the mask and symbol checks.
            if (isSlur(scoreFingeringJsonObject)) {
                // Every slur uses the fixed stroke width, colour and opacity from PathDrawing.
                scoreFingerings.add(new PathDrawing(getPath(scoreFingeringJsonObject), PathDrawing.SLUR_STROKE_WIDTH, PathDrawing.SLUR_STROKE_COLOR, PathDrawing.SLUR_OPACITY, true));
            } else if (isMask(scoreFingeringJsonObject)) {
                scoreFingerings.add(new MaskDrawing(getPath(scoreFingeringJsonObject)));
            } else {
                // Any marking-type other than mask is looked up as a symbol key. A known symbol is
                // drawn at the parsed centre-point with the given font-size.
                AnnotationSymbol symbol = getSymbol(scoreFingeringJsonObject);

                // Markings without a known symbol are skipped
                if (symbol != null) {
                    scoreFingerings.add(new FingeringSymbolDrawing(symbol, getOrigin(scoreFingeringJsonObject), getFontSize(scoreFingeringJsonObject)));
                }
            }
        }

        return scoreFingerings;
    }

    private boolean isSlur(JsonObject scoreFingeringJsonObject) {
        return scoreFingeringJsonObject.get("marking-type") == null && scoreFingeringJsonObject.get("path") != null;
    }

    private boolean isMask(JsonObject scoreFingeringJsonObject) {
        return "mask".equals(scoreFingeringJsonObject.get("marking-type").getAsString());
    }

    private SvgPath getPath(JsonObject scoreFingeringJsonObject) {
        return new SvgPath(scoreFingeringJsonObject.get("path").getAsString());
    }

    private AnnotationSymbol getSymbol(JsonObject scoreFingeringJsonObject) {
        return symbolCache.getSymbol(scoreFingeringJsonObject.get("marking-type").getAsString());
    }

    private SerializablePointF getOrigin(JsonObject scoreFingeringJsonObject) {
        return extractCoordinates(scoreFingeringJsonObject.get("centre-point").getAsString());
    }

    private float getFontSize(JsonObject scoreFingeringJsonObject) {
        return scoreFingeringJsonObject.get("font-size").getAsFloat();
    }

    /**
     * Fills the injected symbolCache field from the app component, which getSymbol needs before
     * any lookup.
     */
    private void daggerSetup() {
        ComponentsManager.get().getAppComponent().inject(this);
    }
}
