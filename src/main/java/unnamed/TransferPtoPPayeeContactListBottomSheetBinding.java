package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the bottom sheet listing one contact's phone numbers (layout transfer_pto_p_payee_contact_list_bottom_sheet).
 */
public final class TransferPtoPPayeeContactListBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView contactName;

    public final LinearLayout recipientPhones;

    private TransferPtoPPayeeContactListBottomSheetBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.contactName = (TextView) views[0];
        this.recipientPhones = (LinearLayout) views[1];
    }

    public static TransferPtoPPayeeContactListBottomSheetBinding bind(View rootView) {
        return new TransferPtoPPayeeContactListBottomSheetBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.contact_name,
                unnamed.R.id.recipient_phones));
    }

    public static TransferPtoPPayeeContactListBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPPayeeContactListBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_pto_p_payee_contact_list_bottom_sheet, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
