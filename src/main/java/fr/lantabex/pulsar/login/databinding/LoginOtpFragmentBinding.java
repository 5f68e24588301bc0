package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.VerificationInput;

/**
 * Binds the login_otp_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginOtpFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView authIcon;

    public final TextView securityCodeSent;

    public final TextView otpSource;

    public final TextView numEmail;

    public final VerificationInput verificationInput;

    public final TextInputLayout numCodeLayout;

    public final TextInputEditText otpCodeInput;

    public final TextView errorMessage;

    public final MaterialButton fallbackSMS;

    public final MaterialButton validate;

    public final Button contactAdvisor;

    public final Button numNoEmail;

    private LoginOtpFragmentBinding(LinearLayout rootView, ImageView authIcon, TextView securityCodeSent, TextView otpSource, TextView numEmail, VerificationInput verificationInput, TextInputLayout numCodeLayout, TextInputEditText otpCodeInput, TextView errorMessage, MaterialButton fallbackSMS, MaterialButton validate, Button contactAdvisor, Button numNoEmail) {
        this.rootView = rootView;
        this.authIcon = authIcon;
        this.securityCodeSent = securityCodeSent;
        this.otpSource = otpSource;
        this.numEmail = numEmail;
        this.verificationInput = verificationInput;
        this.numCodeLayout = numCodeLayout;
        this.otpCodeInput = otpCodeInput;
        this.errorMessage = errorMessage;
        this.fallbackSMS = fallbackSMS;
        this.validate = validate;
        this.contactAdvisor = contactAdvisor;
        this.numNoEmail = numNoEmail;
    }

    public static LoginOtpFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.authIcon;
        ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
        if (authIcon == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.securityCodeSent;
        TextView securityCodeSent = ViewBindings.findChildViewById(rootView, id);
        if (securityCodeSent == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.otpSource;
        TextView otpSource = ViewBindings.findChildViewById(rootView, id);
        if (otpSource == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.numEmail;
        TextView numEmail = ViewBindings.findChildViewById(rootView, id);
        if (numEmail == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.verificationInput;
        VerificationInput verificationInput = ViewBindings.findChildViewById(rootView, id);
        if (verificationInput == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.numCodeLayout;
        TextInputLayout numCodeLayout = ViewBindings.findChildViewById(rootView, id);
        if (numCodeLayout == null) {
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
        id = fr.lantabex.pulsar.login.R.id.contactAdvisor;
        Button contactAdvisor = ViewBindings.findChildViewById(rootView, id);
        if (contactAdvisor == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.numNoEmail;
        Button numNoEmail = ViewBindings.findChildViewById(rootView, id);
        if (numNoEmail == null) {
            return missing(rootView, id);
        }
        return new LoginOtpFragmentBinding((LinearLayout) rootView, authIcon, securityCodeSent, otpSource, numEmail, verificationInput, numCodeLayout, otpCodeInput, errorMessage, fallbackSMS, validate, contactAdvisor, numNoEmail);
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
