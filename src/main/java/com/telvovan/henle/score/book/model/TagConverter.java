/*
 * Rewrites three kinds of source markup in an HTML string into plain HTML. Image attachments
 * become img tags, classed anchors become styled anchors with custom hrefs, and music-symbol
 * elements become spans in the symbol font. Each public method finds its tags with a regex and
 * parses their key="value" attributes into a map. It then hands that map to HtmlImageTagBuilder,
 * HtmlLinkTagBuilder or a MusicalSymbols lookup.
 */
package com.telvovan.henle.score.book.model;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagConverter {

    /**
     * The tempered group captures the attributes up to the first '>', so no attribute value may
     * contain '>'. Because '.' excludes line breaks without DOTALL, each tag must sit on one line;
     * MULTILINE only changes ^ and $, which this pattern does not use.
     */
    private static final Pattern IMAGE_TAG_PATTERN = Pattern.compile(
            "<tpa:ImageTextAttachment ((?:(?!>).)*)></tpa:ImageTextAttachment>",
            Pattern.MULTILINE);
    /**
     * Only these five names are read and any other attribute is ignored; a value ends at its first
     * double quote.
     */
    private static final Pattern IMAGE_ATTRIBUTE_PATTERN = Pattern.compile(
            "(ref|align|type|allow-fullscreen|allow-text-wrapping)" + "=" + "\"((?:(?!\").)*)\"");

    /**
     * Group 2 is the link text, which runs up to the first "</a>" on the same line.
     */
    private static final Pattern LINK_TAG_PATTTERN = Pattern.compile("<a ((?:(?!>).)*)>((?:(?!</a>).)*)</a>");
    private static final Pattern LINK_ATTRIBUTE_PATTERN = Pattern.compile(
            "(class|type|ref|movement-num|bar-num)" + "=" + "\"((?:(?!\").)*)\"");

    private static final Pattern MUSICAL_SYMBOL_TAG_PATTERN = Pattern.compile(
            "<music-symbol ((?:(?!>).)*)>((?:(?!</music-symbol>).)*)</music-symbol>");

    private static final Pattern MUSICAL_SYMBOL_ATTRIBUTE_PATTERN = Pattern.compile(
            "(class|type)" + "=" + "\"((?:(?!\").)*)\"");

    private final String bookDir;
    private final MusicalSymbols symbols;

    public TagConverter(String bookDir, MusicalSymbols symbols) {
        this.bookDir = bookDir;
        this.symbols = symbols;
    }

    /**
     * Converts {@code <tpa:ImageTextAttachment ...>...</tpa:ImageTextAttachment>} tags to
     * {@code <img...>} tags.
     */
    public String convertImageTags(String html) {
        Matcher m = IMAGE_TAG_PATTERN.matcher(html);
        String result = html;
        // The matcher scans the original html while replacements go into result. String.replace
        // swaps every copy of the matched text, so repeated identical tags are all converted on
        // their first match.
        while (m.find()) {
            result = result.replace(m.group(0), getHtmlImageTag(m.group(1)));
        }
        return result;
    }

    /**
     * Converts {@code <a ...>...</a>} tags to {@code <a ...>...</a>} tags.
     */
    public String convertLinkTags(String html) {
        Matcher m = LINK_TAG_PATTTERN.matcher(html);
        String result = html;
        while (m.find()) {
            // Only the opening tag is rewritten; the link text and the closing tag are kept.
            result = result.replace(m.group(0), getHtmlLinkTag(m.group(1)) + m.group(2) + "</a>");
        }
        return result;
    }

    /**
     * Converts {@code <music-symbol ...>...</music-symbol>} tags to {@code <span ...>...</span>} tags.
     */
    public String convertMusicalSymbolTags(String html) {
        Matcher m = MUSICAL_SYMBOL_TAG_PATTERN.matcher(html);
        String result = html;
        while (m.find()) {
            // The element's inner text is dropped, and the span holds the looked-up symbol
            // instead.
            result = result.replace(m.group(0), getHtmlMusicalSymbolTag(m.group(1)));
        }
        return result;
    }

    private String getHtmlImageTag(String attributes) {
        Matcher m = IMAGE_ATTRIBUTE_PATTERN.matcher(attributes);
        Map<String, String> map = new HashMap<>();
        while (m.find()) {
            // If an attribute appears twice, the later value wins.
            map.put(m.group(1), m.group(2));
        }
        HtmlImageTagBuilder builder = HtmlImageTagBuilder.get(bookDir, map.get("ref"));

        // A type attribute is required, since switching on a null String throws
        // NullPointerException. Only "music-ex-2x" changes the tag; any other type adds nothing
        // here.
        switch (map.get("type")) {
            case "music-ex-2x": {
                builder.musicEx2x();
                break;
            }
            case "standard":
            case "music-ex": {
                break;
            }
        }

        // Example: type="standard" with align="left" gives a 50% image in a left-aligned div.
        // type="music-ex" with any align gives align="middle", as does an unknown align on a
        // standard image.
        if (map.containsKey("align")) {
            if ("standard".equals(map.get("type"))) {
                switch (map.get("align")) {
                    case "left": {
                        builder.left();
                        break;
                    }
                    case "right": {
                        builder.right();
                        break;
                    }
                    case "full-width": {
                        builder.fullWidth();
                        break;
                    }
                    default: {
                        builder.inline();
                        break;
                    }
                }
            } else {
                builder.inline();
            }
        }

        // Fullscreen is enabled only by the exact value "true".
        if (map.containsKey("allow-fullscreen") && "true".equals(map.get("allow-fullscreen"))) {
            builder.fullScreen();
        }

        return builder.build();
    }

    private String getHtmlLinkTag(String attributes) {
        Matcher m = LINK_ATTRIBUTE_PATTERN.matcher(attributes);
        Map<String, String> map = new HashMap<>();
        while (m.find()) {
            map.put(m.group(1), m.group(2));
        }

        // Anchors without a class keep their original attributes, including the fullscreen anchors
        // made by convertImageTags.
        if (!map.containsKey("class")) {
            return "<a " + attributes + ">";
        }

        HtmlLinkTagBuilder builder = HtmlLinkTagBuilder.get();
        // A class outside these four cases yields the bare coloured "<a>", and the original
        // attributes are dropped.
        switch (map.get("class")) {
            case "text-content-link": {
                builder.textContentLink(map.get("ref"), map.get("type"));
                break;
            }
            case "score-link": {
                builder.scoreLink(map.get("movement-num"), map.get("bar-num"));
                break;
            }
            case "text-anchor-link": {
                builder.textAnchorLink(map.get("ref"));
                break;
            }
            case "anchor": {
                // The anchor's id comes from its ref attribute.
                builder.anchor(map.get("ref"));
                break;
            }
        }
        return builder.build();
    }

    private String getHtmlMusicalSymbolTag(String attributes) {
        Matcher m = MUSICAL_SYMBOL_ATTRIBUTE_PATTERN.matcher(attributes);
        Map<String, String> map = new HashMap<>();
        while (m.find()) {
            map.put(m.group(1), m.group(2));
        }

        // The class and type pick the symbol text from the table, and the musicSymbol font
        // declared in the page header renders it.
        return "<span style=\"font-family:musicSymbol\">" + symbols.get(map.get("class"), map.get("type")) + "</span>";
    }
}
