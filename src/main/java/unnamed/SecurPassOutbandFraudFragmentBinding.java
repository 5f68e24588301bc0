package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the secur_pass_outband_fraud_fragment layout; every public field is non-null once bind returns.
 */
public final class SecurPassOutbandFraudFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton updatePasswordButton;
    public final MaterialButton cancelButton;

    private SecurPassOutbandFraudFragmentBinding(LinearLayout rootView, MaterialButton updatePasswordButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.updatePasswordButton = updatePasswordButton;
        this.cancelButton = cancelButton;
    }

    public static SecurPassOutbandFraudFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.updatePasswordButton;
        MaterialButton updatePasswordButton = ViewBindings.findChildViewById(rootView, id);
        if (updatePasswordButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cancelButton;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            return missing(rootView, id);
        }
        return new SecurPassOutbandFraudFragmentBinding((LinearLayout) rootView, updatePasswordButton, cancelButton);
    }

    private static SecurPassOutbandFraudFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassOutbandFraudFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassOutbandFraudFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_outband_fraud_fragment, parent, false);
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
