package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_blocking_reason_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardBlockingReasonFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.RadioGroup optionGroup;
    public final androidx.cardview.widget.CardView dock;
    public final com.google.android.material.button.MaterialButton actionButton;

    private CardBlockingReasonFragmentBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, android.widget.RadioGroup optionGroup, androidx.cardview.widget.CardView dock, com.google.android.material.button.MaterialButton actionButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.optionGroup = optionGroup;
        this.dock = dock;
        this.actionButton = actionButton;
    }

    public static CardBlockingReasonFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.optionGroup;
        android.widget.RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
        if (optionGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        androidx.cardview.widget.CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.actionButton;
        com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardBlockingReasonFragmentBinding((android.widget.FrameLayout) rootView, scrollView, optionGroup, dock, actionButton);
    }

    public static CardBlockingReasonFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBlockingReasonFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_blocking_reason_fragment, parent, false);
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
