package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;

/**
 * Binds transfer_blue_summary_content.xml: the instant payment's summary: amount, creditor and debtor accounts, motif, references, category purpose, instruction and fees.
 */
public final class TransferBlueSummaryContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemTitleWithValue transferSummaryAmount;

    @NonNull
    public final TransferAccountLayout transferSummaryCreditor;

    @NonNull
    public final TransferAccountLayout transferSummaryDebtor;

    @NonNull
    public final ItemTitleWithValue transferSummaryMotif;

    @NonNull
    public final ItemTitleWithValue transferSummaryBeneficiaryRef;

    @NonNull
    public final ItemTitleWithValue transferSummaryCategoryPurpose;

    @NonNull
    public final ItemTitleWithValue transferSummaryInstruction;

    @NonNull
    public final ItemTitleWithValue transferSummaryFeeAmount;

    private TransferBlueSummaryContentBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleWithValue transferSummaryAmount, @NonNull TransferAccountLayout transferSummaryCreditor, @NonNull TransferAccountLayout transferSummaryDebtor, @NonNull ItemTitleWithValue transferSummaryMotif, @NonNull ItemTitleWithValue transferSummaryBeneficiaryRef, @NonNull ItemTitleWithValue transferSummaryCategoryPurpose, @NonNull ItemTitleWithValue transferSummaryInstruction, @NonNull ItemTitleWithValue transferSummaryFeeAmount) {
        this.rootView = rootView;
        this.transferSummaryAmount = transferSummaryAmount;
        this.transferSummaryCreditor = transferSummaryCreditor;
        this.transferSummaryDebtor = transferSummaryDebtor;
        this.transferSummaryMotif = transferSummaryMotif;
        this.transferSummaryBeneficiaryRef = transferSummaryBeneficiaryRef;
        this.transferSummaryCategoryPurpose = transferSummaryCategoryPurpose;
        this.transferSummaryInstruction = transferSummaryInstruction;
        this.transferSummaryFeeAmount = transferSummaryFeeAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferBlueSummaryContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferBlueSummaryContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_blue_summary_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferBlueSummaryContentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.transfer_summary_amount;
        ItemTitleWithValue transferSummaryAmount = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryAmount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_creditor;
        TransferAccountLayout transferSummaryCreditor = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryCreditor == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_debtor;
        TransferAccountLayout transferSummaryDebtor = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryDebtor == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_motif;
        ItemTitleWithValue transferSummaryMotif = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryMotif == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_beneficiary_ref;
        ItemTitleWithValue transferSummaryBeneficiaryRef = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryBeneficiaryRef == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_category_purpose;
        ItemTitleWithValue transferSummaryCategoryPurpose = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryCategoryPurpose == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_instruction;
        ItemTitleWithValue transferSummaryInstruction = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryInstruction == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_summary_fee_amount;
        ItemTitleWithValue transferSummaryFeeAmount = ViewBindings.findChildViewById(rootView, id);
        if (transferSummaryFeeAmount == null) {
            return missing(rootView, id);
        }
        return new TransferBlueSummaryContentBinding((LinearLayout) rootView, transferSummaryAmount, transferSummaryCreditor, transferSummaryDebtor, transferSummaryMotif, transferSummaryBeneficiaryRef, transferSummaryCategoryPurpose, transferSummaryInstruction, transferSummaryFeeAmount);
    }

    private static TransferBlueSummaryContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
