package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a withdrawal token row (layout smart_withdrawal_detail_token_item): title, value and validity.
 */
public final class SmartWithdrawalTokenItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout containerView;
    public final TextView title;
    public final TextView value;
    public final TextView subtitle;

    private SmartWithdrawalTokenItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.containerView = (LinearLayout) views[0];
        this.title = (TextView) views[1];
        this.value = (TextView) views[2];
        this.subtitle = (TextView) views[3];
    }

    public static SmartWithdrawalTokenItemBinding bind(View rootView) {
        return new SmartWithdrawalTokenItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.containerView, unnamed.R.id.title, unnamed.R.id.value, unnamed.R.id.subtitle));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
