package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a direct debit row (layout status_item): creditor, due date, amount, status and cancel reason.
 */
public final class StatusItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView creditorLabelView;
    public final TextView dueDateView;
    public final TextView amountView;
    public final TextView statusView;
    public final TextView cancelReasonView;

    private StatusItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.creditorLabelView = (TextView) views[0];
        this.dueDateView = (TextView) views[1];
        this.amountView = (TextView) views[2];
        this.statusView = (TextView) views[3];
        this.cancelReasonView = (TextView) views[4];
    }

    public static StatusItemBinding bind(View rootView) {
        return new StatusItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.creditorLabelView, unnamed.R.id.dueDateView, unnamed.R.id.amountView, unnamed.R.id.statusView, unnamed.R.id.cancelReasonView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
