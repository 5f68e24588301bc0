package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds transfer_instant_payment.xml: the choice between an instant and a standard transfer, with the instant payment's conditions and fees.
 */
public final class TransferInstantPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView instantPaymentScrollContent;

    @NonNull
    public final TextView transferInstantPaymentDescription;

    @NonNull
    public final TextView transferInstantPaymentProTaxes;

    @NonNull
    public final MaterialCardView instantPaymentButtonContainer;

    @NonNull
    public final MaterialButton makeTransferInstantPaymentButton;

    @NonNull
    public final MaterialButton makeTransferSimpleButton;

    private TransferInstantPaymentBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView instantPaymentScrollContent, @NonNull TextView transferInstantPaymentDescription, @NonNull TextView transferInstantPaymentProTaxes, @NonNull MaterialCardView instantPaymentButtonContainer, @NonNull MaterialButton makeTransferInstantPaymentButton, @NonNull MaterialButton makeTransferSimpleButton) {
        this.rootView = rootView;
        this.instantPaymentScrollContent = instantPaymentScrollContent;
        this.transferInstantPaymentDescription = transferInstantPaymentDescription;
        this.transferInstantPaymentProTaxes = transferInstantPaymentProTaxes;
        this.instantPaymentButtonContainer = instantPaymentButtonContainer;
        this.makeTransferInstantPaymentButton = makeTransferInstantPaymentButton;
        this.makeTransferSimpleButton = makeTransferSimpleButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferInstantPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferInstantPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_instant_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferInstantPaymentBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.instant_payment_scroll_content;
        NestedScrollView instantPaymentScrollContent = ViewBindings.findChildViewById(rootView, id);
        if (instantPaymentScrollContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_instant_payment_description;
        TextView transferInstantPaymentDescription = ViewBindings.findChildViewById(rootView, id);
        if (transferInstantPaymentDescription == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_instant_payment_pro_taxes;
        TextView transferInstantPaymentProTaxes = ViewBindings.findChildViewById(rootView, id);
        if (transferInstantPaymentProTaxes == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.instant_payment_button_container;
        MaterialCardView instantPaymentButtonContainer = ViewBindings.findChildViewById(rootView, id);
        if (instantPaymentButtonContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.make_transfer_instant_payment_button;
        MaterialButton makeTransferInstantPaymentButton = ViewBindings.findChildViewById(rootView, id);
        if (makeTransferInstantPaymentButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.make_transfer_simple_button;
        MaterialButton makeTransferSimpleButton = ViewBindings.findChildViewById(rootView, id);
        if (makeTransferSimpleButton == null) {
            return missing(rootView, id);
        }
        return new TransferInstantPaymentBinding((LinearLayout) rootView, instantPaymentScrollContent, transferInstantPaymentDescription, transferInstantPaymentProTaxes, instantPaymentButtonContainer, makeTransferInstantPaymentButton, makeTransferSimpleButton);
    }

    private static TransferInstantPaymentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
