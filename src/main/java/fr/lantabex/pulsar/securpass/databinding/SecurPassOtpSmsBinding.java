package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.VerificationInput;

/**
 * Binds the secur_pass_otp_sms layout; every public field is non-null once bind returns.
 */
public final class SecurPassOtpSmsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final TextView description;
    public final VerificationInput verificationInput;
    public final TextInputEditText otpCodeInput;
    public final TextView errorMessage;
    public final MaterialButton callAdvisorButton;
    public final ContentLoadingProgressBar loader;
    public final ToasterLoadingProgressBar toaster;

    private SecurPassOtpSmsBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView description, VerificationInput verificationInput, TextInputEditText otpCodeInput, TextView errorMessage, MaterialButton callAdvisorButton, ContentLoadingProgressBar loader, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.description = description;
        this.verificationInput = verificationInput;
        this.otpCodeInput = otpCodeInput;
        this.errorMessage = errorMessage;
        this.callAdvisorButton = callAdvisorButton;
        this.loader = loader;
        this.toaster = toaster;
    }

    public static SecurPassOtpSmsBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.verificationInput;
        VerificationInput verificationInput = ViewBindings.findChildViewById(rootView, id);
        if (verificationInput == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.otpCodeInput;
        TextInputEditText otpCodeInput = ViewBindings.findChildViewById(rootView, id);
        if (otpCodeInput == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.errorMessage;
        TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.callAdvisorButton;
        MaterialButton callAdvisorButton = ViewBindings.findChildViewById(rootView, id);
        if (callAdvisorButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new SecurPassOtpSmsBinding((LinearLayout) rootView, toolbar, description, verificationInput, otpCodeInput, errorMessage, callAdvisorButton, loader, toaster);
    }

    private static SecurPassOtpSmsBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassOtpSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassOtpSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_otp_sms, parent, false);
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
