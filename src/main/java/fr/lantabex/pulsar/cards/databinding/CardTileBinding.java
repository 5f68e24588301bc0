package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_tile.xml; every public field is non-null once bind returns.
 */
public final class CardTileBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView productLabel;
    public final TextView holderName;
    public final TextView panNumbers;
    public final TextView cardStatus;

    private CardTileBinding(ConstraintLayout rootView, TextView productLabel, TextView holderName, TextView panNumbers, TextView cardStatus) {
        this.rootView = rootView;
        this.productLabel = productLabel;
        this.holderName = holderName;
        this.panNumbers = panNumbers;
        this.cardStatus = cardStatus;
    }

    public static CardTileBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.productLabel;
        TextView productLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (productLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.holderName;
        TextView holderName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (holderName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.panNumbers;
        TextView panNumbers = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (panNumbers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardStatus;
        TextView cardStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardTileBinding((ConstraintLayout) rootView, productLabel, holderName, panNumbers, cardStatus);
    }

    public static CardTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_tile, parent, false);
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
