/*
 * Dialog that shows a book image file at full width; tapping the image closes it. show passes the
 * path in the arguments, onCreate reads it back, and onViewCreated loads it as a file URI into the
 * image view.
 */
package com.telvovan.henle.score.book_links;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.databinding.FragmentBookFullScreenPopupBinding;

public class BookImageDialogFragment extends BaseDialogFragment {

    private static final String IMAGE_PATH = "imagePath";
    private String imagePath;

    public static void show(AppCompatActivity activity, String link) {
        // Any dialog already under the same tag is removed in the same transaction that shows the
        // new one, so opening another image replaces the previous popup.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("BookImageDialogFragment");
        if (prev != null) {
            transaction.remove(prev);
        }

        Bundle args = new Bundle();
        args.putString(IMAGE_PATH, link);
        BookImageDialogFragment bookImageDialogFragment = new BookImageDialogFragment();
        bookImageDialogFragment.setArguments(args);
        bookImageDialogFragment.show(transaction, "BookImageDialogFragment");
    }

    void close() {
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window takes the full width and the image's height, with no window background,
            // so only the layout's own drawing shows.
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only show sets the arguments, so building this fragment any other way leaves them null
        // and fails here.
        imagePath = getArguments().getString(IMAGE_PATH);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentBookFullScreenPopupBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentBookFullScreenPopupBinding bind = FragmentBookFullScreenPopupBinding.bind(view);

        bind.ivBookFullScreen.setOnClickListener(v -> close());

        Uri imageUri = Uri.parse("file://" + imagePath);
        bind.ivBookFullScreen.setImageURI(imageUri);
    }
}
