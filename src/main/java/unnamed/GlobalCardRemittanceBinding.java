package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds global_card_remittance.xml: a global card remittance: the toolbar, the header (label, account number, amount, date, owner) and the container of its transaction history.
 */
public final class GlobalCardRemittanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView cardOperationTitleLabel;

    @NonNull
    public final TextView cardOperationGlobalMonthlyCredit;

    @NonNull
    public final TextView cardOperationRemittanceAmount;

    @NonNull
    public final TextView cardOperationGlobalStartDate;

    @NonNull
    public final TextView cardOwnerLabel;

    @NonNull
    public final FrameLayout historyContainer;

    private GlobalCardRemittanceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView cardOperationTitleLabel, @NonNull TextView cardOperationGlobalMonthlyCredit, @NonNull TextView cardOperationRemittanceAmount, @NonNull TextView cardOperationGlobalStartDate, @NonNull TextView cardOwnerLabel, @NonNull FrameLayout historyContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardOperationTitleLabel = cardOperationTitleLabel;
        this.cardOperationGlobalMonthlyCredit = cardOperationGlobalMonthlyCredit;
        this.cardOperationRemittanceAmount = cardOperationRemittanceAmount;
        this.cardOperationGlobalStartDate = cardOperationGlobalStartDate;
        this.cardOwnerLabel = cardOwnerLabel;
        this.historyContainer = historyContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalCardRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalCardRemittanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.global_card_remittance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalCardRemittanceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = unnamed.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = unnamed.R.id.cardOperationTitleLabel;
            TextView cardOperationTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardOperationTitleLabel == null) {
                break missingId;
            }

            id = unnamed.R.id.cardOperationGlobalMonthlyCredit;
            TextView cardOperationGlobalMonthlyCredit = ViewBindings.findChildViewById(rootView, id);
            if (cardOperationGlobalMonthlyCredit == null) {
                break missingId;
            }

            id = unnamed.R.id.cardOperationRemittanceAmount;
            TextView cardOperationRemittanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardOperationRemittanceAmount == null) {
                break missingId;
            }

            id = unnamed.R.id.cardOperationGlobalStartDate;
            TextView cardOperationGlobalStartDate = ViewBindings.findChildViewById(rootView, id);
            if (cardOperationGlobalStartDate == null) {
                break missingId;
            }

            id = unnamed.R.id.cardOwnerLabel;
            TextView cardOwnerLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardOwnerLabel == null) {
                break missingId;
            }

            id = unnamed.R.id.history_container;
            FrameLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyContainer == null) {
                break missingId;
            }

            return new GlobalCardRemittanceBinding((LinearLayout) rootView, toolbar, cardOperationTitleLabel, cardOperationGlobalMonthlyCredit, cardOperationRemittanceAmount, cardOperationGlobalStartDate, cardOwnerLabel, historyContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
