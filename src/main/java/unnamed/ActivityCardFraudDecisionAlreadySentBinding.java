package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_card_fraud_decision_already_sent.xml; every public field is non-null once bind returns.
 */
public final class ActivityCardFraudDecisionAlreadySentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView scrollView;
    public final MaterialCardView cardFraudAlertListActionButtonContainer;
    public final MaterialButton cardFraudAlertListActionButton;

    private ActivityCardFraudDecisionAlreadySentBinding(FrameLayout rootView, NestedScrollView scrollView, MaterialCardView cardFraudAlertListActionButtonContainer, MaterialButton cardFraudAlertListActionButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.cardFraudAlertListActionButtonContainer = cardFraudAlertListActionButtonContainer;
        this.cardFraudAlertListActionButton = cardFraudAlertListActionButton;
    }

    public static ActivityCardFraudDecisionAlreadySentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertListActionButtonContainer;
        MaterialCardView cardFraudAlertListActionButtonContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertListActionButtonContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertListActionButton;
        MaterialButton cardFraudAlertListActionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertListActionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCardFraudDecisionAlreadySentBinding((FrameLayout) rootView, scrollView, cardFraudAlertListActionButtonContainer, cardFraudAlertListActionButton);
    }

    public static ActivityCardFraudDecisionAlreadySentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardFraudDecisionAlreadySentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_card_fraud_decision_already_sent, parent, false);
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
