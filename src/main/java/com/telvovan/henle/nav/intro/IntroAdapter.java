/*
 * Supplies the two fixed onboarding pages to the pager, each an IntroLayout filled with a title,
 * subtitle and background drawable chosen by position.
 */
package com.telvovan.henle.nav.intro;

import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovan.henle.R;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(IntroLayout v) {
            super(v);
        }

        /**
         * The cast holds because the constructor only accepts an IntroLayout as the item view.
         */
        public void update(@StringRes int title, @StringRes int subtitle, @DrawableRes int background) {
            ((IntroLayout) itemView).update(title, subtitle, background);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IntroLayout layout = IntroLayout.inflate(parent);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only position 1 gets the second page; every other position, including 0, gets the
        // welcome page.
        if (position == 1) {
            holder.update(R.string.your_music_your_way, R.string.all_your_music, R.drawable.onboarding_2);
        } else { // position == 0
            holder.update(R.string.welcome_to_henle, R.string.play_the_music, R.drawable.onboarding_1);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so page 1 is the last page IntroActivity's button logic reaches.
        return 2;
    }
}
