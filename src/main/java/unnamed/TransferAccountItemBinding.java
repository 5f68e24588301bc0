package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout;

/**
 * Binds transfer_account_item.xml: one debtor or creditor account row of a transfer (account block,
 * name, pro badge, balance, validity status).
 */
public final class TransferAccountItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout accountCard;

    public final TextView accountName;

    public final TextView proStatus;

    public final TransferAccountLayout accountLayout;

    public final TextView accountTypeLabel;

    public final TextView validityStatusLabel;

    private TransferAccountItemBinding(LinearLayout rootView, TextView accountName, TextView proStatus,
            TransferAccountLayout accountLayout, TextView accountTypeLabel, TextView validityStatusLabel) {
        this.rootView = rootView;
        this.accountCard = rootView;
        this.accountName = accountName;
        this.proStatus = proStatus;
        this.accountLayout = accountLayout;
        this.accountTypeLabel = accountTypeLabel;
        this.validityStatusLabel = validityStatusLabel;
    }

    public static TransferAccountItemBinding bind(View rootView) {
        int id = R.id.accountName;
        TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (accountName != null) {
            id = R.id.proStatus;
            TextView proStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proStatus != null) {
                id = R.id.accountLayout;
                TransferAccountLayout accountLayout = (TransferAccountLayout) ViewBindings.findChildViewById(rootView, id);
                if (accountLayout != null) {
                    id = R.id.accountTypeLabel;
                    TextView accountTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (accountTypeLabel != null) {
                        id = R.id.validityStatusLabel;
                        TextView validityStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (validityStatusLabel != null) {
                            return new TransferAccountItemBinding((LinearLayout) rootView, accountName, proStatus,
                                    accountLayout, accountTypeLabel, validityStatusLabel);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TransferAccountItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transfer_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
