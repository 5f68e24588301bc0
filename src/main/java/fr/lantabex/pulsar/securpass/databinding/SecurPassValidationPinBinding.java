package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.CodePin;
import fr.lantabex.pulsar.ui.widget.InfoBox;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the securpass_validation_pin layout; every public field is non-null once bind returns.
 */
public final class SecurPassValidationPinBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final TextView title;
    public final TextView description;
    public final CodePin pinView;
    public final TextView errorMessage;
    public final InfoBox infoBoxCriteria;
    public final RecyclerView virtualPasswordKeyBoard;
    public final MaterialButton clearButton;
    public final MaterialButton biometry;
    public final MaterialButton fallback;
    public final MaterialButton forgottenPin;
    public final ToasterLoadingProgressBar toaster;

    private SecurPassValidationPinBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView title, TextView description, CodePin pinView, TextView errorMessage, InfoBox infoBoxCriteria, RecyclerView virtualPasswordKeyBoard, MaterialButton clearButton, MaterialButton biometry, MaterialButton fallback, MaterialButton forgottenPin, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
        this.description = description;
        this.pinView = pinView;
        this.errorMessage = errorMessage;
        this.infoBoxCriteria = infoBoxCriteria;
        this.virtualPasswordKeyBoard = virtualPasswordKeyBoard;
        this.clearButton = clearButton;
        this.biometry = biometry;
        this.fallback = fallback;
        this.forgottenPin = forgottenPin;
        this.toaster = toaster;
    }

    public static SecurPassValidationPinBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.pinView;
        CodePin pinView = ViewBindings.findChildViewById(rootView, id);
        if (pinView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.errorMessage;
        TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.infoBoxCriteria;
        InfoBox infoBoxCriteria = ViewBindings.findChildViewById(rootView, id);
        if (infoBoxCriteria == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.virtualPasswordKeyBoard;
        RecyclerView virtualPasswordKeyBoard = ViewBindings.findChildViewById(rootView, id);
        if (virtualPasswordKeyBoard == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.clearButton;
        MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.biometry;
        MaterialButton biometry = ViewBindings.findChildViewById(rootView, id);
        if (biometry == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.fallback;
        MaterialButton fallback = ViewBindings.findChildViewById(rootView, id);
        if (fallback == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.forgottenPin;
        MaterialButton forgottenPin = ViewBindings.findChildViewById(rootView, id);
        if (forgottenPin == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new SecurPassValidationPinBinding((LinearLayout) rootView, toolbar, title, description, pinView, errorMessage, infoBoxCriteria, virtualPasswordKeyBoard, clearButton, biometry, fallback, forgottenPin, toaster);
    }

    private static SecurPassValidationPinBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassValidationPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassValidationPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.securpass_validation_pin, parent, false);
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
