package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.transfer.ui.widget.AccountButton;
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;

/**
 * Binds the Paylib transfer form included in the Paylib transfer screen (layout transfer_paylib_form): accounts, amount, labels, edition row and validate button.
 */
public final class TransferPaylibFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AccountButton accountDebitListTransferButton;

    public final AccountButton accountCreditListTransferButton;

    public final AmountTransferEditTextLayout transferAmountLayout;

    public final ItemTitleWithValue transferLabelDebit;

    public final ItemTitleWithValue transferLabelCredit;

    public final LinearLayout transferEditionButton;

    public final ImageView transferEditionImage;

    public final TextView transferEditionLabel;

    public final MaterialButton buttonValidateTransferPaylib;

    private TransferPaylibFormBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.accountDebitListTransferButton = (AccountButton) views[0];
        this.accountCreditListTransferButton = (AccountButton) views[1];
        this.transferAmountLayout = (AmountTransferEditTextLayout) views[2];
        this.transferLabelDebit = (ItemTitleWithValue) views[3];
        this.transferLabelCredit = (ItemTitleWithValue) views[4];
        this.transferEditionButton = (LinearLayout) views[5];
        this.transferEditionImage = (ImageView) views[6];
        this.transferEditionLabel = (TextView) views[7];
        this.buttonValidateTransferPaylib = (MaterialButton) views[8];
    }

    public static TransferPaylibFormBinding bind(View rootView) {
        return new TransferPaylibFormBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.account_debit_list_transfer_button,
                unnamed.R.id.account_credit_list_transfer_button,
                unnamed.R.id.transfer_amount_layout,
                unnamed.R.id.transfer_label_debit,
                unnamed.R.id.transfer_label_credit,
                unnamed.R.id.transfer_edition_button,
                unnamed.R.id.transfer_edition_image,
                unnamed.R.id.transfer_edition_label,
                unnamed.R.id.button_validate_transfer_paylib));
    }

    public static TransferPaylibFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPaylibFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_paylib_form, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
