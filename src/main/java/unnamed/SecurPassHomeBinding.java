package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the secur_pass_home layout; every public field is non-null once bind returns.
 */
public final class SecurPassHomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ToasterLoadingProgressBar toaster;

    private SecurPassHomeBinding(LinearLayout rootView, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.toaster = toaster;
    }

    public static SecurPassHomeBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new SecurPassHomeBinding((LinearLayout) rootView, toaster);
    }

    private static SecurPassHomeBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_home, parent, false);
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
