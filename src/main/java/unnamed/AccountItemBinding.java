package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.BankBadge;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds account_item.xml: one account row of the synthesis (label, owner, number, bank and badge, balance with its shimmer, upcoming amount, Casden points, sync error, loader, profile sticker, disabled overlay, card).
 */
public final class AccountItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView sticker;

    @NonNull
    public final BankBadge accountBankBadge;

    @NonNull
    public final TextView accountBank;

    @NonNull
    public final TextView accountTitle;

    @NonNull
    public final TextView accountLabel;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView accountOwner;

    @NonNull
    public final ShimmeringFrameLayout amountShimmering;

    @NonNull
    public final TextView accountBalance;

    @NonNull
    public final TextView accountUpcoming;

    @NonNull
    public final TextView accountUpcomingAmount;

    @NonNull
    public final TextView accountCasden;

    @NonNull
    public final TextView accountCasdenAmount;

    @NonNull
    public final TextView accountSyncError;

    @NonNull
    public final ProgressBar accountLoader;

    @NonNull
    public final View overlay;

    /** The row's selection box; gone unless the item showing the row uses it. */
    @NonNull
    public final CheckBox accountCheckBox;

    private AccountItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull TextView sticker, @NonNull BankBadge accountBankBadge, @NonNull TextView accountBank, @NonNull TextView accountTitle, @NonNull TextView accountLabel, @NonNull TextView accountNumber, @NonNull TextView accountOwner, @NonNull ShimmeringFrameLayout amountShimmering, @NonNull TextView accountBalance, @NonNull TextView accountUpcoming, @NonNull TextView accountUpcomingAmount, @NonNull TextView accountCasden, @NonNull TextView accountCasdenAmount, @NonNull TextView accountSyncError, @NonNull ProgressBar accountLoader, @NonNull View overlay, @NonNull CheckBox accountCheckBox) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.sticker = sticker;
        this.accountBankBadge = accountBankBadge;
        this.accountBank = accountBank;
        this.accountTitle = accountTitle;
        this.accountLabel = accountLabel;
        this.accountNumber = accountNumber;
        this.accountOwner = accountOwner;
        this.amountShimmering = amountShimmering;
        this.accountBalance = accountBalance;
        this.accountUpcoming = accountUpcoming;
        this.accountUpcomingAmount = accountUpcomingAmount;
        this.accountCasden = accountCasden;
        this.accountCasdenAmount = accountCasdenAmount;
        this.accountSyncError = accountSyncError;
        this.accountLoader = accountLoader;
        this.overlay = overlay;
        this.accountCheckBox = accountCheckBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.card_view;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.sticker;
        TextView sticker = ViewBindings.findChildViewById(rootView, id);
        if (sticker == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_bank_badge;
        BankBadge accountBankBadge = ViewBindings.findChildViewById(rootView, id);
        if (accountBankBadge == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_bank;
        TextView accountBank = ViewBindings.findChildViewById(rootView, id);
        if (accountBank == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_title;
        TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
        if (accountTitle == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_label;
        TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
        if (accountLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_number;
        TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
        if (accountNumber == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_owner;
        TextView accountOwner = ViewBindings.findChildViewById(rootView, id);
        if (accountOwner == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.amount_shimmering;
        ShimmeringFrameLayout amountShimmering = ViewBindings.findChildViewById(rootView, id);
        if (amountShimmering == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_balance;
        TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
        if (accountBalance == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_upcoming;
        TextView accountUpcoming = ViewBindings.findChildViewById(rootView, id);
        if (accountUpcoming == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_upcoming_amount;
        TextView accountUpcomingAmount = ViewBindings.findChildViewById(rootView, id);
        if (accountUpcomingAmount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_casden;
        TextView accountCasden = ViewBindings.findChildViewById(rootView, id);
        if (accountCasden == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_casden_amount;
        TextView accountCasdenAmount = ViewBindings.findChildViewById(rootView, id);
        if (accountCasdenAmount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_sync_error;
        TextView accountSyncError = ViewBindings.findChildViewById(rootView, id);
        if (accountSyncError == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_loader;
        ProgressBar accountLoader = ViewBindings.findChildViewById(rootView, id);
        if (accountLoader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.overlay;
        View overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.account_check_box;
        CheckBox accountCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (accountCheckBox == null) {
            return missing(rootView, id);
        }
        return new AccountItemBinding((LinearLayout) rootView, cardView, sticker, accountBankBadge, accountBank, accountTitle, accountLabel, accountNumber, accountOwner, amountShimmering, accountBalance, accountUpcoming, accountUpcomingAmount, accountCasden, accountCasdenAmount, accountSyncError, accountLoader, overlay, accountCheckBox);
    }

    private static AccountItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
