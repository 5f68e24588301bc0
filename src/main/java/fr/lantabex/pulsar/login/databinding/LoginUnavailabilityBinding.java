package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout/login_unavailability.xml; every public field is non-null once bind returns.
 */
public final class LoginUnavailabilityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;
    public final TextView messageText;
    public final MaterialButton closeButton;

    private LoginUnavailabilityBinding(LinearLayout rootView, TextView titleText, TextView messageText, MaterialButton closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeButton = closeButton;
    }

    public static LoginUnavailabilityBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.closeButton;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LoginUnavailabilityBinding((LinearLayout) rootView, titleText, messageText, closeButton);
    }

    public static LoginUnavailabilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginUnavailabilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_unavailability, parent, false);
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
