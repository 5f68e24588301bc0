package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the secur_pass_validation_identity_check layout; every public field is non-null once bind returns.
 */
public final class SecurPassValidationIdentityCheckBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CardView identityCheckDock;
    public final MaterialButton identityCheckButton;

    private SecurPassValidationIdentityCheckBinding(LinearLayout rootView, NestedScrollView scrollView, CardView identityCheckDock, MaterialButton identityCheckButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.identityCheckDock = identityCheckDock;
        this.identityCheckButton = identityCheckButton;
    }

    public static SecurPassValidationIdentityCheckBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.identityCheckDock;
        CardView identityCheckDock = ViewBindings.findChildViewById(rootView, id);
        if (identityCheckDock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.identityCheckButton;
        MaterialButton identityCheckButton = ViewBindings.findChildViewById(rootView, id);
        if (identityCheckButton == null) {
            return missing(rootView, id);
        }
        return new SecurPassValidationIdentityCheckBinding((LinearLayout) rootView, scrollView, identityCheckDock, identityCheckButton);
    }

    private static SecurPassValidationIdentityCheckBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassValidationIdentityCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassValidationIdentityCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_validation_identity_check, parent, false);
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
