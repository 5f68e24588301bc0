package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_fraud_alert_operations_details.xml; every public field is non-null once bind returns.
 */
public final class CardFraudAlertOperationsDetailsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView cardFraudAlertOperationsDetailsList;
    public final MaterialCardView cardFraudAlertOperationsDetailsButtonContainer;
    public final MaterialButton button;

    private CardFraudAlertOperationsDetailsBinding(FrameLayout rootView, RecyclerView cardFraudAlertOperationsDetailsList, MaterialCardView cardFraudAlertOperationsDetailsButtonContainer, MaterialButton button) {
        this.rootView = rootView;
        this.cardFraudAlertOperationsDetailsList = cardFraudAlertOperationsDetailsList;
        this.cardFraudAlertOperationsDetailsButtonContainer = cardFraudAlertOperationsDetailsButtonContainer;
        this.button = button;
    }

    public static CardFraudAlertOperationsDetailsBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.cardFraudAlertOperationsDetailsList;
        RecyclerView cardFraudAlertOperationsDetailsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertOperationsDetailsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertOperationsDetailsButtonContainer;
        MaterialCardView cardFraudAlertOperationsDetailsButtonContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertOperationsDetailsButtonContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardFraudAlertOperationsDetailsBinding((FrameLayout) rootView, cardFraudAlertOperationsDetailsList, cardFraudAlertOperationsDetailsButtonContainer, button);
    }

    public static CardFraudAlertOperationsDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFraudAlertOperationsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_fraud_alert_operations_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
