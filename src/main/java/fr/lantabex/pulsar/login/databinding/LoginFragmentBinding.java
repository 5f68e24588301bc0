package fr.lantabex.pulsar.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds layout/login_fragment.xml: the loading screen of the login, whose loading bar the fragment
 * looks up by its id.
 */
public final class LoginFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    private LoginFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static LoginFragmentBinding bind(View rootView) {
        return new LoginFragmentBinding((FrameLayout) rootView);
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_fragment, parent, false);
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
