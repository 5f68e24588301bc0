package fr.lantabex.pulsar.appcommon.databinding;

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
import fr.lantabex.pulsar.ui.widget.BulletProgressBar;

/**
 * Binds app_tutorial_overlay.xml.
 */
public final class TutorialOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TutorialOverlay overlay;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final BulletProgressBar progressBullets;
    @NonNull
    public final TextView tutoTitle;
    @NonNull
    public final TextView tutoDescription;
    @NonNull
    public final TextView tutoIndicator;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView tutoButtonDescription;
    @NonNull
    public final Button okButton;
    @NonNull
    public final ImageView close;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button finishTour;

    private TutorialOverlayBinding(@NonNull FrameLayout rootView, @NonNull TutorialOverlay overlay, @NonNull Button skipButton, @NonNull BulletProgressBar progressBullets, @NonNull TextView tutoTitle, @NonNull TextView tutoDescription, @NonNull TextView tutoIndicator, @NonNull ImageView arrow, @NonNull TextView tutoButtonDescription, @NonNull Button okButton, @NonNull ImageView close, @NonNull Button nextButton, @NonNull Button finishTour) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.skipButton = skipButton;
        this.progressBullets = progressBullets;
        this.tutoTitle = tutoTitle;
        this.tutoDescription = tutoDescription;
        this.tutoIndicator = tutoIndicator;
        this.arrow = arrow;
        this.tutoButtonDescription = tutoButtonDescription;
        this.okButton = okButton;
        this.close = close;
        this.nextButton = nextButton;
        this.finishTour = finishTour;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialOverlayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.app_tutorial_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialOverlayBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.overlay;
        TutorialOverlay overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.skipButton;
        Button skipButton = ViewBindings.findChildViewById(rootView, id);
        if (skipButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.progressBullets;
        BulletProgressBar progressBullets = ViewBindings.findChildViewById(rootView, id);
        if (progressBullets == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tutoTitle;
        TextView tutoTitle = ViewBindings.findChildViewById(rootView, id);
        if (tutoTitle == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tutoDescription;
        TextView tutoDescription = ViewBindings.findChildViewById(rootView, id);
        if (tutoDescription == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tutoIndicator;
        TextView tutoIndicator = ViewBindings.findChildViewById(rootView, id);
        if (tutoIndicator == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.tutoButtonDescription;
        TextView tutoButtonDescription = ViewBindings.findChildViewById(rootView, id);
        if (tutoButtonDescription == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.okButton;
        Button okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.nextButton;
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.finishTour;
        Button finishTour = ViewBindings.findChildViewById(rootView, id);
        if (finishTour == null) {
            return missing(rootView, id);
        }
        return new TutorialOverlayBinding((FrameLayout) rootView, overlay, skipButton, progressBullets, tutoTitle, tutoDescription, tutoIndicator, arrow, tutoButtonDescription, okButton, close, nextButton, finishTour);
    }

    private static TutorialOverlayBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
