package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the transfer home screen (layout transfer_main): the Paylib toaster, the amount entry with its title and the list of transfer entries.
 */
public final class TransferMainBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ToasterLoadingProgressBar transferPtoPLoader;

    public final LinearLayout transferMainContent;

    public final TextView transferAmountTitle;

    public final AmountTransferEditTextLayout transferAmountLayout;

    public final RecyclerView transferMainRecyclerView;

    private TransferMainBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferPtoPLoader = (ToasterLoadingProgressBar) views[0];
        this.transferMainContent = (LinearLayout) views[1];
        this.transferAmountTitle = (TextView) views[2];
        this.transferAmountLayout = (AmountTransferEditTextLayout) views[3];
        this.transferMainRecyclerView = (RecyclerView) views[4];
    }

    public static TransferMainBinding bind(View rootView) {
        return new TransferMainBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_pto_p_loader,
                unnamed.R.id.transfer_main_content,
                unnamed.R.id.transfer_amount_title,
                unnamed.R.id.transfer_amount_layout,
                unnamed.R.id.transfer_main_recycler_view));
    }

    public static TransferMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_main, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
