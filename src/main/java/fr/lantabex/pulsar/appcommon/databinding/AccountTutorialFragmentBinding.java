package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.TutorialContentBinding;

/**
 * Binds account_tutorial_fragment.xml.
 */
public final class AccountTutorialFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TutorialBottomNavBinding bottomNav;
    @NonNull
    public final TutorialContentBinding tutorialLayout;
    @NonNull
    public final View touchArea;
    @NonNull
    public final View menuCoach;

    private AccountTutorialFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer, @NonNull TutorialBottomNavBinding bottomNav, @NonNull TutorialContentBinding tutorialLayout, @NonNull View touchArea, @NonNull View menuCoach) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.bottomNav = bottomNav;
        this.tutorialLayout = tutorialLayout;
        this.touchArea = touchArea;
        this.menuCoach = menuCoach;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_tutorial_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountTutorialFragmentBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.contentContainer;
        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.bottomNav;
        View bottomNavView = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavView == null) {
            return missing(rootView, id);
        }
        TutorialBottomNavBinding bottomNav = TutorialBottomNavBinding.bind(bottomNavView);
        id = unnamed.R.id.tutorialLayout;
        View tutorialLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (tutorialLayoutView == null) {
            return missing(rootView, id);
        }
        TutorialContentBinding tutorialLayout = TutorialContentBinding.bind(tutorialLayoutView);
        id = unnamed.R.id.touchArea;
        View touchArea = ViewBindings.findChildViewById(rootView, id);
        if (touchArea == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.menuCoach;
        View menuCoach = ViewBindings.findChildViewById(rootView, id);
        if (menuCoach == null) {
            return missing(rootView, id);
        }
        return new AccountTutorialFragmentBinding((FrameLayout) rootView, contentContainer, bottomNav, tutorialLayout, touchArea, menuCoach);
    }

    private static AccountTutorialFragmentBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
