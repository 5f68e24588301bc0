package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the identifier_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginIdentifierFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextInputLayout identifierInputLayout;

    public final TextInputEditText identifierInput;

    public final MaterialCheckBox rememberCheckBox;

    public final MaterialButton lostIdentifierButton;

    public final MaterialButton validateButton;

    private LoginIdentifierFragmentBinding(LinearLayout rootView, TextView titleText, TextInputLayout identifierInputLayout, TextInputEditText identifierInput, MaterialCheckBox rememberCheckBox, MaterialButton lostIdentifierButton, MaterialButton validateButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.identifierInputLayout = identifierInputLayout;
        this.identifierInput = identifierInput;
        this.rememberCheckBox = rememberCheckBox;
        this.lostIdentifierButton = lostIdentifierButton;
        this.validateButton = validateButton;
    }

    public static LoginIdentifierFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.identifierInputLayout;
        TextInputLayout identifierInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (identifierInputLayout == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.identifierInput;
        TextInputEditText identifierInput = ViewBindings.findChildViewById(rootView, id);
        if (identifierInput == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.rememberCheckBox;
        MaterialCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (rememberCheckBox == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.lostIdentifierButton;
        MaterialButton lostIdentifierButton = ViewBindings.findChildViewById(rootView, id);
        if (lostIdentifierButton == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.validateButton;
        MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
        if (validateButton == null) {
            return missing(rootView, id);
        }
        return new LoginIdentifierFragmentBinding((LinearLayout) rootView, titleText, identifierInputLayout, identifierInput, rememberCheckBox, lostIdentifierButton, validateButton);
    }

    private static LoginIdentifierFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginIdentifierFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginIdentifierFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.identifier_fragment, parent, false);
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
