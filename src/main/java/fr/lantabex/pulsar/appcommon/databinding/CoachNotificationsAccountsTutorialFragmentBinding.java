package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.appcommon.databinding.CoachTutorialOverlayBinding;
import fr.lantabex.pulsar.appcommon.databinding.TutorialBottomNavBinding;

/**
 * Binds a coach tutorial step: the mocked screen it runs on, the bottom navigation and the overlay.
 */
public final class CoachNotificationsAccountsTutorialFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TutorialBottomNavBinding bottomNav;

    @NonNull
    public final CoachTutorialOverlayBinding overlay;

    private CoachNotificationsAccountsTutorialFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull TutorialBottomNavBinding bottomNav, @NonNull CoachTutorialOverlayBinding overlay) {
        this.rootView = rootView;
        this.container = container;
        this.bottomNav = bottomNav;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoachNotificationsAccountsTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoachNotificationsAccountsTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.coach_notifications_accounts_tutorial_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoachNotificationsAccountsTutorialFragmentBinding bind(@NonNull View rootView) {
        int id = 0;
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
        id = unnamed.R.id.overlay;
        View overlayView = ViewBindings.findChildViewById(rootView, id);
        if (overlayView == null) {
            return missing(rootView, id);
        }
        CoachTutorialOverlayBinding overlay = CoachTutorialOverlayBinding.bind(overlayView);
        return new CoachNotificationsAccountsTutorialFragmentBinding((FrameLayout) rootView, container, bottomNav, overlay);
    }

    private static CoachNotificationsAccountsTutorialFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
