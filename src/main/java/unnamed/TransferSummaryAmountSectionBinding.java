package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;

/**
 * Binds transfer_summary_amount_section.xml (included, so only bind is needed): the amount row of the revolving credit transfer summary.
 */
public final class TransferSummaryAmountSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ItemTitleWithValue transferSummaryAmount;

    private TransferSummaryAmountSectionBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleWithValue transferSummaryAmount) {
        this.rootView = rootView;
        this.transferSummaryAmount = transferSummaryAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferSummaryAmountSectionBinding bind(@NonNull View rootView) {
        ItemTitleWithValue transferSummaryAmount = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_amount);
        return new TransferSummaryAmountSectionBinding((LinearLayout) rootView, transferSummaryAmount);
    }
}
