package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.transfer.ui.widget.edittext.PhoneNumberEditText;

/**
 * Binds the new Paylib payee screen (layout transfer_ptop_new_payee): phone number and name fields and the validate button.
 */
public final class TransferPtoPNewPayeeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextInputLayout transferPayeePhoneNumber;

    public final PhoneNumberEditText transferPayeeItemPhoneNumber;

    public final TextInputEditText transferPayeeItemName;

    public final MaterialButton validateAction;

    private TransferPtoPNewPayeeBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferPayeePhoneNumber = (TextInputLayout) views[0];
        this.transferPayeeItemPhoneNumber = (PhoneNumberEditText) views[1];
        this.transferPayeeItemName = (TextInputEditText) views[2];
        this.validateAction = (MaterialButton) views[3];
    }

    public static TransferPtoPNewPayeeBinding bind(View rootView) {
        return new TransferPtoPNewPayeeBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_payee_phone_number,
                unnamed.R.id.transfer_payee_item_phone_number,
                unnamed.R.id.transfer_payee_item_name,
                unnamed.R.id.validate_action));
    }

    public static TransferPtoPNewPayeeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPNewPayeeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_ptop_new_payee, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
