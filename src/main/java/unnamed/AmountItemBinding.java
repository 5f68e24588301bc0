package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the amount_item layout: the account row (AmountItem2) and the operation amount row
 * (AmountItemBinder) both inflate it.
 */
public final class AmountItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView productLabelText;

    public final TextView clientLabelText;

    public final TextView amountText;

    public final TextView titleView;

    public final TextView countView;

    public final TextView amountView;

    private AmountItemBinding(LinearLayout rootView, TextView productLabelText,
            TextView clientLabelText, TextView amountText, TextView titleView, TextView countView,
            TextView amountView) {
        this.rootView = rootView;
        this.productLabelText = productLabelText;
        this.clientLabelText = clientLabelText;
        this.amountText = amountText;
        this.titleView = titleView;
        this.countView = countView;
        this.amountView = amountView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AmountItemBinding bind(View rootView) {
        int[] ids = {R.id.productLabelText, R.id.clientLabelText, R.id.amountText, R.id.titleView,
                R.id.countView, R.id.amountView};
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new AmountItemBinding((LinearLayout) rootView, views[0], views[1], views[2],
                views[3], views[4], views[5]);
    }

    public static AmountItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
