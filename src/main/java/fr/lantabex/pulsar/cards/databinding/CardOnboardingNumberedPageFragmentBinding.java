package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_onboarding_numbered_page_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardOnboardingNumberedPageFragmentBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final android.widget.ImageView image;
    public final android.widget.TextView title;
    public final android.widget.TextView description;

    private CardOnboardingNumberedPageFragmentBinding(android.widget.LinearLayout rootView, android.widget.ImageView image, android.widget.TextView title, android.widget.TextView description) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public static CardOnboardingNumberedPageFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.image;
        android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.title;
        android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.description;
        android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardOnboardingNumberedPageFragmentBinding((android.widget.LinearLayout) rootView, image, title, description);
    }

    public static CardOnboardingNumberedPageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardOnboardingNumberedPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_onboarding_numbered_page_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
