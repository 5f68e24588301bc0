package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.BankBadge;

/**
 * Binds an account card of the quick balance (layout quick_balance_item); the card is both the root and cardView.
 */
public final class QuickBalanceItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView accountLabel;

    @NonNull
    public final TextView accountSticker;

    @NonNull
    public final TextView quickBalanceAccountBalance;

    @NonNull
    public final TextView quickBalanceAccountOwner;

    @NonNull
    public final BankBadge quickBalanceAccountBankBadge;

    @NonNull
    public final TextView quickBalanceAccountBank;

    @NonNull
    public final TextView quickBalanceAccountUpcoming;

    @NonNull
    public final TextView quickBalanceAccountUpcomingAmount;

    @NonNull
    public final TextView quickBalanceAccountOutstanding;

    @NonNull
    public final TextView quickBalanceAccountOutstandingAmount;

    private QuickBalanceItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView accountLabel, @NonNull TextView accountSticker, @NonNull TextView quickBalanceAccountBalance, @NonNull TextView quickBalanceAccountOwner, @NonNull BankBadge quickBalanceAccountBankBadge, @NonNull TextView quickBalanceAccountBank, @NonNull TextView quickBalanceAccountUpcoming, @NonNull TextView quickBalanceAccountUpcomingAmount, @NonNull TextView quickBalanceAccountOutstanding, @NonNull TextView quickBalanceAccountOutstandingAmount) {
        this.rootView = rootView;
        this.cardView = rootView;
        this.accountLabel = accountLabel;
        this.accountSticker = accountSticker;
        this.quickBalanceAccountBalance = quickBalanceAccountBalance;
        this.quickBalanceAccountOwner = quickBalanceAccountOwner;
        this.quickBalanceAccountBankBadge = quickBalanceAccountBankBadge;
        this.quickBalanceAccountBank = quickBalanceAccountBank;
        this.quickBalanceAccountUpcoming = quickBalanceAccountUpcoming;
        this.quickBalanceAccountUpcomingAmount = quickBalanceAccountUpcomingAmount;
        this.quickBalanceAccountOutstanding = quickBalanceAccountOutstanding;
        this.quickBalanceAccountOutstandingAmount = quickBalanceAccountOutstandingAmount;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickBalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickBalanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quick_balance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickBalanceItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accountLabel;
            TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
            if (accountLabel == null) {
                break missingId;
            }

            id = R.id.accountSticker;
            TextView accountSticker = ViewBindings.findChildViewById(rootView, id);
            if (accountSticker == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountBalance;
            TextView quickBalanceAccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountBalance == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountOwner;
            TextView quickBalanceAccountOwner = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountOwner == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountBankBadge;
            BankBadge quickBalanceAccountBankBadge = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountBankBadge == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountBank;
            TextView quickBalanceAccountBank = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountBank == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountUpcoming;
            TextView quickBalanceAccountUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountUpcoming == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountUpcomingAmount;
            TextView quickBalanceAccountUpcomingAmount = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountUpcomingAmount == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountOutstanding;
            TextView quickBalanceAccountOutstanding = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountOutstanding == null) {
                break missingId;
            }

            id = R.id.quickBalanceAccountOutstandingAmount;
            TextView quickBalanceAccountOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
            if (quickBalanceAccountOutstandingAmount == null) {
                break missingId;
            }

            return new QuickBalanceItemBinding((MaterialCardView) rootView, accountLabel, accountSticker, quickBalanceAccountBalance, quickBalanceAccountOwner, quickBalanceAccountBankBadge, quickBalanceAccountBank, quickBalanceAccountUpcoming, quickBalanceAccountUpcomingAmount, quickBalanceAccountOutstanding, quickBalanceAccountOutstandingAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
