package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout;

/**
 * Binds transfer_summary_content.xml (included, so only bind is needed): the revolving credit transfer summary's content: title, amount, accounts, credit block and standard rows.
 */
public final class TransferSummaryContentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView creditTitle;
    public final TransferSummaryAmountSectionBinding amountSection;
    public final TransferAccountLayout transferSummaryCreditor;
    public final TransferAccountLayout transferSummaryDebtor;
    public final TextView creditorAccountText;
    public final ImageView iconDetailCreditorAccount;
    public final TransferSummaryRevolvingCreditBinding detailRevolvingCredit;
    public final TransferSummaryStandardDetailsBinding standardDetails;

    private TransferSummaryContentBinding(@NonNull LinearLayout rootView, @NonNull TextView creditTitle, @NonNull TransferSummaryAmountSectionBinding amountSection, @NonNull TransferAccountLayout transferSummaryCreditor, @NonNull TransferAccountLayout transferSummaryDebtor, @NonNull TextView creditorAccountText, @NonNull ImageView iconDetailCreditorAccount, @NonNull TransferSummaryRevolvingCreditBinding detailRevolvingCredit, @NonNull TransferSummaryStandardDetailsBinding standardDetails) {
        this.rootView = rootView;
        this.creditTitle = creditTitle;
        this.amountSection = amountSection;
        this.transferSummaryCreditor = transferSummaryCreditor;
        this.transferSummaryDebtor = transferSummaryDebtor;
        this.creditorAccountText = creditorAccountText;
        this.iconDetailCreditorAccount = iconDetailCreditorAccount;
        this.detailRevolvingCredit = detailRevolvingCredit;
        this.standardDetails = standardDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferSummaryContentBinding bind(@NonNull View rootView) {
        TextView creditTitle = SummaryBindingViews.require(rootView, unnamed.R.id.credit_title);
        TransferSummaryAmountSectionBinding amountSection = TransferSummaryAmountSectionBinding.bind(SummaryBindingViews.require(rootView, unnamed.R.id.amount_section));
        TransferAccountLayout transferSummaryCreditor = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_creditor);
        TransferAccountLayout transferSummaryDebtor = SummaryBindingViews.require(rootView, unnamed.R.id.transfer_summary_debtor);
        TextView creditorAccountText = SummaryBindingViews.require(rootView, unnamed.R.id.creditor_account_text);
        ImageView iconDetailCreditorAccount = SummaryBindingViews.require(rootView, unnamed.R.id.icon_detail_creditor_account);
        TransferSummaryRevolvingCreditBinding detailRevolvingCredit = TransferSummaryRevolvingCreditBinding.bind(SummaryBindingViews.require(rootView, unnamed.R.id.detail_revolving_credit));
        TransferSummaryStandardDetailsBinding standardDetails = TransferSummaryStandardDetailsBinding.bind(SummaryBindingViews.require(rootView, unnamed.R.id.standard_details));
        return new TransferSummaryContentBinding((LinearLayout) rootView, creditTitle, amountSection, transferSummaryCreditor, transferSummaryDebtor, creditorAccountText, iconDetailCreditorAccount, detailRevolvingCredit, standardDetails);
    }
}
