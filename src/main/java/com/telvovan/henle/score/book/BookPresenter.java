/*
 * Holds the book for a BookActivity and turns its requests into view updates, page jumps and link
 * dialogs. Init must run first, because showBookPage and showBookLink read the book it stores.
 */
package com.telvovan.henle.score.book;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.score.book_links.BookLinkDialogFragment;

import java.util.List;

public class BookPresenter extends BasePresenter<BookPresenter.View> {

    private Book book;

    public BookPresenter(EventBus eventBus) {
        super(eventBus);
    }

    public void init(Book book, int position) {
        this.book = book;
        // Blocks with null metadata are dropped, so page positions count only the remaining
        // blocks; the starting position is passed through unchanged.
        doOnView(view -> view.updateList(Stream.of(book.getContentBlocks())
                .filter(contentBlock -> contentBlock.getMetadata() != null)
                .collect(Collectors.toList()), position));
    }

    public void showBookPage(String reference, String type) {
        // The book maps the reference and type to a page position, which the view then shows.
        doOnView(view -> view.loadBookPage(book.getPageNumber(reference, type)));
    }

    public void showBookLink(BookActivity bookActivity, String reference, String type) {
        BookLinkDialogFragment.bookComment(bookActivity, book.getContentBlock(reference, type));
    }

    public interface View extends PresenterView {
        void loadBookPage(int position);

        void updateList(List<ContentBlock> list, int position);
    }

}
