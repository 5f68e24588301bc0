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
 * Binds the all_expenses row of the expenses screen: the period and the amount spent in it.
 */
public final class AllExpensesItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateRange;

    @NonNull
    public final TextView amount;

    private AllExpensesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateRange, @NonNull TextView amount) {
        this.rootView = rootView;
        this.dateRange = dateRange;
        this.amount = amount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllExpensesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllExpensesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.all_expenses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllExpensesItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.dateRange;
        TextView dateRange = ViewBindings.findChildViewById(rootView, id);
        if (dateRange != null) {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount != null) {
                return new AllExpensesItemBinding((LinearLayout) rootView, dateRange, amount);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
