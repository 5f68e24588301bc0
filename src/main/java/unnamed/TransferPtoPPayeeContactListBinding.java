package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the Paylib contact list screen (layout transfer_pto_p_payee_contact_list): loader, empty message, contact list and the new recipient button.
 */
public final class TransferPtoPPayeeContactListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar transferLoader;

    public final LinearLayout contactListLayout;

    public final TransferInfoBox accountListNoContentMessage;

    public final RecyclerView recyclerViewContactList;

    public final LinearLayout ptopPayeeContactListButtonContainer;

    public final MaterialButton newRecipient;

    private TransferPtoPPayeeContactListBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferLoader = (ContentLoadingProgressBar) views[0];
        this.contactListLayout = (LinearLayout) views[1];
        this.accountListNoContentMessage = (TransferInfoBox) views[2];
        this.recyclerViewContactList = (RecyclerView) views[3];
        this.ptopPayeeContactListButtonContainer = (LinearLayout) views[4];
        this.newRecipient = (MaterialButton) views[5];
    }

    public static TransferPtoPPayeeContactListBinding bind(View rootView) {
        return new TransferPtoPPayeeContactListBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_loader,
                unnamed.R.id.contact_list_layout,
                unnamed.R.id.account_list_no_content_message,
                unnamed.R.id.recycler_view_contact_list,
                unnamed.R.id.ptop_payee_contact_list_button_container,
                unnamed.R.id.new_recipient));
    }

    public static TransferPtoPPayeeContactListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPPayeeContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_pto_p_payee_contact_list, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
