package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_fraud_declaration_fragment.xml; every public field is non-null once bind returns.
 */
public final class CardFraudDeclarationFragmentBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView fraudDeclarationAmount;
    public final androidx.cardview.widget.CardView dock;
    public final com.google.android.material.button.MaterialButton fraudDeclarationConfirm;
    public final com.google.android.material.button.MaterialButton fraudDeclarationDeny;

    private CardFraudDeclarationFragmentBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView fraudDeclarationAmount, androidx.cardview.widget.CardView dock, com.google.android.material.button.MaterialButton fraudDeclarationConfirm, com.google.android.material.button.MaterialButton fraudDeclarationDeny) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.fraudDeclarationAmount = fraudDeclarationAmount;
        this.dock = dock;
        this.fraudDeclarationConfirm = fraudDeclarationConfirm;
        this.fraudDeclarationDeny = fraudDeclarationDeny;
    }

    public static CardFraudDeclarationFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.fraudDeclarationAmount;
        android.widget.TextView fraudDeclarationAmount = ViewBindings.findChildViewById(rootView, id);
        if (fraudDeclarationAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.dock;
        androidx.cardview.widget.CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.fraudDeclarationConfirm;
        com.google.android.material.button.MaterialButton fraudDeclarationConfirm = ViewBindings.findChildViewById(rootView, id);
        if (fraudDeclarationConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.fraudDeclarationDeny;
        com.google.android.material.button.MaterialButton fraudDeclarationDeny = ViewBindings.findChildViewById(rootView, id);
        if (fraudDeclarationDeny == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardFraudDeclarationFragmentBinding((android.widget.FrameLayout) rootView, scrollView, fraudDeclarationAmount, dock, fraudDeclarationConfirm, fraudDeclarationDeny);
    }

    public static CardFraudDeclarationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFraudDeclarationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_fraud_declaration_fragment, parent, false);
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
