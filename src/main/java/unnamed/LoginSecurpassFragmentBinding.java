package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.NumberedTextView;

/**
 * Binds the login_securpass_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginSecurpassFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout transferGroup;

    public final NumberedTextView firstCount;

    public final NumberedTextView countText;

    public final MaterialButton primaryButton;

    public final LinearLayout fallbackGroup;

    public final MaterialButton secondaryButton;

    private LoginSecurpassFragmentBinding(LinearLayout rootView, LinearLayout transferGroup, NumberedTextView firstCount, NumberedTextView countText, MaterialButton primaryButton, LinearLayout fallbackGroup, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.transferGroup = transferGroup;
        this.firstCount = firstCount;
        this.countText = countText;
        this.primaryButton = primaryButton;
        this.fallbackGroup = fallbackGroup;
        this.secondaryButton = secondaryButton;
    }

    public static LoginSecurpassFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.transferGroup;
        LinearLayout transferGroup = ViewBindings.findChildViewById(rootView, id);
        if (transferGroup == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.firstCount;
        NumberedTextView firstCount = ViewBindings.findChildViewById(rootView, id);
        if (firstCount == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.countText;
        NumberedTextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.primaryButton;
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.fallbackGroup;
        LinearLayout fallbackGroup = ViewBindings.findChildViewById(rootView, id);
        if (fallbackGroup == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryButton;
        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            return missing(rootView, id);
        }
        return new LoginSecurpassFragmentBinding((LinearLayout) rootView, transferGroup, firstCount, countText, primaryButton, fallbackGroup, secondaryButton);
    }

    private static LoginSecurpassFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginSecurpassFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginSecurpassFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_securpass_fragment, parent, false);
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
