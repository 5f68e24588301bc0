package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;

/**
 * Binds transfer_summary_standard_details.xml (included, so only bind is needed): the standard transfer rows of the summary: frequency, dates, labels and fee.
 */
public final class TransferSummaryStandardDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ItemTitleWithValue frequency;
    public final ItemTitleWithValue transferSummaryDateStart;
    public final ItemTitleWithValue transferSummaryDateEnd;
    public final ItemTitleWithValue transferSummaryDebitLabel;
    public final ItemTitleWithValue transferSummaryCreditLabel;
    public final ItemTitleWithValue transferSummaryCreditRefLabel;
    public final ItemTitleWithValue transferSummaryFee;

    private TransferSummaryStandardDetailsBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleWithValue frequency, @NonNull ItemTitleWithValue transferSummaryDateStart, @NonNull ItemTitleWithValue transferSummaryDateEnd, @NonNull ItemTitleWithValue transferSummaryDebitLabel, @NonNull ItemTitleWithValue transferSummaryCreditLabel, @NonNull ItemTitleWithValue transferSummaryCreditRefLabel, @NonNull ItemTitleWithValue transferSummaryFee) {
        this.rootView = rootView;
        this.frequency = frequency;
        this.transferSummaryDateStart = transferSummaryDateStart;
        this.transferSummaryDateEnd = transferSummaryDateEnd;
        this.transferSummaryDebitLabel = transferSummaryDebitLabel;
        this.transferSummaryCreditLabel = transferSummaryCreditLabel;
        this.transferSummaryCreditRefLabel = transferSummaryCreditRefLabel;
        this.transferSummaryFee = transferSummaryFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferSummaryStandardDetailsBinding bind(@NonNull View rootView) {
        ItemTitleWithValue frequency = SummaryBindingViews.require(rootView, unnamed.R.id.frequency);
        ItemTitleWithValue transferSummaryDateStart = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_date_start);
        ItemTitleWithValue transferSummaryDateEnd = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_date_end);
        ItemTitleWithValue transferSummaryDebitLabel = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_debit_label);
        ItemTitleWithValue transferSummaryCreditLabel = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_credit_label);
        ItemTitleWithValue transferSummaryCreditRefLabel = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_credit_ref_label);
        ItemTitleWithValue transferSummaryFee = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_fee);
        return new TransferSummaryStandardDetailsBinding((LinearLayout) rootView, frequency, transferSummaryDateStart, transferSummaryDateEnd, transferSummaryDebitLabel, transferSummaryCreditLabel, transferSummaryCreditRefLabel, transferSummaryFee);
    }
}
