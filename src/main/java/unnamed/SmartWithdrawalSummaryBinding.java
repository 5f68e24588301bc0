package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the withdrawal summary (layout smart_withdrawal_summary): amount and date.
 */
public final class SmartWithdrawalSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView amountValue;
    public final TextView dateValue;

    private SmartWithdrawalSummaryBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.amountValue = (TextView) views[0];
        this.dateValue = (TextView) views[1];
    }

    public static SmartWithdrawalSummaryBinding bind(View rootView) {
        return new SmartWithdrawalSummaryBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.amountValue, unnamed.R.id.dateValue));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
