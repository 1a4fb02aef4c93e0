/*
 * Writes a Staves collection as the JSON that StavesDeserializer reads: one object per stave
 * index, holding an "annotations" array of typed drawings and a "fingering-layer-visibility"
 * array. serialize loops over the staves, and each drawing goes to the serialize helper for its
 * subclass. Each array is written only when it is not empty, and a stave with nothing to write is
 * left out entirely.
 */
package com.telvovan.henle.api.model.score.layer_annotation;

import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.telvovan.henle.annotations.drawings.Drawing;
import com.telvovan.henle.annotations.drawings.PathDrawing;
import com.telvovan.henle.annotations.drawings.SymbolDrawing;
import com.telvovan.henle.annotations.drawings.TextDrawing;

import java.lang.reflect.Type;

public class StavesSerializer implements JsonSerializer<Staves> {
    @Override
    public JsonElement serialize(Staves src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();

        for (StaveAnnotations stave : src) {
            JsonObject staveObj = new JsonObject();

            JsonArray annotationsArray = new JsonArray();
            // Any Drawing that is not one of the three handled subclasses matches no branch but is
            // still added, as an empty object; the deserializer drops such an entry because it has
            // no "type".
            for (Drawing drawing : stave.getDrawings()) {
                JsonObject drawingObj = new JsonObject();
                if (drawing instanceof PathDrawing) {
                    serializePath(((PathDrawing) drawing), drawingObj);
                } else if (drawing instanceof TextDrawing) {
                    serializeText(((TextDrawing) drawing), drawingObj);
                } else if (drawing instanceof SymbolDrawing) {
                    serializeSymbol(((SymbolDrawing) drawing), drawingObj);
                }
                annotationsArray.add(drawingObj);
            }
            
            JsonArray visibilityArray = new JsonArray();
            Stream.of(stave.getFingeringLayerVisibilityList())
                    .filter(layerVisibility -> !layerVisibility.getHiddenFingerings().isEmpty() && layerVisibility.getKey() != null)
                    .forEach(layerVisibility -> {
                JsonObject annotationVisibilityObj = new JsonObject();
                annotationVisibilityObj.addProperty("key", layerVisibility.getKey());
                JsonObject annotationsVisibilityObj = new JsonObject();
                for (Integer hiddenAnnotation : layerVisibility.getHiddenFingerings()) {
                    // Each hidden fingering becomes a key with the value false, so [2, 5] is
                    // written as {"2": false, "5": false}; the deserializer reads back only the
                    // keys.
                    annotationsVisibilityObj.addProperty(hiddenAnnotation.toString(), false);
                }
                annotationVisibilityObj.add("annotations-visibility", annotationsVisibilityObj);
                visibilityArray.add(annotationVisibilityObj);
            });

            if (annotationsArray.size() != 0 ) {
                staveObj.add("annotations", annotationsArray);
            }
            
            if (visibilityArray.size() != 0 ) {
                staveObj.add("fingering-layer-visibility", visibilityArray);
            }

            // A stave whose two arrays are both empty gets no entry, so after a round trip it is
            // absent rather than present with empty lists.
            if (visibilityArray.size() != 0 || annotationsArray.size() != 0) {
                result.add(Integer.toString(stave.getStaveIndex()), staveObj);
            }
        }
        return result;
    }

    private void serializePath(PathDrawing drawing, JsonObject drawingObj) {
        drawingObj.addProperty("colour", drawing.getColorHex());
        drawingObj.addProperty("opacity", drawing.getOpacity());
        drawingObj.addProperty("path", drawing.getTouchpressPathString());
        // Rounded to a whole number, so 2.5 becomes 3; the deserializer reads it back with
        // getAsFloat.
        drawingObj.addProperty("strokeWidth", Math.round(drawing.getStrokeWidthInPt()));
        drawingObj.addProperty("type", "pen");
    }

    private void serializeText(TextDrawing drawing, JsonObject drawingObj) {
        drawingObj.addProperty("colour", drawing.getColorHex());
        drawingObj.addProperty("opacity", drawing.getOpacity());
        drawingObj.addProperty("fontSize", drawing.getFontSize());
        // Text positions go under "origin", while symbols use "centre"; getOrigin in the
        // deserializer accepts either key.
        drawingObj.addProperty("origin", drawing.getOriginCoordinates());
        drawingObj.addProperty("text", drawing.getText());
        drawingObj.addProperty("type", "text");
    }

    private void serializeSymbol(SymbolDrawing drawing, JsonObject drawingObj) {
        drawingObj.addProperty("colour", drawing.getColorHex());
        drawingObj.addProperty("opacity", drawing.getOpacity());
        // Only the symbol's key is stored, and the deserializer resolves it back through the
        // symbol cache.
        drawingObj.addProperty("symbol", drawing.getSymbol().getKey());
        drawingObj.addProperty("centre", drawing.getOriginCoordinates());
        drawingObj.addProperty("fontSize", drawing.getFontSize());
        drawingObj.addProperty("type", "symbol");
    }

}
