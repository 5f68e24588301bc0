package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the debited account block of the withdrawal screens (layout smart_withdrawal_account_details): name, number, owner and label.
 */
public final class SmartWithdrawalAccountDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView accountLabel;
    public final TextView accountName;
    public final TextView accountNumber;
    public final TextView accountOwner;

    private SmartWithdrawalAccountDetailsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.accountLabel = (TextView) views[0];
        this.accountName = (TextView) views[1];
        this.accountNumber = (TextView) views[2];
        this.accountOwner = (TextView) views[3];
    }

    public static SmartWithdrawalAccountDetailsBinding bind(View rootView) {
        return new SmartWithdrawalAccountDetailsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.accountLabel, unnamed.R.id.accountName, unnamed.R.id.accountNumber, unnamed.R.id.accountOwner));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
