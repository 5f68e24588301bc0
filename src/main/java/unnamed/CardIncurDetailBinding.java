package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds card_incur_detail.xml: the card outstanding details: the toolbar, the header (card, bank and number, amount, period, owner), the loader, the no-data text and the paged transaction list.
 */
public final class CardIncurDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView cardLabel;

    @NonNull
    public final TextView bankAndCardNumber;

    @NonNull
    public final TextView incurAmount;

    @NonNull
    public final TextView incurPeriod;

    @NonNull
    public final TextView ownerName;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final TextView noData;

    @NonNull
    public final PaginatedRecyclerView recyclerView;

    private CardIncurDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView cardLabel, @NonNull TextView bankAndCardNumber, @NonNull TextView incurAmount, @NonNull TextView incurPeriod, @NonNull TextView ownerName, @NonNull ContentLoadingProgressBar loader, @NonNull TextView noData, @NonNull PaginatedRecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardLabel = cardLabel;
        this.bankAndCardNumber = bankAndCardNumber;
        this.incurAmount = incurAmount;
        this.incurPeriod = incurPeriod;
        this.ownerName = ownerName;
        this.loader = loader;
        this.noData = noData;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardIncurDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardIncurDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_incur_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardIncurDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = unnamed.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = unnamed.R.id.cardLabel;
            TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardLabel == null) {
                break missingId;
            }

            id = unnamed.R.id.bankAndCardNumber;
            TextView bankAndCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (bankAndCardNumber == null) {
                break missingId;
            }

            id = unnamed.R.id.incurAmount;
            TextView incurAmount = ViewBindings.findChildViewById(rootView, id);
            if (incurAmount == null) {
                break missingId;
            }

            id = unnamed.R.id.incurPeriod;
            TextView incurPeriod = ViewBindings.findChildViewById(rootView, id);
            if (incurPeriod == null) {
                break missingId;
            }

            id = unnamed.R.id.ownerName;
            TextView ownerName = ViewBindings.findChildViewById(rootView, id);
            if (ownerName == null) {
                break missingId;
            }

            id = unnamed.R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = unnamed.R.id.noData;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = unnamed.R.id.recyclerView;
            PaginatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new CardIncurDetailBinding((LinearLayout) rootView, toolbar, cardLabel, bankAndCardNumber, incurAmount, incurPeriod, ownerName, loader, noData, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
