package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds tutorial_bottom_nav.xml.
 */
public final class TutorialBottomNavBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BottomNavigationView navigationView;

    private TutorialBottomNavBinding(@NonNull FrameLayout rootView, @NonNull BottomNavigationView navigationView) {
        this.rootView = rootView;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialBottomNavBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.tutorial_bottom_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialBottomNavBinding bind(@NonNull View rootView) {
        int id;
        id = unnamed.R.id.navigationView;
        BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
            return missing(rootView, id);
        }
        return new TutorialBottomNavBinding((FrameLayout) rootView, navigationView);
    }

    private static TutorialBottomNavBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
