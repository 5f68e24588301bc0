package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout/on_boarding_biometry_fragment.xml; every public field is non-null once bind returns.
 */
public final class OnBoardingBiometryFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView biometryScrollView;
    public final TextView biometryTitle;
    public final TextView biometryDescription;
    public final MaterialCardView biometryButtonDock;
    public final MaterialButton biometryAccepted;
    public final MaterialButton biometryRefused;

    private OnBoardingBiometryFragmentBinding(LinearLayout rootView, NestedScrollView biometryScrollView, TextView biometryTitle, TextView biometryDescription, MaterialCardView biometryButtonDock, MaterialButton biometryAccepted, MaterialButton biometryRefused) {
        this.rootView = rootView;
        this.biometryScrollView = biometryScrollView;
        this.biometryTitle = biometryTitle;
        this.biometryDescription = biometryDescription;
        this.biometryButtonDock = biometryButtonDock;
        this.biometryAccepted = biometryAccepted;
        this.biometryRefused = biometryRefused;
    }

    public static OnBoardingBiometryFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.biometryScrollView;
        NestedScrollView biometryScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (biometryScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.biometryTitle;
        TextView biometryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (biometryTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.biometryDescription;
        TextView biometryDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (biometryDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.biometryButtonDock;
        MaterialCardView biometryButtonDock = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (biometryButtonDock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.biometryAccepted;
        MaterialButton biometryAccepted = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (biometryAccepted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.biometryRefused;
        MaterialButton biometryRefused = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (biometryRefused == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new OnBoardingBiometryFragmentBinding((LinearLayout) rootView, biometryScrollView, biometryTitle, biometryDescription, biometryButtonDock, biometryAccepted, biometryRefused);
    }

    public static OnBoardingBiometryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnBoardingBiometryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.on_boarding_biometry_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
