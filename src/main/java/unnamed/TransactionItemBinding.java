package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds transaction_item.xml: one transaction row (icon, label, date and details, state label, flag
 * and amount).
 */
public final class TransactionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView dateAndDetails;

    @NonNull
    public final TextView stateLabel;

    @NonNull
    public final ImageView isFlaggedIcon;

    @NonNull
    public final TextView amount;

    private TransactionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView dateAndDetails, @NonNull TextView stateLabel, @NonNull ImageView isFlaggedIcon, @NonNull TextView amount) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.dateAndDetails = dateAndDetails;
        this.stateLabel = stateLabel;
        this.isFlaggedIcon = isFlaggedIcon;
        this.amount = amount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.date_and_details;
        TextView dateAndDetails = ViewBindings.findChildViewById(rootView, id);
        if (dateAndDetails == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.state_label;
        TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
        if (stateLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.is_flagged_icon;
        ImageView isFlaggedIcon = ViewBindings.findChildViewById(rootView, id);
        if (isFlaggedIcon == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.amount;
        TextView amount = ViewBindings.findChildViewById(rootView, id);
        if (amount == null) {
            return missing(rootView, id);
        }
        return new TransactionItemBinding((LinearLayout) rootView, icon, label, dateAndDetails, stateLabel, isFlaggedIcon, amount);
    }

    private static TransactionItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
