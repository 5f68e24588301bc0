package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds layout/login_secondary_identifier_fragment.xml; every public field is non-null once bind returns.
 */
public final class LoginSecondaryIdentifierFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextInputLayout secondaryIdInputLayout;
    public final TextInputEditText inputValue;
    public final MaterialButton labelSubmit;

    private LoginSecondaryIdentifierFragmentBinding(LinearLayout rootView, TextInputLayout secondaryIdInputLayout, TextInputEditText inputValue, MaterialButton labelSubmit) {
        this.rootView = rootView;
        this.secondaryIdInputLayout = secondaryIdInputLayout;
        this.inputValue = inputValue;
        this.labelSubmit = labelSubmit;
    }

    public static LoginSecondaryIdentifierFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.secondaryIdInputLayout;
        TextInputLayout secondaryIdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondaryIdInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.inputValue;
        TextInputEditText inputValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (inputValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.labelSubmit;
        MaterialButton labelSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (labelSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LoginSecondaryIdentifierFragmentBinding((LinearLayout) rootView, secondaryIdInputLayout, inputValue, labelSubmit);
    }

    public static LoginSecondaryIdentifierFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginSecondaryIdentifierFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_secondary_identifier_fragment, parent, false);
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
