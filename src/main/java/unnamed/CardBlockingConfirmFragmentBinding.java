package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_blocking_confirm_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardBlockingConfirmFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView titleText;
    public final androidx.cardview.widget.CardView dock;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final com.google.android.material.button.MaterialButton cancelButton;

    private CardBlockingConfirmFragmentBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView titleText, androidx.cardview.widget.CardView dock, com.google.android.material.button.MaterialButton confirmButton, com.google.android.material.button.MaterialButton cancelButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.dock = dock;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static CardBlockingConfirmFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.titleText;
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        androidx.cardview.widget.CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.confirmButton;
        com.google.android.material.button.MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cancelButton;
        com.google.android.material.button.MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardBlockingConfirmFragmentBinding((android.widget.FrameLayout) rootView, scrollView, titleText, dock, confirmButton, cancelButton);
    }

    public static CardBlockingConfirmFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBlockingConfirmFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_blocking_confirm_fragment, parent, false);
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
