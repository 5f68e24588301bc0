package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds transfer_history_detail.xml: a transfer of the history: accounts, amount, dates, status and the edit, delete and print actions.
 */
public final class TransferHistoryDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar historyDetailLoader;

    @NonNull
    public final ToasterLoadingProgressBar toasterHistoryDetail;

    @NonNull
    public final NestedScrollView historyDetailScrollContent;

    @NonNull
    public final TextView transferIdText;

    @NonNull
    public final TransferAccountLayout transferSummaryDebtor;

    @NonNull
    public final TransferAccountLayout transferSummaryCreditor;

    @NonNull
    public final ItemTitleWithValue amount;

    @NonNull
    public final ItemTitleWithValue transferCreditLabel;

    @NonNull
    public final ItemTitleWithValue status;

    @NonNull
    public final ItemTitleWithValue errorDetail;

    @NonNull
    public final LinearLayout transferDetailLayoutImmediateAndDiffered;

    @NonNull
    public final ItemTitleWithValue immediateOrDeferred;

    @NonNull
    public final LinearLayout transferDetailLayoutStanding;

    @NonNull
    public final ItemTitleWithValue frequency;

    @NonNull
    public final ItemTitleWithValue periodicity;

    @NonNull
    public final ItemTitleWithValue dateStart;

    @NonNull
    public final ItemTitleWithValue dateEnd;

    @NonNull
    public final MaterialCardView buttonEditionTransferContainer;

    @NonNull
    public final MaterialButton buttonEditTransfer;

    @NonNull
    public final MaterialButton buttonDeleteTransfer;

    @NonNull
    public final MaterialButton buttonPrintTransfer;

    private TransferHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ContentLoadingProgressBar historyDetailLoader, @NonNull ToasterLoadingProgressBar toasterHistoryDetail, @NonNull NestedScrollView historyDetailScrollContent, @NonNull TextView transferIdText, @NonNull TransferAccountLayout transferSummaryDebtor, @NonNull TransferAccountLayout transferSummaryCreditor, @NonNull ItemTitleWithValue amount, @NonNull ItemTitleWithValue transferCreditLabel, @NonNull ItemTitleWithValue status, @NonNull ItemTitleWithValue errorDetail, @NonNull LinearLayout transferDetailLayoutImmediateAndDiffered, @NonNull ItemTitleWithValue immediateOrDeferred, @NonNull LinearLayout transferDetailLayoutStanding, @NonNull ItemTitleWithValue frequency, @NonNull ItemTitleWithValue periodicity, @NonNull ItemTitleWithValue dateStart, @NonNull ItemTitleWithValue dateEnd, @NonNull MaterialCardView buttonEditionTransferContainer, @NonNull MaterialButton buttonEditTransfer, @NonNull MaterialButton buttonDeleteTransfer, @NonNull MaterialButton buttonPrintTransfer) {
        this.rootView = rootView;
        this.historyDetailLoader = historyDetailLoader;
        this.toasterHistoryDetail = toasterHistoryDetail;
        this.historyDetailScrollContent = historyDetailScrollContent;
        this.transferIdText = transferIdText;
        this.transferSummaryDebtor = transferSummaryDebtor;
        this.transferSummaryCreditor = transferSummaryCreditor;
        this.amount = amount;
        this.transferCreditLabel = transferCreditLabel;
        this.status = status;
        this.errorDetail = errorDetail;
        this.transferDetailLayoutImmediateAndDiffered = transferDetailLayoutImmediateAndDiffered;
        this.immediateOrDeferred = immediateOrDeferred;
        this.transferDetailLayoutStanding = transferDetailLayoutStanding;
        this.frequency = frequency;
        this.periodicity = periodicity;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.buttonEditionTransferContainer = buttonEditionTransferContainer;
        this.buttonEditTransfer = buttonEditTransfer;
        this.buttonDeleteTransfer = buttonDeleteTransfer;
        this.buttonPrintTransfer = buttonPrintTransfer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferHistoryDetailBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.history_detail_loader;
        ContentLoadingProgressBar historyDetailLoader = ViewBindings.findChildViewById(rootView, id);
        if (historyDetailLoader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster_history_detail;
        ToasterLoadingProgressBar toasterHistoryDetail = ViewBindings.findChildViewById(rootView, id);
        if (toasterHistoryDetail == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.history_detail_scroll_content;
        NestedScrollView historyDetailScrollContent = ViewBindings.findChildViewById(rootView, id);
        if (historyDetailScrollContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_id_text;
        TextView transferIdText = ViewBindings.findChildViewById(rootView, id);
        if (transferIdText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_debtor;
        TransferAccountLayout transferSummaryDebtor = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryDebtor == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_creditor;
        TransferAccountLayout transferSummaryCreditor = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryCreditor == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.amount;
        ItemTitleWithValue amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_credit_label;
        ItemTitleWithValue transferCreditLabel = ViewBindings.findChildViewById(rootView, id);
        if (transferCreditLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.status;
        ItemTitleWithValue status = ViewBindings.findChildViewById(rootView, id);
        if (status == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.error_detail;
        ItemTitleWithValue errorDetail = ViewBindings.findChildViewById(rootView, id);
        if (errorDetail == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_detail_layout_immediate_and_differed;
        LinearLayout transferDetailLayoutImmediateAndDiffered = ViewBindings.findChildViewById(rootView, id);
        if (transferDetailLayoutImmediateAndDiffered == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.immediate_or_deferred;
        ItemTitleWithValue immediateOrDeferred = ViewBindings.findChildViewById(rootView, id);
        if (immediateOrDeferred == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_detail_layout_standing;
        LinearLayout transferDetailLayoutStanding = ViewBindings.findChildViewById(rootView, id);
        if (transferDetailLayoutStanding == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.frequency;
        ItemTitleWithValue frequency = ViewBindings.findChildViewById(rootView, id);
        if (frequency == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.periodicity;
        ItemTitleWithValue periodicity = ViewBindings.findChildViewById(rootView, id);
        if (periodicity == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.date_start;
        ItemTitleWithValue dateStart = ViewBindings.findChildViewById(rootView, id);
        if (dateStart == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.date_end;
        ItemTitleWithValue dateEnd = ViewBindings.findChildViewById(rootView, id);
        if (dateEnd == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_edition_transfer_container;
        MaterialCardView buttonEditionTransferContainer = ViewBindings.findChildViewById(rootView, id);
        if (buttonEditionTransferContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_edit_transfer;
        MaterialButton buttonEditTransfer = ViewBindings.findChildViewById(rootView, id);
        if (buttonEditTransfer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_delete_transfer;
        MaterialButton buttonDeleteTransfer = ViewBindings.findChildViewById(rootView, id);
        if (buttonDeleteTransfer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_print_transfer;
        MaterialButton buttonPrintTransfer = ViewBindings.findChildViewById(rootView, id);
        if (buttonPrintTransfer == null) {
            return missing(rootView, id);
        }
        return new TransferHistoryDetailBinding((LinearLayout) rootView, historyDetailLoader, toasterHistoryDetail, historyDetailScrollContent, transferIdText, transferSummaryDebtor, transferSummaryCreditor, amount, transferCreditLabel, status, errorDetail, transferDetailLayoutImmediateAndDiffered, immediateOrDeferred, transferDetailLayoutStanding, frequency, periodicity, dateStart, dateEnd, buttonEditionTransferContainer, buttonEditTransfer, buttonDeleteTransfer, buttonPrintTransfer);
    }

    private static TransferHistoryDetailBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
