package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * Binds layout/section_blocked_info.xml; every part starts hidden and the menu shows what applies.
 */
public final class SectionBlockedInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView cardBlockedMessage;
    public final TextView cardBlockedSubMessage;
    public final MaterialButton cardBlockedOrderCard;
    public final MaterialButton cardBlockedShowOrderedCard;
    public final TextView cardBlockedOrderWithAdvisorMessage;
    public final MaterialButton cardBlockedCallAdvisor;
    public final InfoBox cardFraudDeclarationBox;

    private SectionBlockedInfoBinding(LinearLayout rootView, TextView cardBlockedMessage, TextView cardBlockedSubMessage, MaterialButton cardBlockedOrderCard, MaterialButton cardBlockedShowOrderedCard, TextView cardBlockedOrderWithAdvisorMessage, MaterialButton cardBlockedCallAdvisor, InfoBox cardFraudDeclarationBox) {
        this.rootView = rootView;
        this.cardBlockedMessage = cardBlockedMessage;
        this.cardBlockedSubMessage = cardBlockedSubMessage;
        this.cardBlockedOrderCard = cardBlockedOrderCard;
        this.cardBlockedShowOrderedCard = cardBlockedShowOrderedCard;
        this.cardBlockedOrderWithAdvisorMessage = cardBlockedOrderWithAdvisorMessage;
        this.cardBlockedCallAdvisor = cardBlockedCallAdvisor;
        this.cardFraudDeclarationBox = cardFraudDeclarationBox;
    }

    public static SectionBlockedInfoBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.cardBlockedMessage;
        TextView cardBlockedMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardBlockedMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardBlockedSubMessage;
        TextView cardBlockedSubMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardBlockedSubMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardBlockedOrderCard;
        MaterialButton cardBlockedOrderCard = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cardBlockedOrderCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardBlockedShowOrderedCard;
        MaterialButton cardBlockedShowOrderedCard = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cardBlockedShowOrderedCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardBlockedOrderWithAdvisorMessage;
        TextView cardBlockedOrderWithAdvisorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardBlockedOrderWithAdvisorMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardBlockedCallAdvisor;
        MaterialButton cardBlockedCallAdvisor = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cardBlockedCallAdvisor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudDeclarationBox;
        InfoBox cardFraudDeclarationBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudDeclarationBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SectionBlockedInfoBinding((LinearLayout) rootView, cardBlockedMessage, cardBlockedSubMessage, cardBlockedOrderCard, cardBlockedShowOrderedCard, cardBlockedOrderWithAdvisorMessage, cardBlockedCallAdvisor, cardFraudDeclarationBox);
    }

    public static SectionBlockedInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionBlockedInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.section_blocked_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
