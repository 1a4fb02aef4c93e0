/*
 * Rewrites the HTML body of every content block in a book into a complete HTML document. It covers
 * both the top-level blocks and the blocks nested inside content groups. Each body passes through
 * one shared TagConverter in a fixed order (image tags, then link tags, then musical symbol tags)
 * and is then wrapped with a head that declares two asset fonts, body padding and link styling.
 * The padding values are read once in the constructor, and that read depends on the injected
 * Context. The converted bodies replace the originals in place on the Book's blocks.
 */
package com.telvovan.henle.score.book.model;

import android.content.Context;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.book.ContentGroup;
import com.telvovan.henle.common.dagger.ComponentsManager;

import java.io.File;

import javax.inject.Inject;

public class BookTagsConverter {

    @Inject Context context;

    private final File bookDir;
    private final MusicalSymbols symbols;

    private final int verticalPadding;
    private final int horizontalPadding;

    public BookTagsConverter(File bookDir, MusicalSymbols symbols) {
        // Injection must run first, because context stays null until it does and the padding reads
        // below use it.
        ComponentsManager.get().getAppComponent().inject(this);
        this.bookDir = bookDir;
        this.symbols = symbols;
        this.horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.book_horizontal_padding);
        this.verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.book_vertical_padding);
    }

    public void convertBook(Book book) {
        String path = bookDir.toString();
        // One converter serves all blocks, since it holds only the book path and the symbol table.
        TagConverter tagConverter = new TagConverter(path, symbols);

        for (ContentBlock movement : book.getContentBlocks()) {
            String htmlBody = movement.getBody();
            // Images are converted before links. A fullscreen image comes back wrapped in an
            // anchor that has no class attribute, and convertLinkTags returns such anchors
            // unchanged.
            htmlBody = tagConverter.convertImageTags(htmlBody);
            htmlBody = tagConverter.convertLinkTags(htmlBody);
            htmlBody = tagConverter.convertMusicalSymbolTags(htmlBody);
            movement.setBody(addHtmlHeader(htmlBody));
        }

        for (ContentGroup contentGroup : book.getContentGroups()) {
            for (ContentBlock contentBlock : contentGroup.getContentBlocks()) {
                String htmlBody = contentBlock.getBody();
                htmlBody = tagConverter.convertImageTags(htmlBody);
                htmlBody = tagConverter.convertLinkTags(htmlBody);
                htmlBody = tagConverter.convertMusicalSymbolTags(htmlBody);
                contentBlock.setBody(addHtmlHeader(htmlBody));
            }
        }
    }

    private String addHtmlHeader(String htmlBody) {
        return "<html>\n" +
                "<head>\n" +
                "    <style type=\"text/css\">" +
                "@font-face {" +
                "  font-family: mainFont;" +
                "  src: url(\"file:///android_asset/fonts/museosans_regular.otf\");" +
                "}" +
                "@font-face {" +
                "  font-family: musicSymbol;" +
                "  src: url(\"file:///android_asset/symbols/MusicalSymbols.otf\");" +
                "}" +
                "body {" +
                "  padding-left:" + horizontalPadding + "px;" +
                "  padding-right:" + horizontalPadding + "px;" +
                "  padding-top:" + verticalPadding + "px;" +
                "  padding-bottom:" + verticalPadding + "px;" +
                "  font-family: mainFont;" +
                "  font-size: medium;" +
                "  line-height: 170%;" +
                "}" +
                "a {" +
                "  border-bottom: 1.5px solid #3F6277;" +
                "  padding-bottom: 1px;" +
                "  text-decoration: none;" +
                "}" +
                "    </style>\n" +
                "</head>\n" +
                "<body>" +
                htmlBody +
                "</body>\n" +
                "</html>";
    }
}
