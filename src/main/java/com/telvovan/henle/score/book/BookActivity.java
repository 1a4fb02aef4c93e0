/*
 * Shows a book's content blocks one per page in a ViewPager2 whose swiping is turned off, so pages
 * change only through calls to setCurrentItem. The presenter filters the blocks and picks the
 * start page; each page fragment passes link taps back here through BookPopupController, and the
 * calls go on to the presenter, a dialog or a page jump. Choosing a score position ends the
 * activity with a ScoreBookmark result, which the launching screen reads back through
 * getScoreBookmark using the same request code.
 */
package com.telvovan.henle.score.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.databinding.ActivityBookBinding;
import com.telvovan.henle.score.ScoreBookmark;
import com.telvovan.henle.score.book.ui.BookToolbar;
import com.telvovan.henle.score.book_links.BookImageDialogFragment;
import com.telvovan.henle.score.dagger.ScoreModule;

import java.util.List;

import javax.inject.Inject;

public class BookActivity extends BaseActivity implements BookPresenter.View, BookPopupController {

    /**
     * Shared by start and getScoreBookmark; a result is only taken as a bookmark when it comes
     * back under this code.
     */
    private static final int REQUEST_CODE = 27854;
    private static final String POSITION = "position";
    @Inject BookPresenter presenter;
    ViewPager2 viewPager;
    private BookAdapter bookAdapter;

    public static void start(Activity activity, int position, Book book) {
        // A null book launches nothing, so no result ever arrives for it.
        if (book == null) return;

        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra("Book", book);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static ScoreBookmark getScoreBookmark(int requestCode, int resultCode, Intent data) {
        // Null unless the request code matches, the result is RESULT_OK and the intent holds a
        // bookmark extra.
        boolean hasResult = requestCode == REQUEST_CODE && resultCode == RESULT_OK && data.hasExtra("ScoreBookmark");
        return hasResult ? (ScoreBookmark) data.getSerializableExtra("ScoreBookmark") : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the presenter is used later in this method.
        ScoreModule.inject(this);

        ActivityBookBinding binding = ActivityBookBinding.inflate(getLayoutInflater());

        viewPager = binding.vpBook;
        setContentView(binding.getRoot());

        // The adapter is attached before presenter.init, because init hands the filtered list to
        // updateList, which fills this adapter.
        bookAdapter = new BookAdapter(this);
        viewPager.setAdapter(bookAdapter);
        viewPager.setUserInputEnabled(false);

        doOnToolbar(toolbar -> ((BookToolbar) toolbar).setViewPager(viewPager));

        // Attached before init, since init delivers the list to the view through doOnView.
        presenter.attachView(this);

        Book book = (Book) getIntent().getSerializableExtra("Book");
        // Defaults to the first page when no position was passed.
        int position = getIntent().getIntExtra(POSITION, 0);
        presenter.init(book, position);
    }

    @Override
    public void updateList(List<ContentBlock> list, int position) {
        bookAdapter.updateList(list);
        // Jumps to the requested page after the list is replaced; with swiping off, this and
        // loadBookPage are the only ways the page changes.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showBookPage(String reference, String type) {
        presenter.showBookPage(reference, type);
    }

    @Override
    public void showScoreMovement(int movementNumber, int barNumber) {
        Intent intent = new Intent();
        // Packs the movement and bar into the result that getScoreBookmark reads, then closes this
        // screen.
        intent.putExtra("ScoreBookmark", new ScoreBookmark(movementNumber, barNumber));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadBookPage(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void showBookLink(String reference, String type) {
        presenter.showBookLink(this, reference, type);
    }

    @Override
    public void showBookImagePopup(String url) {
        BookImageDialogFragment.show(this, url);
    }

    @Override
    public String getActivityLabel() {
        return "";
    }
}
