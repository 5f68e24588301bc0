package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;

/**
 * Binds the coach tutorial's overlay: the highlight, the title and description that point at it with their arrow, and the skip button.
 */
public final class CoachTutorialOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TutorialOverlay overlay;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView tutorialTitle;

    @NonNull
    public final TextView tutorialDescription;

    @NonNull
    public final ImageView secondaryImage;

    private CoachTutorialOverlayBinding(@NonNull FrameLayout rootView, @NonNull TutorialOverlay overlay, @NonNull ImageView arrow, @NonNull TextView tutorialTitle, @NonNull TextView tutorialDescription, @NonNull ImageView secondaryImage) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.arrow = arrow;
        this.tutorialTitle = tutorialTitle;
        this.tutorialDescription = tutorialDescription;
        this.secondaryImage = secondaryImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoachTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoachTutorialOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.coach_tutorial_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoachTutorialOverlayBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.overlay;
        TutorialOverlay overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tutorialTitle;
        TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
        if (tutorialTitle == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tutorialDescription;
        TextView tutorialDescription = ViewBindings.findChildViewById(rootView, id);
        if (tutorialDescription == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryImage;
        ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
        if (secondaryImage == null) {
            return missing(rootView, id);
        }
        return new CoachTutorialOverlayBinding((FrameLayout) rootView, overlay, arrow, tutorialTitle, tutorialDescription, secondaryImage);
    }

    private static CoachTutorialOverlayBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
