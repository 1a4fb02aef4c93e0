/*
 * Holds the views of one carousel card and fills them from an item. The base update does nothing,
 * and each of the two nested holders overrides it: one for buyable items (subtitle text plus a buy
 * card) and one for authors (full name plus image).
 */
package com.telvovan.henle.store.carousel;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.telvovan.henle.R;
import com.telvovan.henle.api.model.Buyable;
import com.telvovan.henle.api.model.store.Author;
import com.telvovan.henle.common.ui.BuyableCard;

public abstract class CarouselItemViewHolder<V> extends RecyclerView.ViewHolder {

    public CarouselItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Empty by default, so a holder that does not override it leaves its views as inflated.
     */
    public void update(V item) {
    }

    public static class CarouselBuyableViewItemHolder extends CarouselItemViewHolder<Buyable> {

        private final TextView subTitle;
        private final BuyableCard layout;

        public CarouselBuyableViewItemHolder(View itemView) {
            super(itemView);
            this.subTitle = itemView.findViewById(R.id.tv_sub_title);
            this.layout = itemView.findViewById(R.id.ll_buyable_button);
        }

        /**
         * Builds the subtitle from the item using the card's context, then passes the same item on
         * to the card's own update.
         */
        @Override
        public void update(Buyable item) {
            subTitle.setText(item.getBoxBody(layout.getContext()));
            layout.update(true, item);
        }
    }

    public static class CarouselAuthorViewItemHolder extends CarouselItemViewHolder<Author> {
        private final TextView subTitle;
        private final SimpleDraweeView image;

        public CarouselAuthorViewItemHolder(View itemView) {
            super(itemView);
            this.subTitle = itemView.findViewById(R.id.tv_sub_title);
            this.image = itemView.findViewById(R.id.iv_author_image);
        }


        /**
         * Joins the two name parts with one space, so given name X and surname Y give "X Y". A
         * null part shows up as the text "null" through string concatenation.
         */
        @Override
        public void update(Author item) {
            String author =
                    item.getGivenName()
                            + " "
                            + item.getSurname();
            subTitle.setText(author);
            // The image URL string is parsed into a Uri as is, and loading is left to the image
            // view.
            image.setImageURI(Uri.parse(item.getImageurl()));
        }
    }
}
