package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the notification_secur_pass_fragment layout; every public field is non-null once bind returns.
 */
public final class NotificationSecurPassFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    private NotificationSecurPassFragmentBinding(LinearLayout rootView, MaterialButton firstButton, MaterialButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static NotificationSecurPassFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.firstButton;
        MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondButton;
        MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            return missing(rootView, id);
        }
        return new NotificationSecurPassFragmentBinding((LinearLayout) rootView, firstButton, secondButton);
    }

    private static NotificationSecurPassFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static NotificationSecurPassFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationSecurPassFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.notification_secur_pass_fragment, parent, false);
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
