/*
 * Builds only the opening a tag with a fixed link colour; the caller appends the link text and the
 * closing tag. Custom hrefs join a scheme and its values with ":::", so scoreLink("2", "15") gives
 * href="score-link:::2:::15". textAnchorLink points at an in-page fragment, and anchor sets an id
 * instead.
 */
package com.telvovan.henle.score.book.model;

/**
 * Builds html a links tags based on attributes
 */
public final class HtmlLinkTagBuilder {

    public static final String CUSTOM_DELIMITER = ":::";
    private String tag;

    private HtmlLinkTagBuilder() {
        this.tag = "<a style=\"color:#3F6277\"";
    }

    public static HtmlLinkTagBuilder get() {
        return new HtmlLinkTagBuilder();
    }

    public HtmlLinkTagBuilder textContentLink(String ref, String type) {
        tag += " href=\"" +
                "text-content-link" + CUSTOM_DELIMITER + ref + CUSTOM_DELIMITER + type +
                "\"";
        return this;
    }

    public HtmlLinkTagBuilder scoreLink(String movementNum, String barNum) {
        tag += " href=\"" +
                "score-link" + CUSTOM_DELIMITER + movementNum + CUSTOM_DELIMITER + barNum +
                "\"";
        return this;
    }

    public HtmlLinkTagBuilder textAnchorLink(String ref) {
        tag += " href=\"" + "#" + ref + "\"";
        return this;
    }

    public HtmlLinkTagBuilder anchor(String anchorId) {
        tag += " id=\"" + anchorId + "\"";
        return this;
    }

    /**
     * If no href or id method was called, the result is just the coloured "<a
     * style=\"color:#3F6277\">".
     */
    public String build() {
        tag += ">";
        return this.tag;
    }
}
