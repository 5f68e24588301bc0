package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/service_fragment.xml: the maintenance message list and the unavailability panel,
 * each an included layout.
 */
public final class LoginServiceFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LoginMaintenanceMessagesBinding maintenanceMessages;
    public final LoginUnavailabilityBinding unavailability;

    private LoginServiceFragmentBinding(FrameLayout rootView, LoginMaintenanceMessagesBinding maintenanceMessages, LoginUnavailabilityBinding unavailability) {
        this.rootView = rootView;
        this.maintenanceMessages = maintenanceMessages;
        this.unavailability = unavailability;
    }

    public static LoginServiceFragmentBinding bind(View rootView) {
        int id = unnamed.R.id.maintenanceMessages;
        View maintenanceMessages = ViewBindings.findChildViewById(rootView, id);
        if (maintenanceMessages == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.unavailability;
        View unavailability = ViewBindings.findChildViewById(rootView, id);
        if (unavailability == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LoginServiceFragmentBinding((FrameLayout) rootView,
                LoginMaintenanceMessagesBinding.bind(maintenanceMessages),
                LoginUnavailabilityBinding.bind(unavailability));
    }

    public static LoginServiceFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginServiceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.service_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
