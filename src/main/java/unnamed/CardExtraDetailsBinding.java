package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_extra_details.xml; every public field is non-null once bind returns.
 */
public final class CardExtraDetailsBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.TextView description;

    private CardExtraDetailsBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.TextView description) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.description = description;
    }

    public static CardExtraDetailsBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.description;
        android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardExtraDetailsBinding((android.widget.LinearLayout) rootView, toolbar, description);
    }

    public static CardExtraDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardExtraDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_extra_details, parent, false);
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
