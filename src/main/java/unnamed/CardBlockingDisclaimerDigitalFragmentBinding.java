package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_blocking_disclaimer_digital_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardBlockingDisclaimerDigitalFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView blockingDisclaimerDigitalScrollView;
    public final androidx.cardview.widget.CardView blockingDisclaimerDigitalContainer;
    public final com.google.android.material.button.MaterialButton disclaimerDigitalValidateButton;

    private CardBlockingDisclaimerDigitalFragmentBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView blockingDisclaimerDigitalScrollView, androidx.cardview.widget.CardView blockingDisclaimerDigitalContainer, com.google.android.material.button.MaterialButton disclaimerDigitalValidateButton) {
        this.rootView = rootView;
        this.blockingDisclaimerDigitalScrollView = blockingDisclaimerDigitalScrollView;
        this.blockingDisclaimerDigitalContainer = blockingDisclaimerDigitalContainer;
        this.disclaimerDigitalValidateButton = disclaimerDigitalValidateButton;
    }

    public static CardBlockingDisclaimerDigitalFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.blockingDisclaimerDigitalScrollView;
        androidx.core.widget.NestedScrollView blockingDisclaimerDigitalScrollView = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerDigitalScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.blockingDisclaimerDigitalContainer;
        androidx.cardview.widget.CardView blockingDisclaimerDigitalContainer = ViewBindings.findChildViewById(rootView, id);
        if (blockingDisclaimerDigitalContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.disclaimerDigitalValidateButton;
        com.google.android.material.button.MaterialButton disclaimerDigitalValidateButton = ViewBindings.findChildViewById(rootView, id);
        if (disclaimerDigitalValidateButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardBlockingDisclaimerDigitalFragmentBinding((android.widget.FrameLayout) rootView, blockingDisclaimerDigitalScrollView, blockingDisclaimerDigitalContainer, disclaimerDigitalValidateButton);
    }

    public static CardBlockingDisclaimerDigitalFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBlockingDisclaimerDigitalFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_blocking_disclaimer_digital_fragment, parent, false);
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
