package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_blocking.xml; every public field is non-null once bind returns.
 */
public final class CardBlockingBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final android.widget.FrameLayout fragmentContainer;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar cardBlockingLoader;

    private CardBlockingBinding(android.widget.FrameLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, android.widget.FrameLayout fragmentContainer, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar cardBlockingLoader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.cardBlockingLoader = cardBlockingLoader;
    }

    public static CardBlockingBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.fragmentContainer;
        android.widget.FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardBlockingLoader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar cardBlockingLoader = ViewBindings.findChildViewById(rootView, id);
        if (cardBlockingLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardBlockingBinding((android.widget.FrameLayout) rootView, toolbar, fragmentContainer, cardBlockingLoader);
    }

    public static CardBlockingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBlockingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_blocking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
