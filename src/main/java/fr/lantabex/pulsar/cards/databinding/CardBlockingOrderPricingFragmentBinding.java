package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_blocking_order_pricing_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardBlockingOrderPricingFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView message;
    public final android.widget.TextView submessage;
    public final android.widget.TextView mentions;
    public final android.widget.TextView readPricingConditionsMsgWithLink;
    public final androidx.cardview.widget.CardView dock;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final com.google.android.material.button.MaterialButton cancelButton;

    private CardBlockingOrderPricingFragmentBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView message, android.widget.TextView submessage, android.widget.TextView mentions, android.widget.TextView readPricingConditionsMsgWithLink, androidx.cardview.widget.CardView dock, com.google.android.material.button.MaterialButton confirmButton, com.google.android.material.button.MaterialButton cancelButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.message = message;
        this.submessage = submessage;
        this.mentions = mentions;
        this.readPricingConditionsMsgWithLink = readPricingConditionsMsgWithLink;
        this.dock = dock;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static CardBlockingOrderPricingFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.message;
        android.widget.TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.submessage;
        android.widget.TextView submessage = ViewBindings.findChildViewById(rootView, id);
        if (submessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.mentions;
        android.widget.TextView mentions = ViewBindings.findChildViewById(rootView, id);
        if (mentions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.readPricingConditionsMsgWithLink;
        android.widget.TextView readPricingConditionsMsgWithLink = ViewBindings.findChildViewById(rootView, id);
        if (readPricingConditionsMsgWithLink == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        androidx.cardview.widget.CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.confirmButton;
        com.google.android.material.button.MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cancelButton;
        com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardBlockingOrderPricingFragmentBinding((android.widget.FrameLayout) rootView, scrollView, message, submessage, mentions, readPricingConditionsMsgWithLink, dock, confirmButton, cancelButton);
    }

    public static CardBlockingOrderPricingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBlockingOrderPricingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_blocking_order_pricing_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
