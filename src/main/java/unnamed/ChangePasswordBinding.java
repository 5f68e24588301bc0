package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the change_password layout; every public field is non-null once bind returns.
 */
public final class ChangePasswordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout loginFragmentContainer;

    public final MaterialButton continueAction;

    public final ContentLoadingProgressBar loader;

    private ChangePasswordBinding(LinearLayout rootView, FrameLayout loginFragmentContainer, MaterialButton continueAction, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.loginFragmentContainer = loginFragmentContainer;
        this.continueAction = continueAction;
        this.loader = loader;
    }

    public static ChangePasswordBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.loginFragmentContainer;
        FrameLayout loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (loginFragmentContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.continueAction;
        MaterialButton continueAction = ViewBindings.findChildViewById(rootView, id);
        if (continueAction == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new ChangePasswordBinding((LinearLayout) rootView, loginFragmentContainer, continueAction, loader);
    }

    private static ChangePasswordBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.change_password, parent, false);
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
