package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the activate_biometric layout; every public field is non-null once bind returns.
 */
public final class ActivateBiometricBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ToasterLoadingProgressBar toaster;

    private ActivateBiometricBinding(LinearLayout rootView, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.toaster = toaster;
    }

    public static ActivateBiometricBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new ActivateBiometricBinding((LinearLayout) rootView, toaster);
    }

    private static ActivateBiometricBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivateBiometricBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivateBiometricBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activate_biometric, parent, false);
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
