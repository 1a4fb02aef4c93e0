/*
 * Shows one content block in a BookWebView, reading the block from the fragment arguments set by
 * newInstance so it is rebuilt after the fragment is recreated. Taps in the web view come back
 * through the listener methods, each of which casts the host activity to BookPopupController and
 * passes the call on, so the host has to implement that interface.
 */
package com.telvovan.henle.score.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.common.fragments.BaseFragment;
import com.telvovan.henle.databinding.FragmentBookBinding;
import com.telvovan.henle.score.book.ui.BookWebView;

public class BookFragment extends BaseFragment implements BookWebView.BookUrlLoadingListener {


    private BookWebView webView;

    public static BookFragment newInstance(ContentBlock contentBlock) {
        BookFragment fragment = new BookFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("ContentBlock", contentBlock);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentBookBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = FragmentBookBinding.bind(view).wvBook;

        // Stays null when the arguments lack the block, and null is then passed on to the web
        // view.
        ContentBlock contentBlock = null;
        if (getArguments() != null && getArguments().containsKey("ContentBlock")) {
            contentBlock = (ContentBlock) getArguments().getSerializable("ContentBlock");
        }

        // The listener is set before update so links in the first loaded content already have a
        // receiver.
        webView.setBookUrlLoadingListener(this);
        webView.update(contentBlock);

    }

    @Override
    public void showSourcePopup(String reference, String source) {
        ((BookPopupController) getActivity()).showBookLink(reference, source);
    }

    @Override
    public void showFullScreenPopup(String url) {
        ((BookPopupController) getActivity()).showBookImagePopup(url);
    }

    @Override
    public void gotToBookPage(String hk, String source) {
        ((BookPopupController) getActivity()).showBookPage(hk, source);
    }

    @Override
    public void goToScoreMovement(int movementNumber, int barNumber) {
        ((BookPopupController) getActivity()).showScoreMovement(movementNumber, barNumber);
    }
}
