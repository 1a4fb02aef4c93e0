/*
 * Holds the single Gson instance used by the Retrofit converters and by any other caller of
 * getGson. It is created on the first getGson call through a nested holder class, and every call
 * after that returns the same configured instance.
 */
package com.telvovan.henle.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvovan.henle.api.model.score.FingeringLayer;
import com.telvovan.henle.api.model.score.layer_annotation.DateDeserializer;
import com.telvovan.henle.api.model.score.layer_annotation.FingeringLayerDeserializer;
import com.telvovan.henle.api.model.score.layer_annotation.Staves;
import com.telvovan.henle.api.model.score.layer_annotation.StavesDeserializer;
import com.telvovan.henle.api.model.score.layer_annotation.StavesSerializer;
import com.telvovan.henle.api.model.search.SearchResponse;
import com.telvovan.henle.api.model.search.SearchResponseDeserializer;

import java.util.Date;

/**
 * The one Gson of the app (API clients and GsonCache). Registers the adapters that no
 * annotation registers; dates are written in the form DateDeserializer reads back.
 */
public final class GsonWrapper {

    /**
     * Private, so the class serves only as the home of the static accessor and is never
     * instantiated.
     */
    private GsonWrapper() {
    }

    public static Gson getGson() {
        return Holder.GSON;
    }

    /**
     * The JVM initialises this class once, on the first read of GSON, so the instance is built
     * lazily and concurrent first callers share it.
     */
    private static final class Holder {
        /**
         * Staves is registered twice, once with its deserializer and once with its serializer, so
         * that both reading and writing use custom code; types without an adapter here fall back
         * to Gson's reflective handling.
         */
        static final Gson GSON = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(SearchResponse.class, new SearchResponseDeserializer())
                .registerTypeAdapter(Staves.class, new StavesDeserializer())
                .registerTypeAdapter(Staves.class, new StavesSerializer())
                .registerTypeAdapter(FingeringLayer.class, new FingeringLayerDeserializer())
                .create();
    }
}
