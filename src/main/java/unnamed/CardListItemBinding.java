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
 * Binds a card row of the quick balance (layout card_list_item).
 */
public final class CardListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final TextView cardOwner;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final TextView cardLabel;

    @NonNull
    public final TextView cardIncurAmount;

    private CardListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardIcon, @NonNull TextView cardOwner, @NonNull TextView cardNumber, @NonNull TextView cardLabel, @NonNull TextView cardIncurAmount) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.cardOwner = cardOwner;
        this.cardNumber = cardNumber;
        this.cardLabel = cardLabel;
        this.cardIncurAmount = cardIncurAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cardIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.cardOwner;
            TextView cardOwner = ViewBindings.findChildViewById(rootView, id);
            if (cardOwner == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.cardLabel;
            TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardLabel == null) {
                break missingId;
            }

            id = R.id.cardIncurAmount;
            TextView cardIncurAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardIncurAmount == null) {
                break missingId;
            }

            return new CardListItemBinding((LinearLayout) rootView, cardIcon, cardOwner, cardNumber, cardLabel, cardIncurAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
