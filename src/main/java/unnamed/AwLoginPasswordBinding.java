package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the aw_login_password layout; every public field is non-null once bind returns.
 */
public final class AwLoginPasswordBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout login_fragment_container;

    public final ToasterLoadingProgressBar toaster;

    private AwLoginPasswordBinding(FrameLayout rootView, FrameLayout login_fragment_container, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.login_fragment_container = login_fragment_container;
        this.toaster = toaster;
    }

    public static AwLoginPasswordBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.login_fragment_container;
        FrameLayout login_fragment_container = ViewBindings.findChildViewById(rootView, id);
        if (login_fragment_container == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new AwLoginPasswordBinding((FrameLayout) rootView, login_fragment_container, toaster);
    }

    private static AwLoginPasswordBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AwLoginPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AwLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.aw_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
