package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.transfer.ui.widget.TransferInfoBox;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the instant payment settings screen (layout transfer_instant_payment_configuration): loaders, introduction, empty message and account list.
 */
public final class TransferInstantPaymentConfigurationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar transferLoader;

    public final ToasterLoadingProgressBar transferIPEditionLoader;

    public final LinearLayout transferContentReady;

    public final TextView transferInstantPaymentIntroduction;

    public final TransferInfoBox transferInstantPaymentDebtorListNoContentMessage;

    public final RecyclerView accountInstantPaymentListView;

    private TransferInstantPaymentConfigurationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferLoader = (ContentLoadingProgressBar) views[0];
        this.transferIPEditionLoader = (ToasterLoadingProgressBar) views[1];
        this.transferContentReady = (LinearLayout) views[2];
        this.transferInstantPaymentIntroduction = (TextView) views[3];
        this.transferInstantPaymentDebtorListNoContentMessage = (TransferInfoBox) views[4];
        this.accountInstantPaymentListView = (RecyclerView) views[5];
    }

    public static TransferInstantPaymentConfigurationBinding bind(View rootView) {
        return new TransferInstantPaymentConfigurationBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_loader,
                unnamed.R.id.transfer_i_p_edition_loader,
                unnamed.R.id.transfer_content_ready,
                unnamed.R.id.transfer_instant_payment_introduction,
                unnamed.R.id.transfer_instant_payment_debtor_list_no_content_message,
                unnamed.R.id.account_instant_payment_list_view));
    }

    public static TransferInstantPaymentConfigurationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferInstantPaymentConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_instant_payment_configuration, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
