package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the activation_card layout; every public field is non-null once bind returns.
 */
public final class ActivationCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialCardView card;

    public final TextView activation;

    private ActivationCardBinding(LinearLayout rootView, MaterialCardView card, TextView activation) {
        this.rootView = rootView;
        this.card = card;
        this.activation = activation;
    }

    public static ActivationCardBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.card;
        MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.activation;
        TextView activation = ViewBindings.findChildViewById(rootView, id);
        if (activation == null) {
            return missing(rootView, id);
        }
        return new ActivationCardBinding((LinearLayout) rootView, card, activation);
    }

    private static ActivationCardBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivationCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivationCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activation_card, parent, false);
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
