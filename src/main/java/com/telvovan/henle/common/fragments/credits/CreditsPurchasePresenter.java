/*
 * Drives the credit purchase dialog. It pushes cached purchase options and a styled balance line
 * to its view and remembers which option is selected. On buy, it checks email verification before
 * letting the view start the purchase. The view asks for the options once it is set up, and a
 * credit sync event on the bus reloads them. Each reload reselects the remembered position, so the
 * highlight survives the refresh.
 */
package com.telvovan.henle.common.fragments.credits;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.R;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.services.credits.CreditService;
import com.telvovan.henle.common.services.credits.CreditSyncService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.ui.ThemeUtils;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.List;

public class CreditsPurchasePresenter extends BasePresenter<CreditsPurchasePresenter.View> {

    private final UserService userService;

    private final CreditService creditService;

    /**
     * Index of the last selected option. It starts at 0, so the first option is selected after the
     * first load.
     */
    private int selectedItemPosition;

    public CreditsPurchasePresenter(UserService userService, CreditService creditService, EventBus eventBus) {
        super(eventBus);
        this.userService = userService;
        this.creditService = creditService;
        selectedItemPosition = 0;
    }

    /**
     * Runs when a CreditSyncEvent is posted on the event bus and reloads the list from the credit
     * cache.
     */
    @Subscribe
    public void onCreditSyncEvent(CreditSyncService.CreditSyncEvent event) {
        fetchCreditOptions();
    }

    public void fetchCreditOptions() {
        view.ifPresent(view -> {
            view.displayCreditOptions(creditService.getCache());
            // An empty list returns early, so getItemAt is never called on it.
            if (view.totalCreditCount() == 0) {
                return;
            }
            selectItem(view.getItemAt(selectedItemPosition), selectedItemPosition);
        });
    }

    public void fetchLocalCredit(Context context) {
        int localCredits = userService.getLocalCreditBalance();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The amount is formatted on its own so that its length can size the highlighted span.
        String stringCredits = context.getString(R.string.amount_with_credits, localCredits);
        builder.append(
                context.getString(R.string.you_currently_have, stringCredits)
        );

        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(
                TypefaceUtils.load(context.getAssets(), "fonts/Montserrat-Bold.ttf")
        );

        int color = ThemeUtils.getColor(context, R.attr.colorStore);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        // start comes from an integer resource and must match where the amount sits in the
        // localized sentence. For example, a start of 10 with a 9-character amount gives an end of
        // 19.
        int start = context.getResources().getInteger(R.integer.credit_text_start);
        int end = start + stringCredits.length();

        // If the resource offset does not fit the sentence, setSpan throws, the catch swallows it,
        // and the view never receives the text, so the title keeps what it showed before.
        try {
            // The colour span is inclusive at both ends and grows if text is inserted at its
            // edges; the font span is exclusive and does not grow.
            builder.setSpan(
                    colorSpan, start, end,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

            builder.setSpan(
                    typefaceSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            view.ifPresent(view ->
                    view.showLocalCredit(builder));

        } catch (IndexOutOfBoundsException e) {
            // will catch invalid span arguments such greater than length()
        }
    }

    public void selectItem(CreditPurchase item, int position) {
        doOnView(view -> view.toggleSelection(item));
        selectedItemPosition = position;
        // -1 means the adapter had no selection. Storing 0 instead means the next reload asks the
        // view for item 0 rather than item -1.
        if (position == -1) {
            selectedItemPosition = 0; //default position
        }
    }

    public void buy(final CreditPurchase item) {
        // Asks userService.isVerified, then on the view either starts the purchase for this item
        // or asks for email verification.
        run(
                userService::isVerified,
                isEmailVerified -> doOnView(view -> {
                    if (isEmailVerified) {
                        view.buy(item);
                    } else {
                        view.requireVerification();
                    }
                })
        );
    }

    public void resendVerification() {
        // Hands the resend request to run, with no result handling here.
        run(userService.resendConfirmationEmail());
    }

    public interface View extends PresenterView {

        void displayCreditOptions(List<CreditPurchase> options);

        void toggleSelection(CreditPurchase item);

        CreditPurchase getItemAt(int position);

        int totalCreditCount();

        void buy(CreditPurchase creditPurchase);

        void requireVerification();

        void showLocalCredit(CharSequence credits);
    }
}
