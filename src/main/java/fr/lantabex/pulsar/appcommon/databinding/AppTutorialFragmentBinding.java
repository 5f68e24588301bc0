package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds app_tutorial_fragment.xml.
 */
public final class AppTutorialFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TutorialBottomNavBinding bottomNav;
    @NonNull
    public final TutorialOverlayBinding overlayLayout;
    @NonNull
    public final View touchArea;

    private AppTutorialFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull TutorialBottomNavBinding bottomNav, @NonNull TutorialOverlayBinding overlayLayout, @NonNull View touchArea) {
        this.rootView = rootView;
        this.container = container;
        this.bottomNav = bottomNav;
        this.overlayLayout = overlayLayout;
        this.touchArea = touchArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.app_tutorial_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppTutorialFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.bottomNav;
        View bottomNavView = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavView == null) {
            return missing(rootView, id);
        }
        TutorialBottomNavBinding bottomNav = TutorialBottomNavBinding.bind(bottomNavView);
        id = unnamed.R.id.overlayLayout;
        View overlayLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (overlayLayoutView == null) {
            return missing(rootView, id);
        }
        TutorialOverlayBinding overlayLayout = TutorialOverlayBinding.bind(overlayLayoutView);
        id = unnamed.R.id.touchArea;
        View touchArea = ViewBindings.findChildViewById(rootView, id);
        if (touchArea == null) {
            return missing(rootView, id);
        }
        return new AppTutorialFragmentBinding((FrameLayout) rootView, container, bottomNav, overlayLayout, touchArea);
    }

    private static AppTutorialFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
