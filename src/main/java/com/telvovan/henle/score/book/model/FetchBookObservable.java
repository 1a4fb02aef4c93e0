/*
 * Loads a book's text from a JSON file in the book directory, builds HTML in its bodies and emits
 * the result once. call runs a fixed sequence on one Book object. It parses the text units for the
 * current language, or for the default language, then appends place, date and author to block
 * bodies and prefixes titles in source and abbreviation groups. Next it adds one merged block per
 * source group, and last it converts tags using a musical symbol table read from assets. Every
 * step changes the same Book in place, so their order decides the final HTML.
 */
package com.telvovan.henle.score.book.model;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.book.ContentGroup;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.utils.LocalisationUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class FetchBookObservable implements Observable.OnSubscribe<Book> {

    private final File bookDir;
    private final GsonCache gsonCache;

    public FetchBookObservable(File bookDir, GsonCache gsonCache) {
        this.bookDir = bookDir;
        this.gsonCache = gsonCache;
    }

    @Override
    public void call(Subscriber<? super Book> subscriber) {
        try {
            // Checked once only, before any work: a subscriber that has already left gets nothing,
            // not even onCompleted.
            if (subscriber.isUnsubscribed()) {
                return;
            }
            Book book = serializeJsonBook();
            addAuthorToBody(book);
            addTitleToBody(book);
            // Titles are prefixed before the source blocks are merged, so each merged block also
            // contains the title headings of its source blocks.
            createSourceContentBlock(book);
            // Tag conversion runs on the Book only after every earlier edit has been made.
            convertTouchPressTagsToHtmlTags(book);
            subscriber.onNext(book);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Every failure goes to onError. This includes a failed read of the text units,
            // which arrives wrapped in a RuntimeException.
            subscriber.onError(e);
        }
    }

    /**
     * Wraps the checked IOException in a RuntimeException so that call() handles it along with
     * every other failure.
     */
    private Book serializeJsonBook() {
        Book book = null;
        try {
            book = getBookForLanguage();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return book;
    }

    private Book getBookForLanguage() throws IOException {
        String currentLanguage = LocalisationUtils.getHenleLanguage();
        // For a language code "de" this reads TextUnits_de.json from bookDir.
        File textUnits = new File(bookDir, "TextUnits_" + currentLanguage + ".json");
        // Only the first file's existence is checked; the fallback file is read without a check.
        if (!textUnits.exists()) {
            // fall back to the default language
            textUnits = new File(bookDir, "TextUnits_" + LocalisationUtils.getDefaultLanguageCode() + ".json");
        }
        return gsonCache.fromFile(textUnits, Book.class);
    }

    /**
     * Appends a paragraph built from place, date and author to each block that has metadata. For
     * place "Vienna", date "1805" and author "Anon" it appends <p>Vienna, 1805<br>Anon</p>. With
     * only an author the result is <p>Anon</p>.
     */
    private void addAuthorToBody(Book mBook) {
        Stream.of(mBook.getContentBlocks())
                .filter(contentBlock -> contentBlock.getMetadata() != null)
                .forEach(contentBlock -> {
                    String place, date;

                    date = contentBlock.getMetadata().getDate();
                    place = contentBlock.getMetadata().getPlace();
                    String output = "";
                    if (!TextUtils.isEmpty(place)) {
                        if (!TextUtils.isEmpty(date)) {
                            output = place + ", " + date + "<br>";
                        } else {
                            output = place + "<br>";
                        }
                    } else if (!TextUtils.isEmpty(date)) {
                        output = date + "<br>";
                    }

                    String author = contentBlock.getMetadata().getAuthor();
                    if (!TextUtils.isEmpty(author)) {
                        output += author;
                    }

                    // output is still empty only when place, date and author were all null or
                    // empty; in that case the body is left unchanged.
                    if (!"".equals(output)) {
                        output = "<p>" + output + "</p>";
                        contentBlock.setBody(contentBlock.getBody() + output);
                    }
                });
    }

    /**
     * Prepends an italic h2 heading and a rule to every block with metadata in groups of type
     * source or abbreviation. A null title still produces the heading, as <h2><i></i></h2><hr>.
     */
    private void addTitleToBody(Book mBook) {
        Stream.of(mBook.getContentGroups())
                .filter(contentGroup -> "source".equals(contentGroup.getType()) || "abbreviation".equals(contentGroup.getType()))
                .forEach(contentGroup -> {
                    for (ContentBlock contentBlock : contentGroup.getContentBlocks()) {
                        if (contentBlock.getMetadata() != null) {
                            String output = "<h2><i>";
                            output += contentBlock.getMetadata().getTitle() != null ? contentBlock.getMetadata().getTitle() : "";
                            output += "</i></h2><hr>";
                            contentBlock.setBody(output + contentBlock.getBody());
                        }
                    }
                });
    }

    private void createSourceContentBlock(Book mBook) {
        Stream.of(mBook.getContentGroups())
                .filter(contentGroup -> "source".equals(contentGroup.getType()))
                .forEach(contentGroup -> mBook.addContentBlock(createSourceContentBlock(contentGroup)));
    }

    /**
     * Joins, in list order, the bodies of the group's blocks whose own type is source, and wraps
     * them in a new block that carries the group's metadata. A group with no such blocks yields a
     * block with an empty body.
     */
    private ContentBlock createSourceContentBlock(ContentGroup contentGroup) {
        String output = "";
        for (ContentBlock contentBlock : contentGroup.getContentBlocks()) {
            if ("source".equals(contentBlock.getType())) {
                output += contentBlock.getBody();
            }
        }

        return new ContentBlock(output, contentGroup.getMetadata());
    }

    private void convertTouchPressTagsToHtmlTags(Book mBook) {
        BookTagsConverter bookHtmlConverter = new BookTagsConverter(bookDir, getSymbols(gsonCache));
        bookHtmlConverter.convertBook(mBook);
    }

    /**
     * The TypeToken keeps the nested generic map type for Gson. A read failure returns null, and
     * that null is what the converter receives as its symbols.
     */
    private MusicalSymbols getSymbols(GsonCache gsonCache) {
        Type mapType = new TypeToken<Map<String, Map<String, String>>>() {
        }.getType();
        try {
            Map<String, Map<String, String>> map = gsonCache.fromAssets("symbols/BookTextMusicSymbolLookup.json", mapType);
            return new MusicalSymbols(map);
        } catch (IOException e) {
            return null;
        }
    }
}
