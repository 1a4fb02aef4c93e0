/*
 * A typed group of content blocks with metadata. Book matches its type string when looking up
 * blocks, and the block list starts empty.
 */
package com.telvovan.henle.api.model.book;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements Serializable {

    @SerializedName("content-blocks")
    private List<ContentBlock> contentBlocks = new ArrayList<>();
    private Metadata metadata;
    private String type;

    public List<ContentBlock> getContentBlocks() {
        return contentBlocks;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getType() {
        return type;
    }
}
