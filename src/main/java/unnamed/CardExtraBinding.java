package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_extra.xml; every public field is non-null once bind returns.
 */
public final class CardExtraBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView cardExtraList;
    public final android.widget.FrameLayout cardExtraContainer;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar cardExtraLoader;

    private CardExtraBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.recyclerview.widget.RecyclerView cardExtraList, android.widget.FrameLayout cardExtraContainer, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar cardExtraLoader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardExtraList = cardExtraList;
        this.cardExtraContainer = cardExtraContainer;
        this.cardExtraLoader = cardExtraLoader;
    }

    public static CardExtraBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardExtraList;
        androidx.recyclerview.widget.RecyclerView cardExtraList = ViewBindings.findChildViewById(rootView, id);
        if (cardExtraList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardExtraContainer;
        android.widget.FrameLayout cardExtraContainer = ViewBindings.findChildViewById(rootView, id);
        if (cardExtraContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardExtraLoader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar cardExtraLoader = ViewBindings.findChildViewById(rootView, id);
        if (cardExtraLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardExtraBinding((android.widget.LinearLayout) rootView, toolbar, cardExtraList, cardExtraContainer, cardExtraLoader);
    }

    public static CardExtraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardExtraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_extra, parent, false);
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
