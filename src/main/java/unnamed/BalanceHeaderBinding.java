package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the item_balance_header row of the balance: the selected account and period, each opening its choice.
 */
public final class BalanceHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountSelection;

    @NonNull
    public final TextView periodSelection;

    private BalanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView accountSelection, @NonNull TextView periodSelection) {
        this.rootView = rootView;
        this.accountSelection = accountSelection;
        this.periodSelection = periodSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_balance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceHeaderBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.accountSelection;
        TextView accountSelection = ViewBindings.findChildViewById(rootView, id);
        if (accountSelection != null) {
            id = R.id.periodSelection;
            TextView periodSelection = ViewBindings.findChildViewById(rootView, id);
            if (periodSelection != null) {
                return new BalanceHeaderBinding((LinearLayout) rootView, accountSelection, periodSelection);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
