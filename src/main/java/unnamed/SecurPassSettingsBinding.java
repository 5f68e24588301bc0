package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the secur_pass_settings layout; every public field is non-null once bind returns.
 */
public final class SecurPassSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView settingsRecycler;
    public final MaterialButton unlockPin;
    public final ToasterLoadingProgressBar messageView;
    public final ContentLoadingProgressBar loader;

    private SecurPassSettingsBinding(LinearLayout rootView, RecyclerView settingsRecycler, MaterialButton unlockPin, ToasterLoadingProgressBar messageView, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.settingsRecycler = settingsRecycler;
        this.unlockPin = unlockPin;
        this.messageView = messageView;
        this.loader = loader;
    }

    public static SecurPassSettingsBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.settingsRecycler;
        RecyclerView settingsRecycler = ViewBindings.findChildViewById(rootView, id);
        if (settingsRecycler == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.unlockPin;
        MaterialButton unlockPin = ViewBindings.findChildViewById(rootView, id);
        if (unlockPin == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.messageView;
        ToasterLoadingProgressBar messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new SecurPassSettingsBinding((LinearLayout) rootView, settingsRecycler, unlockPin, messageView, loader);
    }

    private static SecurPassSettingsBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_settings, parent, false);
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
