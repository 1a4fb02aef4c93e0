/*
 * Models a book's text as content groups, each with its own blocks, alongside a flat list of
 * blocks and a language. Block lookups search the groups by type first and then fall back to the
 * flat list.
 */
package com.telvovan.henle.api.model.book;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Book implements Serializable {

    @SerializedName("content-groups")
    private List<ContentGroup> contentGroups = new ArrayList<>();

    @SerializedName("content-blocks")
    private List<ContentBlock> contentBlocks = new ArrayList<>();

    private String language;

    public String getLanguage() {
        return language;
    }

    public List<ContentGroup> getContentGroups() {
        return contentGroups;
    }

    public List<ContentBlock> getContentBlocks() {
        return contentBlocks;
    }

    /**
     * Appends to the flat list only, which is the list getPageNumber indexes.
     */
    public void addContentBlock(ContentBlock block) {
       contentBlocks.add(block);
    }

    /**
     * Scans the groups in order and returns the first block whose reference equals identifier. A
     * group counts if its type equals type or, when type is "footnote", if it is a "comment"
     * group, so ("n3", "footnote") can be found inside a comment group.
     */
    public ContentBlock getContentBlock(String identifier, String type) {
        for (ContentGroup group : getContentGroups()) {

            if (type.equals(group.getType())) {
                for (ContentBlock block : group.getContentBlocks()) {
                    if (identifier.equals(block.getReference())) {
                        return block;
                    }
                }
            } else if ("footnote".equals(type)) {
                if ("comment".equals(group.getType())) {
                    for (ContentBlock block : group.getContentBlocks()) {
                        if (identifier.equals(block.getReference())) {
                            return block;
                        }
                    }
                }
            }
        }
        // fallback
        for (ContentBlock block : getContentBlocks()) {
            if (identifier.equals(block.getReference()) && type.equals(block.getType())) {
                return block;
            }
        }
        return null;
    }

    /**
     * Gives the index of the first flat block matching both reference and type, or 0 when none
     * matches, which is the same value as a match on the first block.
     */
    public int getPageNumber(String owner, String type) {
        for (int i = 0; i < getContentBlocks().size(); i++) {
            ContentBlock block = getContentBlocks().get(i);
            if (block.getReference().equals(owner) && block.getType().equals(type)) {
                return i;
            }
        }
        return 0;
    }

}
