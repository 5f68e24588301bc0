package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout/login_maintenance_messages.xml; every public field is non-null once bind returns.
 */
public final class LoginMaintenanceMessagesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;
    public final MaterialCardView dock;
    public final MaterialButton retryButton;
    public final MaterialButton helpButton;

    private LoginMaintenanceMessagesBinding(LinearLayout rootView, RecyclerView recyclerView, MaterialCardView dock, MaterialButton retryButton, MaterialButton helpButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.dock = dock;
        this.retryButton = retryButton;
        this.helpButton = helpButton;
    }

    public static LoginMaintenanceMessagesBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        MaterialCardView dock = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.retryButton;
        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.helpButton;
        MaterialButton helpButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (helpButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LoginMaintenanceMessagesBinding((LinearLayout) rootView, recyclerView, dock, retryButton, helpButton);
    }

    public static LoginMaintenanceMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginMaintenanceMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_maintenance_messages, parent, false);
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
