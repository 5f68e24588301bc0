package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.sdk.ui.promotionalinterstitial.TutorialOverlay;

/**
 * Binds tutorial_content.xml.
 */
public final class TutorialContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TutorialOverlay highlighter;
    @NonNull
    public final Button dismissButton;
    @NonNull
    public final TextView tutorialTitle;
    @NonNull
    public final TextView tutorialDescription;
    @NonNull
    public final ImageView arrowPointingDown;
    @NonNull
    public final ImageView arrowPointingTop;
    @NonNull
    public final TextView tutorialDescriptionBelowArrow;

    private TutorialContentBinding(@NonNull FrameLayout rootView, @NonNull TutorialOverlay highlighter, @NonNull Button dismissButton, @NonNull TextView tutorialTitle, @NonNull TextView tutorialDescription, @NonNull ImageView arrowPointingDown, @NonNull ImageView arrowPointingTop, @NonNull TextView tutorialDescriptionBelowArrow) {
        this.rootView = rootView;
        this.highlighter = highlighter;
        this.dismissButton = dismissButton;
        this.tutorialTitle = tutorialTitle;
        this.tutorialDescription = tutorialDescription;
        this.arrowPointingDown = arrowPointingDown;
        this.arrowPointingTop = arrowPointingTop;
        this.tutorialDescriptionBelowArrow = tutorialDescriptionBelowArrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.tutorial_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialContentBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.highlighter;
        TutorialOverlay highlighter = ViewBindings.findChildViewById(rootView, id);
        if (highlighter == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dismissButton;
        Button dismissButton = ViewBindings.findChildViewById(rootView, id);
        if (dismissButton == null) {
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
        id = unnamed.R.id.arrowPointingDown;
        ImageView arrowPointingDown = ViewBindings.findChildViewById(rootView, id);
        if (arrowPointingDown == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.arrowPointingTop;
        ImageView arrowPointingTop = ViewBindings.findChildViewById(rootView, id);
        if (arrowPointingTop == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tutorialDescriptionBelowArrow;
        TextView tutorialDescriptionBelowArrow = ViewBindings.findChildViewById(rootView, id);
        if (tutorialDescriptionBelowArrow == null) {
            return missing(rootView, id);
        }
        return new TutorialContentBinding((FrameLayout) rootView, highlighter, dismissButton, tutorialTitle, tutorialDescription, arrowPointingDown, arrowPointingTop, tutorialDescriptionBelowArrow);
    }

    private static TutorialContentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
