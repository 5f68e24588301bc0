package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the item_balance_period row of the balance: the period's amount and details, and the arrows to the previous and next periods.
 */
public final class BalancePeriodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backward;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageButton forward;

    private BalancePeriodBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backward, @NonNull TextView amount, @NonNull TextView info, @NonNull ImageButton forward) {
        this.rootView = rootView;
        this.backward = backward;
        this.amount = amount;
        this.info = info;
        this.forward = forward;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalancePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalancePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_balance_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalancePeriodBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.backward;
        ImageButton backward = ViewBindings.findChildViewById(rootView, id);
        if (backward != null) {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount != null) {
                id = R.id.info;
                TextView info = ViewBindings.findChildViewById(rootView, id);
                if (info != null) {
                    id = R.id.forward;
                    ImageButton forward = ViewBindings.findChildViewById(rootView, id);
                    if (forward != null) {
                        return new BalancePeriodBinding((LinearLayout) rootView, backward, amount, info, forward);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
