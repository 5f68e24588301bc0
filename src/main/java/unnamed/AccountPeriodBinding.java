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
 * Binds the item_account_period row: the selected account and period, each opening its choice.
 */
public final class AccountPeriodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountSelection;

    @NonNull
    public final TextView periodSelection;

    private AccountPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView accountSelection, @NonNull TextView periodSelection) {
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
    public static AccountPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountPeriodBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.accountSelection;
        TextView accountSelection = ViewBindings.findChildViewById(rootView, id);
        if (accountSelection != null) {
            id = R.id.periodSelection;
            TextView periodSelection = ViewBindings.findChildViewById(rootView, id);
            if (periodSelection != null) {
                return new AccountPeriodBinding((LinearLayout) rootView, accountSelection, periodSelection);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
