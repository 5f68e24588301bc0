package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the payee update screen (layout payee_update): the edition toaster, the name field, the holder switch with its label, and the submit button.
 */
public final class PayeeUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ToasterLoadingProgressBar toasterEdition;

    public final TextInputLayout transferPayeeName;

    public final TextInputEditText transferPayeeItemName;

    public final TextView textViewTitular;

    public final SafeSwitch transferPayeeItemSwitch;

    public final MaterialButton submitButton;

    private PayeeUpdateBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toasterEdition = (ToasterLoadingProgressBar) views[0];
        this.transferPayeeName = (TextInputLayout) views[1];
        this.transferPayeeItemName = (TextInputEditText) views[2];
        this.textViewTitular = (TextView) views[3];
        this.transferPayeeItemSwitch = (SafeSwitch) views[4];
        this.submitButton = (MaterialButton) views[5];
    }

    public static PayeeUpdateBinding bind(View rootView) {
        return new PayeeUpdateBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.toaster_edition,
                unnamed.R.id.transfer_payee_name,
                unnamed.R.id.transfer_payee_item_name,
                unnamed.R.id.text_view_titular,
                unnamed.R.id.transfer_payee_item_switch,
                unnamed.R.id.submit_button));
    }

    public static PayeeUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayeeUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.payee_update, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
