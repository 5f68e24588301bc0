package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the login_user_selection_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginUserSelectionFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView list;

    public final ContentLoadingProgressBar loader;

    private LoginUserSelectionFragmentBinding(FrameLayout rootView, RecyclerView list, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.list = list;
        this.loader = loader;
    }

    public static LoginUserSelectionFragmentBinding bind(View rootView) {
        int id;
        id = fr.lantabex.pulsar.login.R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            return missing(rootView, id);
        }
        id = fr.lantabex.pulsar.login.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new LoginUserSelectionFragmentBinding((FrameLayout) rootView, list, loader);
    }

    private static LoginUserSelectionFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginUserSelectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginUserSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(fr.lantabex.pulsar.login.R.layout.login_user_selection_fragment, parent, false);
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
