package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/thresholds_modification.xml; every public field is non-null once bind returns.
 */
public final class ThresholdsModificationBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.FrameLayout activityHost;

    private ThresholdsModificationBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.FrameLayout activityHost) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.activityHost = activityHost;
    }

    public static ThresholdsModificationBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.activityHost;
        android.widget.FrameLayout activityHost = ViewBindings.findChildViewById(rootView, id);
        if (activityHost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ThresholdsModificationBinding((android.widget.LinearLayout) rootView, toolbar, activityHost);
    }

    public static ThresholdsModificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThresholdsModificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.thresholds_modification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
