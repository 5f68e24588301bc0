package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the subscription details screen: the header with the logo and amount, the no-subscription message and the transactions.
 */
public final class SubscriptionsDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout subscriptionDetailHeader;

    @NonNull
    public final ImageView subscriptionDetailIcon;

    @NonNull
    public final TextView subscriptionDetailBalanceDescription;

    @NonNull
    public final TextView subscriptionDetailAmount;

    @NonNull
    public final TextView noSubscriptionForPeriod;

    @NonNull
    public final TransactionListLayoutBinding transactionListLayout;

    private SubscriptionsDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout subscriptionDetailHeader, @NonNull ImageView subscriptionDetailIcon, @NonNull TextView subscriptionDetailBalanceDescription, @NonNull TextView subscriptionDetailAmount, @NonNull TextView noSubscriptionForPeriod, @NonNull TransactionListLayoutBinding transactionListLayout) {
        this.rootView = rootView;
        this.subscriptionDetailHeader = subscriptionDetailHeader;
        this.subscriptionDetailIcon = subscriptionDetailIcon;
        this.subscriptionDetailBalanceDescription = subscriptionDetailBalanceDescription;
        this.subscriptionDetailAmount = subscriptionDetailAmount;
        this.noSubscriptionForPeriod = noSubscriptionForPeriod;
        this.transactionListLayout = transactionListLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscriptions_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionsDetailsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.subscriptionDetailHeader;
        LinearLayout subscriptionDetailHeader = ViewBindings.findChildViewById(rootView, id);
        if (subscriptionDetailHeader != null) {
            id = R.id.subscriptionDetailIcon;
            ImageView subscriptionDetailIcon = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDetailIcon != null) {
                id = R.id.subscriptionDetailBalanceDescription;
                TextView subscriptionDetailBalanceDescription = ViewBindings.findChildViewById(rootView, id);
                if (subscriptionDetailBalanceDescription != null) {
                    id = R.id.subscriptionDetailAmount;
                    TextView subscriptionDetailAmount = ViewBindings.findChildViewById(rootView, id);
                    if (subscriptionDetailAmount != null) {
                        id = R.id.noSubscriptionForPeriod;
                        TextView noSubscriptionForPeriod = ViewBindings.findChildViewById(rootView, id);
                        if (noSubscriptionForPeriod != null) {
                            id = R.id.transactionListLayout;
                            View transactionListLayoutView = ViewBindings.findChildViewById(rootView, id);
                            if (transactionListLayoutView != null) {
                                TransactionListLayoutBinding transactionListLayout = TransactionListLayoutBinding.bind(transactionListLayoutView);
                                return new SubscriptionsDetailsBinding((LinearLayout) rootView, subscriptionDetailHeader, subscriptionDetailIcon, subscriptionDetailBalanceDescription, subscriptionDetailAmount, noSubscriptionForPeriod, transactionListLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
