package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds layout/biometry_reset.xml; every public field is non-null once bind returns.
 */
public final class LoginBiometryResetFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton continueAction;

    private LoginBiometryResetFragmentBinding(LinearLayout rootView, MaterialButton continueAction) {
        this.rootView = rootView;
        this.continueAction = continueAction;
    }

    public static LoginBiometryResetFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.continueAction;
        MaterialButton continueAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (continueAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LoginBiometryResetFragmentBinding((LinearLayout) rootView, continueAction);
    }

    public static LoginBiometryResetFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBiometryResetFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.biometry_reset, parent, false);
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
