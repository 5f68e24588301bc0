package fr.lantabex.pulsar.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.sdk.R;
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;

/**
 * Binds promotional_interstitial_generic.xml.
 */
public final class PromotionalInterstitialGenericBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TutorialOverlay overlay;

    @NonNull
    public final View focusArea;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView optionView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageButton closeButton;

    private PromotionalInterstitialGenericBinding(@NonNull FrameLayout rootView, @NonNull TutorialOverlay overlay, @NonNull View focusArea, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull TextView optionView, @NonNull LinearLayout contentContainer, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.focusArea = focusArea;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.optionView = optionView;
        this.contentContainer = contentContainer;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionalInterstitialGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromotionalInterstitialGenericBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promotional_interstitial_generic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromotionalInterstitialGenericBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.overlay;
        TutorialOverlay overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) {
            return missing(rootView, id);
        }
        id = R.id.focusArea;
        View focusArea = ViewBindings.findChildViewById(rootView, id);
        if (focusArea == null) {
            return missing(rootView, id);
        }
        id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            return missing(rootView, id);
        }
        id = R.id.descriptionView;
        TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) {
            return missing(rootView, id);
        }
        id = R.id.optionView;
        TextView optionView = ViewBindings.findChildViewById(rootView, id);
        if (optionView == null) {
            return missing(rootView, id);
        }
        id = R.id.contentContainer;
        LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            return missing(rootView, id);
        }
        id = R.id.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            return missing(rootView, id);
        }
        return new PromotionalInterstitialGenericBinding((FrameLayout) rootView, overlay, focusArea, titleView, descriptionView, optionView, contentContainer, closeButton);
    }

    private static PromotionalInterstitialGenericBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
