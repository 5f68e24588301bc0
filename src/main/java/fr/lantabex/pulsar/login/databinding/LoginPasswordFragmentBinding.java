package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import fr.lantabex.pulsar.ui.widget.CodePin;

/**
 * Binds the login_password_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginPasswordFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView passwordTitle;

    public final ComposeView savedIdentifier;

    public final Button displayIdentifier;

    public final CodePin pinView;

    public final TextView errorMessageNumeric;

    public final TextView inputCriterias;

    public final RecyclerView virtualKeyboardPasswordNumeric;

    public final Button clear;

    public final Button validatePassword;

    public final Button biometry;

    public final Button devValidation;

    public final Button fallbackPassword;

    public final Button lostPassword;

    private LoginPasswordFragmentBinding(LinearLayout rootView, TextView passwordTitle, ComposeView savedIdentifier, Button displayIdentifier, CodePin pinView, TextView errorMessageNumeric, TextView inputCriterias, RecyclerView virtualKeyboardPasswordNumeric, Button clear, Button validatePassword, Button biometry, Button devValidation, Button fallbackPassword, Button lostPassword) {
        this.rootView = rootView;
        this.passwordTitle = passwordTitle;
        this.savedIdentifier = savedIdentifier;
        this.displayIdentifier = displayIdentifier;
        this.pinView = pinView;
        this.errorMessageNumeric = errorMessageNumeric;
        this.inputCriterias = inputCriterias;
        this.virtualKeyboardPasswordNumeric = virtualKeyboardPasswordNumeric;
        this.clear = clear;
        this.validatePassword = validatePassword;
        this.biometry = biometry;
        this.devValidation = devValidation;
        this.fallbackPassword = fallbackPassword;
        this.lostPassword = lostPassword;
    }

    public static LoginPasswordFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.passwordTitle;
        TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
        if (passwordTitle == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.savedIdentifier;
        ComposeView savedIdentifier = ViewBindings.findChildViewById(rootView, id);
        if (savedIdentifier == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.displayIdentifier;
        Button displayIdentifier = ViewBindings.findChildViewById(rootView, id);
        if (displayIdentifier == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.pinView;
        CodePin pinView = ViewBindings.findChildViewById(rootView, id);
        if (pinView == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.errorMessageNumeric;
        TextView errorMessageNumeric = ViewBindings.findChildViewById(rootView, id);
        if (errorMessageNumeric == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.inputCriterias;
        TextView inputCriterias = ViewBindings.findChildViewById(rootView, id);
        if (inputCriterias == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.virtualKeyboardPasswordNumeric;
        RecyclerView virtualKeyboardPasswordNumeric = ViewBindings.findChildViewById(rootView, id);
        if (virtualKeyboardPasswordNumeric == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.clear;
        Button clear = ViewBindings.findChildViewById(rootView, id);
        if (clear == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.validatePassword;
        Button validatePassword = ViewBindings.findChildViewById(rootView, id);
        if (validatePassword == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.biometry;
        Button biometry = ViewBindings.findChildViewById(rootView, id);
        if (biometry == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.devValidation;
        Button devValidation = ViewBindings.findChildViewById(rootView, id);
        if (devValidation == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.fallbackPassword;
        Button fallbackPassword = ViewBindings.findChildViewById(rootView, id);
        if (fallbackPassword == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.lostPassword;
        Button lostPassword = ViewBindings.findChildViewById(rootView, id);
        if (lostPassword == null) {
            return missing(rootView, id);
        }
        return new LoginPasswordFragmentBinding((LinearLayout) rootView, passwordTitle, savedIdentifier, displayIdentifier, pinView, errorMessageNumeric, inputCriterias, virtualKeyboardPasswordNumeric, clear, validatePassword, biometry, devValidation, fallbackPassword, lostPassword);
    }

    private static LoginPasswordFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginPasswordFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.login_password_fragment, parent, false);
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
