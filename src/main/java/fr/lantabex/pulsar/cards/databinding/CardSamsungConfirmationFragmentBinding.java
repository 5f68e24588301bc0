package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_samsung_confirmation_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardSamsungConfirmationFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ContentLoadingProgressBar samsungLoader;
    public final MaterialButton confirmAction;

    private CardSamsungConfirmationFragmentBinding(FrameLayout rootView, ContentLoadingProgressBar samsungLoader, MaterialButton confirmAction) {
        this.rootView = rootView;
        this.samsungLoader = samsungLoader;
        this.confirmAction = confirmAction;
    }

    public static CardSamsungConfirmationFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.samsungLoader;
        ContentLoadingProgressBar samsungLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (samsungLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.confirmAction;
        MaterialButton confirmAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardSamsungConfirmationFragmentBinding((FrameLayout) rootView, samsungLoader, confirmAction);
    }

    public static CardSamsungConfirmationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardSamsungConfirmationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_samsung_confirmation_fragment, parent, false);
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
