package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the Paylib eligible accounts screen (layout transfer_pto_p_account_eligible_list): loader, empty message and account list.
 */
public final class TransferPtoPAccountEligibleListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar transferLoader;

    public final LinearLayout transferContentReady;

    public final TransferInfoBox accountListNoContentMessage;

    public final RecyclerView recyclerViewAccountDebitList;

    private TransferPtoPAccountEligibleListBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferLoader = (ContentLoadingProgressBar) views[0];
        this.transferContentReady = (LinearLayout) views[1];
        this.accountListNoContentMessage = (TransferInfoBox) views[2];
        this.recyclerViewAccountDebitList = (RecyclerView) views[3];
    }

    public static TransferPtoPAccountEligibleListBinding bind(View rootView) {
        return new TransferPtoPAccountEligibleListBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_loader,
                unnamed.R.id.transfer_content_ready,
                unnamed.R.id.account_list_no_content_message,
                unnamed.R.id.recycler_view_account_debit_list));
    }

    public static TransferPtoPAccountEligibleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPAccountEligibleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_pto_p_account_eligible_list, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
