package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import fr.lantabex.pulsar.ui.widget.VerificationInput;

/**
 * Binds the login_otp_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginOtpFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final VerificationInput verificationInput;

    public final TextInputEditText otpCodeInput;

    public final TextView errorMessage;

    public final MaterialButton fallbackSMS;

    public final MaterialButton validate;

    private LoginOtpFragmentBinding(LinearLayout rootView, VerificationInput verificationInput, TextInputEditText otpCodeInput, TextView errorMessage, MaterialButton fallbackSMS, MaterialButton validate) {
        this.rootView = rootView;
        this.verificationInput = verificationInput;
        this.otpCodeInput = otpCodeInput;
        this.errorMessage = errorMessage;
        this.fallbackSMS = fallbackSMS;
        this.validate = validate;
    }

    public static LoginOtpFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.verificationInput;
        VerificationInput verificationInput = ViewBindings.findChildViewById(rootView, id);
        if (verificationInput == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.otpCodeInput;
        TextInputEditText otpCodeInput = ViewBindings.findChildViewById(rootView, id);
        if (otpCodeInput == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.errorMessage;
        TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.fallbackSMS;
        MaterialButton fallbackSMS = ViewBindings.findChildViewById(rootView, id);
        if (fallbackSMS == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.validate;
        MaterialButton validate = ViewBindings.findChildViewById(rootView, id);
        if (validate == null) {
            return missing(rootView, id);
        }
        return new LoginOtpFragmentBinding((LinearLayout) rootView, verificationInput, otpCodeInput, errorMessage, fallbackSMS, validate);
    }

    private static LoginOtpFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginOtpFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginOtpFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.login_otp_fragment, parent, false);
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
