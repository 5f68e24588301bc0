package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the secur_pass_transfer_fragment layout; every public field is non-null once bind returns.
 */
public final class SecurPassTransferFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout transferGroup;
    public final TextView titleText;
    public final TextView descriptionText;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final ToasterLoadingProgressBar toaster;

    private SecurPassTransferFragmentBinding(LinearLayout rootView, LinearLayout transferGroup, TextView titleText, TextView descriptionText, MaterialButton confirmButton, MaterialButton cancelButton, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.transferGroup = transferGroup;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.toaster = toaster;
    }

    public static SecurPassTransferFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.transferGroup;
        LinearLayout transferGroup = ViewBindings.findChildViewById(rootView, id);
        if (transferGroup == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.confirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cancelButton;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new SecurPassTransferFragmentBinding((LinearLayout) rootView, transferGroup, titleText, descriptionText, confirmButton, cancelButton, toaster);
    }

    private static SecurPassTransferFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassTransferFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassTransferFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_transfer_fragment, parent, false);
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
