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
 * Binds payee_account_item.xml: one payee row of the transfer payee list (account block, validity status).
 */
public final class PayeeAccountItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TransferAccountLayout accountView;

    public final TextView validityStatusLabel;

    private PayeeAccountItemBinding(LinearLayout rootView, TransferAccountLayout accountView, TextView validityStatusLabel) {
        this.rootView = rootView;
        this.accountView = accountView;
        this.validityStatusLabel = validityStatusLabel;
    }

    public static PayeeAccountItemBinding bind(View rootView) {
        int id = R.id.accountView;
        TransferAccountLayout accountView = (TransferAccountLayout) ViewBindings.findChildViewById(rootView, id);
        if (accountView != null) {
            id = R.id.validityStatusLabel;
            TextView validityStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (validityStatusLabel != null) {
                return new PayeeAccountItemBinding((LinearLayout) rootView, accountView, validityStatusLabel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PayeeAccountItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.payee_account_item, parent, false);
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
