/*
 * Part of a work parsed from JSON, with name, reference and sort order, convertible to a Part.
 */
package com.telvovan.henle.api.model.parse.store;

import com.google.gson.annotations.SerializedName;
import com.telvovan.henle.api.model.HkModel;
import com.telvovan.henle.api.model.store.Part;

public class ParsePart extends HkModel<ParsePart> implements SupportObject<ParsePart, Part> {

    @SerializedName("name")
    private String name;

    @SerializedName("reference")
    private String reference;

    @SerializedName("sortOrder")
    private Long sortOrder;

    public String getName() {
        return name;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public String getReference() {
        return reference;
    }

    @Override
    public ParseObjectConverter<ParsePart, Part> getConverter() {
        // sortOrder is unboxed with intValue(), so if the JSON had no sortOrder, convert() throws
        // NullPointerException.
        return () -> new Part(getId(), getName(), getReference(), getSortOrder().intValue());
    }
}
