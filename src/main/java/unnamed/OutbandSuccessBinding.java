package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the outband_success layout; every public field is non-null once bind returns.
 */
public final class OutbandSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView statusIcon;
    public final TextView statusMessage;
    public final TextView transactionTitle;
    public final RecyclerView transactionDetails;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    private OutbandSuccessBinding(LinearLayout rootView, ImageView statusIcon, TextView statusMessage, TextView transactionTitle, RecyclerView transactionDetails, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.statusMessage = statusMessage;
        this.transactionTitle = transactionTitle;
        this.transactionDetails = transactionDetails;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static OutbandSuccessBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.statusIcon;
        ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.statusMessage;
        TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
        if (statusMessage == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transactionTitle;
        TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
        if (transactionTitle == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transactionDetails;
        RecyclerView transactionDetails = ViewBindings.findChildViewById(rootView, id);
        if (transactionDetails == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryButton;
        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            return missing(rootView, id);
        }
        return new OutbandSuccessBinding((LinearLayout) rootView, statusIcon, statusMessage, transactionTitle, transactionDetails, primaryButton, secondaryButton);
    }

    private static OutbandSuccessBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OutbandSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutbandSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.outband_success, parent, false);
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
