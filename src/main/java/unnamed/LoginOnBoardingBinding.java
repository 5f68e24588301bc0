package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds layout/login_on_boarding.xml; every public field is non-null once bind returns.
 */
public final class LoginOnBoardingBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout onBoardingContainer;
    public final ContentLoadingProgressBar loader;

    private LoginOnBoardingBinding(FrameLayout rootView, FrameLayout onBoardingContainer, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.onBoardingContainer = onBoardingContainer;
        this.loader = loader;
    }

    public static LoginOnBoardingBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.onBoardingContainer;
        FrameLayout onBoardingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (onBoardingContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LoginOnBoardingBinding((FrameLayout) rootView, onBoardingContainer, loader);
    }

    public static LoginOnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_on_boarding, parent, false);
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
