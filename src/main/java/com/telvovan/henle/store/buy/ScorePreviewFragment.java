/*
 * Shows a score cover image in a fixed-size dialog. show removes any earlier preview found under
 * the same tag in the same transaction that shows the new one, so the earlier preview is replaced.
 * It passes the image URI as an argument, which is read back once the view exists.
 */
package com.telvovan.henle.store.buy;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.telvovan.henle.common.fragments.BaseDialogFragment;
import com.telvovan.henle.databinding.FragmentScorePreviewBinding;

public class ScorePreviewFragment extends BaseDialogFragment {

    private static final String LARGE_IMAGE_URL = "large_image_url";

    public static void show(AppCompatActivity activity, String uri) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        ScorePreviewFragment prev = (ScorePreviewFragment) activity.getSupportFragmentManager().findFragmentByTag(ScorePreviewFragment.class.getSimpleName());
        if (prev != null) {
            ft.remove(prev);
        }

        DialogFragment dialogFragment = new ScorePreviewFragment();
        Bundle args = new Bundle();
        args.putString(LARGE_IMAGE_URL, uri);
        dialogFragment.setArguments(args);
        dialogFragment.show(ft, ScorePreviewFragment.class.getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            // The window size is set in onStart because the dialog window exists by then. The 384
            // by 512 dp are converted to pixels by screen density, giving 768 by 1024 at a density
            // of 2.
            d.getWindow().setLayout(getWidth(), getHeight());
        }
    }

    private int getWidth() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384, getResources().getDisplayMetrics());
    }

    private int getHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 512, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentScorePreviewBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentScorePreviewBinding binding = FragmentScorePreviewBinding.bind(view);

        // requireArguments throws if the fragment was created without arguments; show always
        // supplies them.
        binding.ivPreviewZoom.setImageURI(Uri.parse(requireArguments().getString(LARGE_IMAGE_URL)));
    }
}
