package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the secur_pass_blocked layout; every public field is non-null once bind returns.
 */
public final class SecurPassBlockedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView illustration;
    public final TextView title;
    public final TextView description;
    public final MaterialButton retryButton;
    public final MaterialButton closeButton;
    public final ContentLoadingProgressBar loader;

    private SecurPassBlockedBinding(LinearLayout rootView, ImageView illustration, TextView title, TextView description, MaterialButton retryButton, MaterialButton closeButton, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.illustration = illustration;
        this.title = title;
        this.description = description;
        this.retryButton = retryButton;
        this.closeButton = closeButton;
        this.loader = loader;
    }

    public static SecurPassBlockedBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.illustration;
        ImageView illustration = ViewBindings.findChildViewById(rootView, id);
        if (illustration == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.retryButton;
        MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.closeButton;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new SecurPassBlockedBinding((LinearLayout) rootView, illustration, title, description, retryButton, closeButton, loader);
    }

    private static SecurPassBlockedBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassBlockedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassBlockedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_blocked, parent, false);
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
