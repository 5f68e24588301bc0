package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/v_card_payment_method.xml; every public field is non-null once bind returns.
 */
public final class CardPaymentMethodBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView cardPaymentMethodList;

    private CardPaymentMethodBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.recyclerview.widget.RecyclerView cardPaymentMethodList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardPaymentMethodList = cardPaymentMethodList;
    }

    public static CardPaymentMethodBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardPaymentMethodList;
        androidx.recyclerview.widget.RecyclerView cardPaymentMethodList = ViewBindings.findChildViewById(rootView, id);
        if (cardPaymentMethodList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardPaymentMethodBinding((android.widget.LinearLayout) rootView, toolbar, cardPaymentMethodList);
    }

    public static CardPaymentMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.v_card_payment_method, parent, false);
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
