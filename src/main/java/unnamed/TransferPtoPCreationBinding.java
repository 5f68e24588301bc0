package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the Paylib transfer screen (layout transfer_pto_p_creation): the toaster and the scrolled form.
 */
public final class TransferPtoPCreationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ToasterLoadingProgressBar transferToasterLoader;

    public final ScrollView transferPtoPScrollView;

    public final TransferPaylibFormBinding layoutTransferPaylib;

    private TransferPtoPCreationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferToasterLoader = (ToasterLoadingProgressBar) views[0];
        this.transferPtoPScrollView = (ScrollView) views[1];
        this.layoutTransferPaylib = TransferPaylibFormBinding.bind(views[2]);
    }

    public static TransferPtoPCreationBinding bind(View rootView) {
        return new TransferPtoPCreationBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_toaster_loader,
                unnamed.R.id.transfer_pto_p_scroll_view,
                unnamed.R.id.layout_transfer_paylib));
    }

    public static TransferPtoPCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPCreationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_pto_p_creation, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
