package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the secur_pass_biometric layout; every public field is non-null once bind returns.
 */
public final class SecurPassBiometricBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final ToasterLoadingProgressBar toaster;
    public final MaterialButton biometricAccepted;
    public final MaterialButton biometricAfterLater;
    public final NestedScrollView biometricScrollView;
    public final CardView biometricButtonDock;

    private SecurPassBiometricBinding(LinearLayout rootView, MaterialToolbar toolbar, ToasterLoadingProgressBar toaster, MaterialButton biometricAccepted, MaterialButton biometricAfterLater, NestedScrollView biometricScrollView, CardView biometricButtonDock) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toaster = toaster;
        this.biometricAccepted = biometricAccepted;
        this.biometricAfterLater = biometricAfterLater;
        this.biometricScrollView = biometricScrollView;
        this.biometricButtonDock = biometricButtonDock;
    }

    public static SecurPassBiometricBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.biometricAccepted;
        MaterialButton biometricAccepted = ViewBindings.findChildViewById(rootView, id);
        if (biometricAccepted == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.biometricAfterLater;
        MaterialButton biometricAfterLater = ViewBindings.findChildViewById(rootView, id);
        if (biometricAfterLater == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.biometricScrollView;
        NestedScrollView biometricScrollView = ViewBindings.findChildViewById(rootView, id);
        if (biometricScrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.biometricButtonDock;
        CardView biometricButtonDock = ViewBindings.findChildViewById(rootView, id);
        if (biometricButtonDock == null) {
            return missing(rootView, id);
        }
        return new SecurPassBiometricBinding((LinearLayout) rootView, toolbar, toaster, biometricAccepted, biometricAfterLater, biometricScrollView, biometricButtonDock);
    }

    private static SecurPassBiometricBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassBiometricBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassBiometricBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_biometric, parent, false);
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
