package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the debited account card of the withdrawal confirmation (layout smart_withdrawal_holder_card).
 */
public final class SmartWithdrawalHolderCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;
    public final TextView holderName;
    public final TextView accountName;
    public final TextView accountNumber;

    private SmartWithdrawalHolderCardBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.title = (TextView) views[0];
        this.holderName = (TextView) views[1];
        this.accountName = (TextView) views[2];
        this.accountNumber = (TextView) views[3];
    }

    public static SmartWithdrawalHolderCardBinding bind(View rootView) {
        return new SmartWithdrawalHolderCardBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.title, unnamed.R.id.holderName, unnamed.R.id.accountName, unnamed.R.id.accountNumber));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
