package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the secur_pass_three_ds_fraud_fragment layout; every public field is non-null once bind returns.
 */
public final class SecurPassThreeDsFraudFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton lockCardButton;
    public final MaterialButton contactAdvisorButton;
    public final MaterialButton closeButton;

    private SecurPassThreeDsFraudFragmentBinding(LinearLayout rootView, MaterialButton lockCardButton, MaterialButton contactAdvisorButton, MaterialButton closeButton) {
        this.rootView = rootView;
        this.lockCardButton = lockCardButton;
        this.contactAdvisorButton = contactAdvisorButton;
        this.closeButton = closeButton;
    }

    public static SecurPassThreeDsFraudFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.lockCardButton;
        MaterialButton lockCardButton = ViewBindings.findChildViewById(rootView, id);
        if (lockCardButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.contactAdvisorButton;
        MaterialButton contactAdvisorButton = ViewBindings.findChildViewById(rootView, id);
        if (contactAdvisorButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.closeButton;
        MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            return missing(rootView, id);
        }
        return new SecurPassThreeDsFraudFragmentBinding((LinearLayout) rootView, lockCardButton, contactAdvisorButton, closeButton);
    }

    private static SecurPassThreeDsFraudFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassThreeDsFraudFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassThreeDsFraudFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_three_ds_fraud_fragment, parent, false);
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
