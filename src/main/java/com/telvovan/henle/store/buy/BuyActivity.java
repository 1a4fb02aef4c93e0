/*
 * Opens the buy screen for one Buyable. start puts the item into the launch intent, and onCreate
 * reads it back, inflates a layout that holds a fragment container and places a BuyFragment for
 * that item in it.
 */
package com.telvovan.henle.store.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.common.activities.BaseActivity;
import com.telvovan.henle.databinding.ActivityBuyBinding;

public class BuyActivity extends BaseActivity {

    private Buyable buyable;

    public static void start(Buyable buyable, Activity activity) {
        Intent intent = new Intent(activity, BuyActivity.class);
        intent.putExtra("Buyable", buyable);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same "Buyable" extra key that start writes, so the two must change together.
        buyable = (Buyable) getIntent().getSerializableExtra("Buyable");
        setContentView(ActivityBuyBinding.inflate(getLayoutInflater()).getRoot());
        // On recreation the fragment manager restores the earlier BuyFragment by itself, so adding
        // one only on a fresh start keeps a second copy out of the container.
        if (savedInstanceState == null) {
            BuyFragment.open(buyable, this, R.id.f_buy);

        }
    }


}
