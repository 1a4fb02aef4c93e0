/*
 * Builds one img element for a book image as a chain of calls. get starts the tag with a src
 * pointing at the PNG, each modifier appends its attribute at the moment it is called, and build
 * closes the tag and wraps it. Wrapping runs from the inside out: first the fullscreen anchor,
 * then the alignment div. build appends to the stored tag, so a second call would add another
 * "/>".
 */
package com.telvovan.henle.score.book.model;

/**
 * Builds html image tags based on attributes
 */
public final class HtmlImageTagBuilder {

    private boolean alignLeft = false;
    private boolean alignRight = false;
    private boolean fullScreen = false;
    private String imagePath;
    private String tag;

    private HtmlImageTagBuilder(String path, String ref) {
        this.imagePath = path + "/Images/" + ref + ".png";
        this.tag = "<img src=\"file://" + imagePath + "\"";
    }

    public static HtmlImageTagBuilder get(String path, String ref) {
        return new HtmlImageTagBuilder(path, ref);
    }

    public HtmlImageTagBuilder left() {
        this.alignLeft = true;
        // left and right add the same 50% width; only the div added in build sets the side.
        this.tag += " style=\"width:50%\"";
        return this;
    }

    public HtmlImageTagBuilder right() {
        this.alignRight = true;
        this.tag += " style=\"width:50%\"";
        return this;
    }

    public HtmlImageTagBuilder fullWidth() {
        this.tag += " style=\"width:100%\"";
        return this;
    }

    public HtmlImageTagBuilder inline() {
        this.tag += " align=\"middle\"";
        return this;
    }

    public HtmlImageTagBuilder musicEx2x() {
        // Halves the displayed width once the image has loaded.
        this.tag += " onload=\"this.width*=0.5;\"";
        return this;
    }

    public HtmlImageTagBuilder fullScreen() {
        this.fullScreen = true;
        return this;
    }

    public String build() {
        this.tag += "/>";
        if (fullScreen) {
            // The href joins a "fullscreen" scheme and the image path with the same ":::"
            // delimiter that HtmlLinkTagBuilder uses for its custom links.
            this.tag =
                    "<a style=\"-webkit-tap-highlight-color:transparent\" href=\"" +
                            "fullscreen:::" + imagePath +
                            "\">" + this.tag +
                            "</a>";
        }
        if (alignLeft) {
            this.tag = "<div style=\"text-align: left\">" + this.tag + "</div>";
        }
        // If both left and right were set, the right-aligned div ends up outermost.
        if (alignRight) {
            this.tag = "<div style=\"text-align: right\">" + this.tag + "</div>";
        }
        return this.tag;
    }
}
