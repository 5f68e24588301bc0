package fr.lantabex.pulsar.securpass.databinding;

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
 * Binds the secur_pass_confirm_process_fragment layout; every public field is non-null once bind returns.
 */
public final class SecurPassConfirmProcessFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout confirmProcess;
    public final ImageView confirmationIcon;
    public final TextView confirmationTitle;
    public final TextView confirmationDescription;
    public final MaterialButton confirmButton;
    public final ContentLoadingProgressBar loader;

    private SecurPassConfirmProcessFragmentBinding(LinearLayout rootView, LinearLayout confirmProcess, ImageView confirmationIcon, TextView confirmationTitle, TextView confirmationDescription, MaterialButton confirmButton, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.confirmProcess = confirmProcess;
        this.confirmationIcon = confirmationIcon;
        this.confirmationTitle = confirmationTitle;
        this.confirmationDescription = confirmationDescription;
        this.confirmButton = confirmButton;
        this.loader = loader;
    }

    public static SecurPassConfirmProcessFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.confirmProcess;
        LinearLayout confirmProcess = ViewBindings.findChildViewById(rootView, id);
        if (confirmProcess == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.confirmationIcon;
        ImageView confirmationIcon = ViewBindings.findChildViewById(rootView, id);
        if (confirmationIcon == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.confirmationTitle;
        TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
        if (confirmationTitle == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.confirmationDescription;
        TextView confirmationDescription = ViewBindings.findChildViewById(rootView, id);
        if (confirmationDescription == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.confirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new SecurPassConfirmProcessFragmentBinding((LinearLayout) rootView, confirmProcess, confirmationIcon, confirmationTitle, confirmationDescription, confirmButton, loader);
    }

    private static SecurPassConfirmProcessFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassConfirmProcessFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassConfirmProcessFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_confirm_process_fragment, parent, false);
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
