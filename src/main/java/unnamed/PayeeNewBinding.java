package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;
import fr.lantabex.pulsar.transfer.ui.widget.edittext.IbanEditText;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/**
 * Binds the new payee form (layout payee_new): header, country, IBAN and name fields, the payee switch, the scan warning, loader and validate button.
 */
public final class PayeeNewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppBarLayout appbar;

    public final ContentLoadingProgressBar transferLoader;

    public final LinearLayout payeeNewContent;

    public final TransferInfoBox headerBox;

    public final TextInputLayout transferPayeeCountry;

    public final TextInputEditText payeeCountryField;

    public final TextInputLayout transferPayeeIban;

    public final IbanEditText transferPayeeItemIban;

    public final TextView scanIbanWarningInformation;

    public final TextInputLayout transferPayeeName;

    public final TextInputEditText transferPayeeItemName;

    public final SafeSwitch transferPayeeItemSwitch;

    public final LinearLayout buttonPayeeNewContainer;

    public final MaterialButton validateButton;

    private PayeeNewBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.appbar = (AppBarLayout) views[0];
        this.transferLoader = (ContentLoadingProgressBar) views[1];
        this.payeeNewContent = (LinearLayout) views[2];
        this.headerBox = (TransferInfoBox) views[3];
        this.transferPayeeCountry = (TextInputLayout) views[4];
        this.payeeCountryField = (TextInputEditText) views[5];
        this.transferPayeeIban = (TextInputLayout) views[6];
        this.transferPayeeItemIban = (IbanEditText) views[7];
        this.scanIbanWarningInformation = (TextView) views[8];
        this.transferPayeeName = (TextInputLayout) views[9];
        this.transferPayeeItemName = (TextInputEditText) views[10];
        this.transferPayeeItemSwitch = (SafeSwitch) views[11];
        this.buttonPayeeNewContainer = (LinearLayout) views[12];
        this.validateButton = (MaterialButton) views[13];
    }

    public static PayeeNewBinding bind(View rootView) {
        return new PayeeNewBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.appbar,
                unnamed.R.id.transfer_loader,
                unnamed.R.id.payee_new_content,
                unnamed.R.id.header_box,
                unnamed.R.id.transfer_payee_country,
                unnamed.R.id.payee_country_field,
                unnamed.R.id.transfer_payee_iban,
                unnamed.R.id.transfer_payee_item_iban,
                unnamed.R.id.scan_iban_warning_information,
                unnamed.R.id.transfer_payee_name,
                unnamed.R.id.transfer_payee_item_name,
                unnamed.R.id.transfer_payee_item_switch,
                unnamed.R.id.button_payee_new_container,
                unnamed.R.id.validate_button));
    }

    public static PayeeNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayeeNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.payee_new, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
