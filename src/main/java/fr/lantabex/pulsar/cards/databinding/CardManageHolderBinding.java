package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_manage_holder.xml; every public field is non-null once bind returns.
 */
public final class CardManageHolderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout cardHolderTab;
    public final TextView ownedCardsTab;
    public final TextView thirdPartyTab;

    private CardManageHolderBinding(ConstraintLayout rootView, ConstraintLayout cardHolderTab, TextView ownedCardsTab, TextView thirdPartyTab) {
        this.rootView = rootView;
        this.cardHolderTab = cardHolderTab;
        this.ownedCardsTab = ownedCardsTab;
        this.thirdPartyTab = thirdPartyTab;
    }

    public static CardManageHolderBinding bind(View rootView) {
        int id = 0;
        ConstraintLayout cardHolderTab = (ConstraintLayout) rootView;
        id = unnamed.R.id.ownedCardsTab;
        TextView ownedCardsTab = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ownedCardsTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thirdPartyTab;
        TextView thirdPartyTab = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdPartyTab == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardManageHolderBinding((ConstraintLayout) rootView, cardHolderTab, ownedCardsTab, thirdPartyTab);
    }

    public static CardManageHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardManageHolderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_manage_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
