package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/thresholds_parent_child_offer.xml; every public field is non-null once bind returns.
 */
public final class ThresholdsParentChildOfferBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout thresholdsContent;
    public final android.widget.TextView thresholdsInfoBox;
    public final android.widget.FrameLayout container;
    public final androidx.cardview.widget.CardView thresholdsTemporaryContainer;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar thresholdsLoader;

    private ThresholdsParentChildOfferBinding(android.widget.FrameLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout thresholdsContent, android.widget.TextView thresholdsInfoBox, android.widget.FrameLayout container, androidx.cardview.widget.CardView thresholdsTemporaryContainer, com.google.android.material.button.MaterialButton actionButton, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar thresholdsLoader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.thresholdsContent = thresholdsContent;
        this.thresholdsInfoBox = thresholdsInfoBox;
        this.container = container;
        this.thresholdsTemporaryContainer = thresholdsTemporaryContainer;
        this.actionButton = actionButton;
        this.thresholdsLoader = thresholdsLoader;
    }

    public static ThresholdsParentChildOfferBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsContent;
        android.widget.LinearLayout thresholdsContent = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsInfoBox;
        android.widget.TextView thresholdsInfoBox = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsInfoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.container;
        android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsTemporaryContainer;
        androidx.cardview.widget.CardView thresholdsTemporaryContainer = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsTemporaryContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.actionButton;
        com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.thresholdsLoader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar thresholdsLoader = ViewBindings.findChildViewById(rootView, id);
        if (thresholdsLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ThresholdsParentChildOfferBinding((android.widget.FrameLayout) rootView, toolbar, scrollView, thresholdsContent, thresholdsInfoBox, container, thresholdsTemporaryContainer, actionButton, thresholdsLoader);
    }

    public static ThresholdsParentChildOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThresholdsParentChildOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.thresholds_parent_child_offer, parent, false);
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
