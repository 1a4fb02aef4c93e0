/*
 * Shows one library bundle on its own screen. start packs the bundle as a serializable extra, and
 * onCreate titles the screen from it and hosts a LibraryWorkVariantFragment that receives all the
 * intent extras as its arguments.
 */
package com.telvovan.henle.library.bundle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.library.LibraryBundle;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.databinding.ActivityBundleItemBinding;
import com.telvovan.henle.library.workvariant.LibraryWorkVariantFragment;

public class LibraryBundleActivity extends BaseActivity {

    public static void start(LibraryBundle libraryBundle, Activity activity) {
        Intent intent = new Intent(activity, LibraryBundleActivity.class);
        // The key must match the one read in getLibraryBundle; the hosted fragment also receives
        // it through the extras.
        intent.putExtra("LibraryBundle", libraryBundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityBundleItemBinding binding = ActivityBundleItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getLibraryBundle().getTitle());

        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment, LibraryWorkVariantFragment.class, getIntent().getExtras())
                    .commit();
        }
    }

    private LibraryBundle getLibraryBundle() {
        // Requires the activity to be launched through start; without the extra the cast yields
        // null.
        return (LibraryBundle) getIntent().getSerializableExtra("LibraryBundle");
    }
}
