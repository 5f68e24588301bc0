package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;

/**
 * Binds transfer_summary_revolving_credit.xml (included, so only bind is needed): the revolving credit block of the transfer summary: its info button and credit rows.
 */
public final class TransferSummaryRevolvingCreditBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton infoButton;
    public final ItemTitleWithValue monthlyPayment;
    public final ItemTitleWithValue duration;
    public final ItemTitleWithValue requestCreditCost;
    public final ItemTitleWithValue taeg;

    private TransferSummaryRevolvingCreditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton infoButton, @NonNull ItemTitleWithValue monthlyPayment, @NonNull ItemTitleWithValue duration, @NonNull ItemTitleWithValue requestCreditCost, @NonNull ItemTitleWithValue taeg) {
        this.rootView = rootView;
        this.infoButton = infoButton;
        this.monthlyPayment = monthlyPayment;
        this.duration = duration;
        this.requestCreditCost = requestCreditCost;
        this.taeg = taeg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferSummaryRevolvingCreditBinding bind(@NonNull View rootView) {
        ImageButton infoButton = SummaryBindingViews.require(rootView, unnamed.R.id.info_button);
        ItemTitleWithValue monthlyPayment = SummaryBindingViews.require(rootView, unnamed.R.id.monthly_payment);
        ItemTitleWithValue duration = SummaryBindingViews.require(rootView, unnamed.R.id.duration);
        ItemTitleWithValue requestCreditCost = SummaryBindingViews.require(rootView, unnamed.R.id.request_credit_cost);
        ItemTitleWithValue taeg = SummaryBindingViews.require(rootView, unnamed.R.id.taeg);
        return new TransferSummaryRevolvingCreditBinding((LinearLayout) rootView, infoButton, monthlyPayment, duration, requestCreditCost, taeg);
    }
}
