package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/**
 * Binds one account row of the instant payment settings (layout instant_payment_account): the account, its pro badge, the switch, or why it cannot change.
 */
public final class InstantPaymentAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TransferAccountLayout transferAccountLayout;

    public final TextView proStatus;

    public final SafeSwitch isActiveSwitch;

    public final TextView alterableLabel;

    private InstantPaymentAccountBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transferAccountLayout = (TransferAccountLayout) views[0];
        this.proStatus = (TextView) views[1];
        this.isActiveSwitch = (SafeSwitch) views[2];
        this.alterableLabel = (TextView) views[3];
    }

    public static InstantPaymentAccountBinding bind(View rootView) {
        return new InstantPaymentAccountBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.transfer_account_layout,
                unnamed.R.id.pro_status,
                unnamed.R.id.is_active_switch,
                unnamed.R.id.alterable_label));
    }

    public static InstantPaymentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InstantPaymentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.instant_payment_account, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
