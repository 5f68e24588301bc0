package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_fraud_alert_info.xml; every public field is non-null once bind returns.
 */
public final class CardFraudAlertInfoBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView cardFraudAlertConfirmationScrollView;
    public final TextView descriptionTitle;
    public final TextView description;
    public final TextView messageText;
    public final MaterialCardView dock;
    public final MaterialButton actionButton;

    private CardFraudAlertInfoBinding(FrameLayout rootView, NestedScrollView cardFraudAlertConfirmationScrollView, TextView descriptionTitle, TextView description, TextView messageText, MaterialCardView dock, MaterialButton actionButton) {
        this.rootView = rootView;
        this.cardFraudAlertConfirmationScrollView = cardFraudAlertConfirmationScrollView;
        this.descriptionTitle = descriptionTitle;
        this.description = description;
        this.messageText = messageText;
        this.dock = dock;
        this.actionButton = actionButton;
    }

    public static CardFraudAlertInfoBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.cardFraudAlertConfirmationScrollView;
        NestedScrollView cardFraudAlertConfirmationScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.descriptionTitle;
        TextView descriptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        MaterialCardView dock = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardFraudAlertInfoBinding((FrameLayout) rootView, cardFraudAlertConfirmationScrollView, descriptionTitle, description, messageText, dock, actionButton);
    }

    public static CardFraudAlertInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFraudAlertInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_fraud_alert_info, parent, false);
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
