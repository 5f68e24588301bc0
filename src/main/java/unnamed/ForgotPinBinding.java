package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the forgot_pin layout; every public field is non-null once bind returns.
 */
public final class ForgotPinBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView description;
    public final MaterialButton forgotButton;
    public final MaterialButton cancelButton;
    public final ToasterLoadingProgressBar toaster;

    private ForgotPinBinding(LinearLayout rootView, TextView description, MaterialButton forgotButton, MaterialButton cancelButton, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.description = description;
        this.forgotButton = forgotButton;
        this.cancelButton = cancelButton;
        this.toaster = toaster;
    }

    public static ForgotPinBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.forgotButton;
        MaterialButton forgotButton = ViewBindings.findChildViewById(rootView, id);
        if (forgotButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cancelButton;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new ForgotPinBinding((LinearLayout) rootView, description, forgotButton, cancelButton, toaster);
    }

    private static ForgotPinBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ForgotPinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgotPinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.forgot_pin, parent, false);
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
