package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_blocking_disclaimer_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardBlockingDisclaimerFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout blockingDisclaimerInfoBox;
    public final android.widget.TextView blockingDisclaimerMessage;
    public final android.widget.TextView blockingDisclaimerMoreInfo;
    public final androidx.cardview.widget.CardView dock;
    public final com.google.android.material.button.MaterialButton blockingDisclaimerOnlineBlocking;
    public final com.google.android.material.button.MaterialButton blockingDisclaimerPhone;
    public final com.google.android.material.button.MaterialButton blockingDisclaimerPhonePrimary;
    public final com.google.android.material.button.MaterialButton blockingDisclaimerLocking;

    private CardBlockingDisclaimerFragmentBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout blockingDisclaimerInfoBox, android.widget.TextView blockingDisclaimerMessage, android.widget.TextView blockingDisclaimerMoreInfo, androidx.cardview.widget.CardView dock, com.google.android.material.button.MaterialButton blockingDisclaimerOnlineBlocking, com.google.android.material.button.MaterialButton blockingDisclaimerPhone, com.google.android.material.button.MaterialButton blockingDisclaimerPhonePrimary, com.google.android.material.button.MaterialButton blockingDisclaimerLocking) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.blockingDisclaimerInfoBox = blockingDisclaimerInfoBox;
        this.blockingDisclaimerMessage = blockingDisclaimerMessage;
        this.blockingDisclaimerMoreInfo = blockingDisclaimerMoreInfo;
        this.dock = dock;
        this.blockingDisclaimerOnlineBlocking = blockingDisclaimerOnlineBlocking;
        this.blockingDisclaimerPhone = blockingDisclaimerPhone;
        this.blockingDisclaimerPhonePrimary = blockingDisclaimerPhonePrimary;
        this.blockingDisclaimerLocking = blockingDisclaimerLocking;
    }

    public static CardBlockingDisclaimerFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerInfoBox;
        android.widget.LinearLayout blockingDisclaimerInfoBox = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerInfoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerMessage;
        android.widget.TextView blockingDisclaimerMessage = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerMoreInfo;
        android.widget.TextView blockingDisclaimerMoreInfo = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerMoreInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        androidx.cardview.widget.CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerOnlineBlocking;
        com.google.android.material.button.MaterialButton blockingDisclaimerOnlineBlocking = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerOnlineBlocking == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerPhone;
        com.google.android.material.button.MaterialButton blockingDisclaimerPhone = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerPhonePrimary;
        com.google.android.material.button.MaterialButton blockingDisclaimerPhonePrimary = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerPhonePrimary == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerLocking;
        com.google.android.material.button.MaterialButton blockingDisclaimerLocking = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerLocking == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardBlockingDisclaimerFragmentBinding((android.widget.FrameLayout) rootView, scrollView, blockingDisclaimerInfoBox, blockingDisclaimerMessage, blockingDisclaimerMoreInfo, dock, blockingDisclaimerOnlineBlocking, blockingDisclaimerPhone, blockingDisclaimerPhonePrimary, blockingDisclaimerLocking);
    }

    public static CardBlockingDisclaimerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBlockingDisclaimerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_blocking_disclaimer_fragment, parent, false);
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
