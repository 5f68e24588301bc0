package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the secur_pass_fraud_activity layout; every public field is non-null once bind returns.
 */
public final class SecurPassFraudActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout container;
    public final ContentLoadingProgressBar loader;

    private SecurPassFraudActivityBinding(LinearLayout rootView, FrameLayout container, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.container = container;
        this.loader = loader;
    }

    public static SecurPassFraudActivityBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new SecurPassFraudActivityBinding((LinearLayout) rootView, container, loader);
    }

    private static SecurPassFraudActivityBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassFraudActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassFraudActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_fraud_activity, parent, false);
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
