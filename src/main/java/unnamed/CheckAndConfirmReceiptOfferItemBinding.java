package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an offer row of the receipt check: its label.
 */
public final class CheckAndConfirmReceiptOfferItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView label;

    private CheckAndConfirmReceiptOfferItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckAndConfirmReceiptOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckAndConfirmReceiptOfferItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.check_and_confirm_receipt_offer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckAndConfirmReceiptOfferItemBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            return missing(rootView, id);
        }
        return new CheckAndConfirmReceiptOfferItemBinding((LinearLayout) rootView, label);
    }

    private static CheckAndConfirmReceiptOfferItemBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
