/*
 * Binds a layout whose ConstraintLayout root holds an app bar and a toolbar, found by IDs from
 * WebIds. inflate creates the layout from WebLayouts.appBarToolbar and passes the root to bind,
 * which throws a NullPointerException naming the first missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;

public final class AppBarToolbarBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout appBar;

    public final MaterialToolbar toolbar;

    private AppBarToolbarBinding(ConstraintLayout rootView, AppBarLayout appBar,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public static AppBarToolbarBinding bind(View rootView) {
        // appBar is looked up first; if it is missing, id still points at it when the error is
        // built, so the message names appBar and not toolbar.
        int id = WebIds.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if(appBar != null) {
            id = WebIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if(toolbar != null) {
                return new AppBarToolbarBinding((ConstraintLayout) rootView, appBar, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AppBarToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with false so the result is this layout's root, then added to parent only when
        // asked.
        View root = inflater.inflate(WebLayouts.appBarToolbar, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
