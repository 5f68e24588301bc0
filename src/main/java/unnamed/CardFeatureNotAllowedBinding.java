package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_feature_not_allowed.xml; every public field is non-null once bind returns.
 */
public final class CardFeatureNotAllowedBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialToolbar toolbar;
    public final ContentLoadingProgressBar featureLoader;
    public final MaterialButton primaryAction;

    private CardFeatureNotAllowedBinding(FrameLayout rootView, MaterialToolbar toolbar, ContentLoadingProgressBar featureLoader, MaterialButton primaryAction) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.featureLoader = featureLoader;
        this.primaryAction = primaryAction;
    }

    public static CardFeatureNotAllowedBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.featureLoader;
        ContentLoadingProgressBar featureLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (featureLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.primaryAction;
        MaterialButton primaryAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardFeatureNotAllowedBinding((FrameLayout) rootView, toolbar, featureLoader, primaryAction);
    }

    public static CardFeatureNotAllowedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFeatureNotAllowedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_feature_not_allowed, parent, false);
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
