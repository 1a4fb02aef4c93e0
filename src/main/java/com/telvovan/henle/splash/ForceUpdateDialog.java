/*
 * Shows a dialog that cannot be dismissed; its single button opens a given URL and then finishes
 * the hosting activity. show stores the URL in the arguments and replaces any dialog already under
 * the same tag. The button handler reads the URL back from the arguments when it is clicked.
 */
package com.telvovan.henle.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovan.henle.R;
import com.telvovan.henle.common.fragments.BaseDialogFragment;

public class ForceUpdateDialog extends BaseDialogFragment {

    private static final String URL = "url";

    public static void show(AppCompatActivity activity, String url) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ForceUpdateDialog prev = (ForceUpdateDialog) activity.getSupportFragmentManager().findFragmentByTag("ForceUpdateDialog");
        if (prev != null) {
            ft.remove(prev);
        }

        ForceUpdateDialog fragment = new ForceUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        fragment.setArguments(bundle);
        // With cancelable false, neither the back key nor a touch outside the dialog closes it.
        fragment.setCancelable(false);
        fragment.show(ft, "ForceUpdateDialog");
    }

    @OnClick(R.id.btn_action)
    void onBtnAction() {
        // The URL is read at click time from the arguments, which survive recreation of the
        // fragment.
        String url = getArguments().getString(URL);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

        // getActivity() is null once the fragment is detached, hence the check before finishing
        // the host.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_force_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set again here so the flag also holds when the fragment is recreated without going
        // through show().
        this.setCancelable(false);
        ButterKnife.bind(this, view);
    }
}
