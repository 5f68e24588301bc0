package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/lib_cartes_menu_item_action_remote_payment.xml; every public field is non-null once bind returns.
 */
public final class ActionRemotePaymentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout cardRemotePaymentContainer;
    public final TextView cardRemotePaymentText;
    public final TextView cardRemotePaymentSubtitle;
    public final ProgressBar loader;

    private ActionRemotePaymentBinding(LinearLayout rootView, LinearLayout cardRemotePaymentContainer, TextView cardRemotePaymentText, TextView cardRemotePaymentSubtitle, ProgressBar loader) {
        this.rootView = rootView;
        this.cardRemotePaymentContainer = cardRemotePaymentContainer;
        this.cardRemotePaymentText = cardRemotePaymentText;
        this.cardRemotePaymentSubtitle = cardRemotePaymentSubtitle;
        this.loader = loader;
    }

    public static ActionRemotePaymentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.cardRemotePaymentContainer;
        LinearLayout cardRemotePaymentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardRemotePaymentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardRemotePaymentText;
        TextView cardRemotePaymentText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardRemotePaymentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardRemotePaymentSubtitle;
        TextView cardRemotePaymentSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardRemotePaymentSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActionRemotePaymentBinding((LinearLayout) rootView, cardRemotePaymentContainer, cardRemotePaymentText, cardRemotePaymentSubtitle, loader);
    }

    public static ActionRemotePaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionRemotePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.lib_cartes_menu_item_action_remote_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
