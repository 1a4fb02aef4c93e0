package com.telvovan.henle.api.model.book;

import java.io.Serializable;

/**
 * One text unit of a book: an HTML body, found by its type and reference. Blocks with metadata
 * are the chapters listed in the book popup and pager.
 */
public class ContentBlock implements Serializable {

    private String body;
    private String type;
    private String reference;
    private Metadata metadata;

    public ContentBlock(String body, Metadata metadata) {
        this.body = body;
        this.metadata = metadata;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public String getReference() {
        return reference;
    }

    public Metadata getMetadata() {
        return metadata;
    }
}
