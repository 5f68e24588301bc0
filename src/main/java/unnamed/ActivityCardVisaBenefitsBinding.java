package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_card_visa_benefits.xml; every public field is non-null once bind returns.
 */
public final class ActivityCardVisaBenefitsBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView visaBenefitsRecyclerView;
    public final androidx.cardview.widget.CardView cardVisaButtonContainer;
    public final com.google.android.material.button.MaterialButton primaryActionButton;
    public final com.google.android.material.button.MaterialButton secondaryActionButton;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar visaBenefitsLoader;

    private ActivityCardVisaBenefitsBinding(android.widget.FrameLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.recyclerview.widget.RecyclerView visaBenefitsRecyclerView, androidx.cardview.widget.CardView cardVisaButtonContainer, com.google.android.material.button.MaterialButton primaryActionButton, com.google.android.material.button.MaterialButton secondaryActionButton, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar visaBenefitsLoader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.visaBenefitsRecyclerView = visaBenefitsRecyclerView;
        this.cardVisaButtonContainer = cardVisaButtonContainer;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.visaBenefitsLoader = visaBenefitsLoader;
    }

    public static ActivityCardVisaBenefitsBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.visaBenefitsRecyclerView;
        androidx.recyclerview.widget.RecyclerView visaBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (visaBenefitsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardVisaButtonContainer;
        androidx.cardview.widget.CardView cardVisaButtonContainer = ViewBindings.findChildViewById(rootView, id);
        if (cardVisaButtonContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.primaryActionButton;
        com.google.android.material.button.MaterialButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryActionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secondaryActionButton;
        com.google.android.material.button.MaterialButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryActionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.visaBenefitsLoader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar visaBenefitsLoader = ViewBindings.findChildViewById(rootView, id);
        if (visaBenefitsLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCardVisaBenefitsBinding((android.widget.FrameLayout) rootView, toolbar, visaBenefitsRecyclerView, cardVisaButtonContainer, primaryActionButton, secondaryActionButton, visaBenefitsLoader);
    }

    public static ActivityCardVisaBenefitsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardVisaBenefitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_card_visa_benefits, parent, false);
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
