/*
 * Builds a SearchResponse by walking the keys of the top-level JSON object and filling a field for
 * each of six known keys; other keys are ignored. The lists are decoded with the shared Gson from
 * GsonWrapper, not with the given context. When the JSON does not have the expected shape, the
 * IllegalStateException is caught, the counts and flags are reset to 0 and false, and the response
 * is returned with whatever lists were parsed before the failure.
 */
package com.telvovan.henle.api.model.search;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.telvovan.henle.api.GsonWrapper;
import com.telvovan.henle.api.model.store.HenleBundle;
import com.telvovan.henle.api.model.store.HenleWorkVariant;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SearchResponseDeserializer implements JsonDeserializer<SearchResponse> {

    /**
     * The anonymous TypeToken subclass keeps the generic list type, which a class literal cannot
     * express.
     */
    private static final Type BUNDLE_LIST_TYPE = new TypeToken<List<HenleBundle>>() {
    }.getType();
    private static final Type WV_LIST_TYPE = new TypeToken<List<HenleWorkVariant>>() {
    }.getType();

    @Override
    public SearchResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SearchResponse response = new SearchResponse();

        Gson gson = GsonWrapper.getGson();

        try {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                String key = entry.getKey();

                if ("bundles".equals(key)) {
                    // The array is turned back into a string and parsed again with GsonWrapper's
                    // Gson, so that instance's adapters apply. A value that is not an array throws
                    // IllegalStateException, which is caught below.
                    List<HenleBundle> list = gson.fromJson(entry.getValue().getAsJsonArray().toString(), BUNDLE_LIST_TYPE);
                    response.getBundles().addAll(list);
                } else if ("workVariants".equals(key)) {
                    List<HenleWorkVariant> list = gson.fromJson(entry.getValue().getAsJsonArray().toString(), WV_LIST_TYPE);
                    response.getWorkVariants().addAll(list);
                } else if ("moreBundles".equals(key)) {
                    // True only when the value reads exactly "true", which holds for a JSON
                    // boolean true as well as the string "true".
                    response.setMoreBundles("true".equals(entry.getValue().getAsString()));
                } else if ("moreWorkVariants".equals(key)) {
                    response.setMoreWorkVariants("true".equals(entry.getValue().getAsString()));
                } else if ("bundlesCount".equals(key)) {
                    response.setBundlesCount(entry.getValue().getAsInt());
                } else if ("workVariantsCount".equals(key)) {
                    response.setWorkVariantsCount(entry.getValue().getAsInt());
                }
            }
        } catch (IllegalStateException ise) {
            // if the search response is for instance a string it will generate an exception from the gson library
            response.setWorkVariantsCount(0);
            // Lists filled before the failure are kept; only the counts and flags are reset.
            response.setBundlesCount(0);
            response.setMoreBundles(false);
            response.setMoreWorkVariants(false);
        }

        return response;
    }

}
