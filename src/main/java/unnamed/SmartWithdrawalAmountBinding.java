package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the withdrawal amount field (layout smart_withdrawal_amount): the amount and its currency.
 */
public final class SmartWithdrawalAmountBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText withdrawalAmount;
    public final TextView currency;

    private SmartWithdrawalAmountBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.withdrawalAmount = (EditText) views[0];
        this.currency = (TextView) views[1];
    }

    public static SmartWithdrawalAmountBinding bind(View rootView) {
        return new SmartWithdrawalAmountBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.withdrawalAmount, unnamed.R.id.currency));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
