package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_blocking_order_result_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardBlockingOrderResultFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout content;
    public final fr.lantabex.pulsar.ui.widget.NumberedTextView firstItem;
    public final fr.lantabex.pulsar.ui.widget.NumberedTextView secondItem;
    public final android.widget.TextView shippingDateTitle;
    public final android.widget.TextView shippingDate;
    public final android.widget.TextView shippingPinDescription;
    public final androidx.cardview.widget.CardView blockingContainerAction;
    public final com.google.android.material.button.MaterialButton primaryAction;
    public final com.google.android.material.button.MaterialButton secondaryAction;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar blockingOrderLoader;

    private CardBlockingOrderResultFragmentBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout content, fr.lantabex.pulsar.ui.widget.NumberedTextView firstItem, fr.lantabex.pulsar.ui.widget.NumberedTextView secondItem, android.widget.TextView shippingDateTitle, android.widget.TextView shippingDate, android.widget.TextView shippingPinDescription, androidx.cardview.widget.CardView blockingContainerAction, com.google.android.material.button.MaterialButton primaryAction, com.google.android.material.button.MaterialButton secondaryAction, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar blockingOrderLoader) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.content = content;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.shippingDateTitle = shippingDateTitle;
        this.shippingDate = shippingDate;
        this.shippingPinDescription = shippingPinDescription;
        this.blockingContainerAction = blockingContainerAction;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.blockingOrderLoader = blockingOrderLoader;
    }

    public static CardBlockingOrderResultFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.content;
        android.widget.LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.firstItem;
        fr.lantabex.pulsar.ui.widget.NumberedTextView firstItem = ViewBindings.findChildViewById(rootView, id);
        if (firstItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secondItem;
        fr.lantabex.pulsar.ui.widget.NumberedTextView secondItem = ViewBindings.findChildViewById(rootView, id);
        if (secondItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.shippingDateTitle;
        android.widget.TextView shippingDateTitle = ViewBindings.findChildViewById(rootView, id);
        if (shippingDateTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.shippingDate;
        android.widget.TextView shippingDate = ViewBindings.findChildViewById(rootView, id);
        if (shippingDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.shippingPinDescription;
        android.widget.TextView shippingPinDescription = ViewBindings.findChildViewById(rootView, id);
        if (shippingPinDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingContainerAction;
        androidx.cardview.widget.CardView blockingContainerAction = ViewBindings.findChildViewById(rootView, id);
        if (blockingContainerAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.primaryAction;
        com.google.android.material.button.MaterialButton primaryAction = ViewBindings.findChildViewById(rootView, id);
        if (primaryAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secondaryAction;
        com.google.android.material.button.MaterialButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
        if (secondaryAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingOrderLoader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar blockingOrderLoader = ViewBindings.findChildViewById(rootView, id);
        if (blockingOrderLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardBlockingOrderResultFragmentBinding((android.widget.FrameLayout) rootView, scrollView, content, firstItem, secondItem, shippingDateTitle, shippingDate, shippingPinDescription, blockingContainerAction, primaryAction, secondaryAction, blockingOrderLoader);
    }

    public static CardBlockingOrderResultFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBlockingOrderResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_blocking_order_result_fragment, parent, false);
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
