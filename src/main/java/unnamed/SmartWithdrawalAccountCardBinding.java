package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the account chosen for a withdrawal (layout smart_withdrawal_account_card): title, user, account name and number.
 */
public final class SmartWithdrawalAccountCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleView;
    public final TextView userNameView;
    public final TextView accountNameView;
    public final TextView accountNumberView;

    private SmartWithdrawalAccountCardBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.titleView = (TextView) views[0];
        this.userNameView = (TextView) views[1];
        this.accountNameView = (TextView) views[2];
        this.accountNumberView = (TextView) views[3];
    }

    public static SmartWithdrawalAccountCardBinding bind(View rootView) {
        return new SmartWithdrawalAccountCardBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.titleView, unnamed.R.id.userNameView, unnamed.R.id.accountNameView, unnamed.R.id.accountNumberView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
