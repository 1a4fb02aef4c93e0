/*
 * Popup that shows one ContentBlock of book or stave commentary in a BookWebView and passes link
 * taps on to the host activity. bookComment and staveComment build it with the block and a book
 * flag in its arguments. onCreate reads them, onViewCreated loads the block or dismisses when
 * there is none, and onStart sizes and styles the window; stave popups are left undimmed and given
 * card elevation. Each listener method forwards to the activity as a BookPopupController and then
 * dismisses, so following a link replaces this popup.
 */
package com.telvovan.henle.score.book_links;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.databinding.FragmentBookLinkPopupBinding;
import com.telvovan.henle.score.book.BookPopupController;
import com.telvovan.henle.score.book.ui.BookWebView;

public class BookLinkDialogFragment extends BaseDialogFragment implements BookWebView.BookUrlLoadingListener {

    BookWebView webView;
    private ContentBlock content;
    private boolean isBook;
    CardView cardView;

    /**
     * In the book variant the flag stored under the key "BookLinkDialogFragment" is true. A popup
     * already under the same tag is removed in this transaction first.
     */
    public static void bookComment(AppCompatActivity activity, ContentBlock comment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("BookLinkDialogFragment");
        if (prev != null) {
            transaction.remove(prev);
        }

        Bundle args = new Bundle();
        args.putBoolean("BookLinkDialogFragment", true);
        args.putSerializable("ContentBlock", comment);

        DialogFragment df = new BookLinkDialogFragment();
        df.setArguments(args);
        df.show(transaction, "BookLinkDialogFragment");
    }

    /**
     * Same as bookComment but with the flag set to false, which onStart and onViewCreated treat as
     * a stave popup.
     */
    public static void staveComment(AppCompatActivity activity, ContentBlock comment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("BookLinkDialogFragment");
        if (prev != null) {
            transaction.remove(prev);
        }

        Bundle args = new Bundle();
        args.putBoolean("BookLinkDialogFragment", false);
        args.putSerializable("ContentBlock", comment);

        DialogFragment df = new BookLinkDialogFragment();
        df.setArguments(args);
        df.show(transaction, "BookLinkDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window starts out not focusable; onStart clears this flag only after copying the
        // activity's system UI visibility onto the dialog, so the dialog takes over the activity's
        // system bar state.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WRAP_CONTENT, WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    getActivity().getWindow().getDecorView().getSystemUiVisibility()
            );
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (!isBook) {
                // A zero dim amount leaves whatever is behind a stave popup at full brightness.
                dialog.getWindow().setDimAmount(0);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no flag in the arguments, the popup counts as a book popup.
            isBook = getArguments().getBoolean("BookLinkDialogFragment", true);
        }
        if (getArguments() != null && getArguments().containsKey("ContentBlock")) {
            content = (ContentBlock) getArguments().getSerializable("ContentBlock");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentBookLinkPopupBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentBookLinkPopupBinding bind = FragmentBookLinkPopupBinding.bind(view);
        this.cardView = bind.cvWrapper;
        this.webView = bind.wvBookPopup;

        if (content == null) {
            // There is no block to show, so the popup closes before any listener or content is
            // set.
            dismiss();
            return;
        }

        if (!isBook) {
            cardView.setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_card));
        }

        // This registers the popup for link taps in the block loaded next.
        this.webView.setBookUrlLoadingListener(this);
        this.webView.update(content);
    }

    @Override
    public void showSourcePopup(String comment, String id) {
        ((BookPopupController) getActivity()).showBookLink(comment, id);
        dismiss();
    }

    @Override
    public void showFullScreenPopup(String link) {
        ((BookPopupController) getActivity()).showBookImagePopup(link);
        dismiss();
    }

    @Override
    public void gotToBookPage(String anchor, String page) {
        ((BookPopupController) getActivity()).showBookPage(anchor, page);
        dismiss();
    }

    @Override
    public void goToScoreMovement(int measure, int voice){
        ((BookPopupController) getActivity()).showScoreMovement(measure, voice);
        dismiss();
    }
}
