/*
 * Shows the credit packages on offer and the user's current balance, and routes purchase actions
 * through an attached view. Attaching a view pushes the cached credit options and then reapplies
 * the selection saved at the last detach. Each credit sync event on the bus pushes the cache
 * again. buy checks verification through the user service first, then either hands the package to
 * the view or asks it to request verification. onBuyProcessStart posts the chosen package on the
 * event bus.
 */
package com.telvovan.henle.credits;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.res.ResourcesCompat;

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

import java.util.List;
import java.util.Objects;

public class CreditsPurchasePresenter extends BasePresenter<CreditsPurchasePresenter.View> {

    public interface View extends PresenterView {
        void displayCreditOptions(List<CreditPurchase> creditPurchases);
        void toggleSelection(int position);
        int getSelectedPosition();
        void showLocalCredit(CharSequence credit);
        void requireVerification();
        void buy(CreditPurchase creditPurchase);
    }

    private final UserService userService;
    private final CreditService creditService;

    /**
     * Selected list position kept across detach and attach: saved from the view in detachView and
     * pushed back in attachView. It starts at the first package, 0.
     */
    private int selectedPos = 0;

    public CreditsPurchasePresenter(UserService userService,
                                    CreditService creditService,
                                    EventBus eventBus) {
        super(eventBus);
        this.userService = userService;
        this.creditService = creditService;
    }

    @Override
    public void attachView(PresenterView view) {
        super.attachView(view);
        // The options are pushed before the selection is reapplied, so the restored position
        // indexes the list that was just shown.
        fetchCreditOptions();
        this.view.ifPresent(v -> v.toggleSelection(selectedPos));
    }

    @Override
    public void detachView() {
        // This runs before super.detachView, so the position is read from the view that is being
        // detached.
        this.view.ifPresent(view -> selectedPos = view.getSelectedPosition());
        super.detachView();
    }

    /**
     * Otto calls this for each credit sync event. The event's contents are not used; the cache is
     * simply shown again.
     */
    @Subscribe
    public void onCreditSyncEvent(CreditSyncService.CreditSyncEvent e) {
        fetchCreditOptions();
    }

    public void fetchCreditOptions() {
        // Nothing is shown when no view is attached. Otherwise the view gets whatever the credit
        // service currently has cached.
        view.ifPresent(view -> view.displayCreditOptions(creditService.getCache()));
    }

    public void fetchLocalCredit(Context context) {
        int credit = userService.getLocalCreditBalance();

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Offset in the formatted sentence where the amount text begins, read from resources. The
        // spans cover start up to start plus the amount's length; for example, an offset of 18 and
        // a 10-character amount gives the range 18 to 28.
        int start = context.getResources().getInteger(R.integer.credit_text_start);

        String creditAmount = context.getString(R.string.amount_with_credits, credit);
        spannable.append(context.getString(R.string.you_currently_have, creditAmount));

        CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(
                Objects.requireNonNull(ResourcesCompat.getFont(context, R.font.montserrat_bold)));

        int color = ThemeUtils.getColor(context, R.attr.colorStore);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        // setSpan throws IndexOutOfBoundsException when the range runs past the end of the
        // sentence, for example when the resource offset does not fit a translation. The exception
        // is swallowed, so the view keeps its previous text.
        try {
            // The colour span is inclusive at both ends, so text inserted at its edges takes the
            // colour. The typeface span is exclusive, so such text does not take the bold font.
            spannable.setSpan(colorSpan, start, start + creditAmount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(typefaceSpan, start, start + creditAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.ifPresent(view -> view.showLocalCredit(spannable));
        } catch(IndexOutOfBoundsException ignored) {
        }
    }

    public void buy(CreditPurchase creditPurchase) {
        // The verification result reaches the callback, and the view is only touched through
        // doOnView.
        run(userService::isVerified, verified -> doOnView(view -> {
            if (verified) view.buy(creditPurchase);
            else view.requireVerification();
        }));
    }

    public void resendVerification() {
        run(userService.resendConfirmationEmail());
    }

    public void onBuyProcessStart(CreditPurchase creditPurchase) {
        // A null package is ignored. Otherwise the CreditPurchase object itself is posted as the
        // event, if a bus is present.
        if(creditPurchase == null) return;
        eventBus.ifPresent(bus -> bus.post(creditPurchase));
    }
}
