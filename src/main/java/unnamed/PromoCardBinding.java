package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a promotional card: its title, message, legal line and action button.
 */
public final class PromoCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public final TextView message;

    public final TextView legal;

    public final Button action;

    private PromoCardBinding(LinearLayout rootView, TextView title, TextView message, TextView legal,
            Button action) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.legal = legal;
        this.action = action;
    }

    public static PromoCardBinding bind(View rootView) {
        int id = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if(title != null) {
            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(message != null) {
                id = R.id.legal;
                TextView legal = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(legal != null) {
                    id = R.id.action;
                    Button action = (Button) ViewBindings.findChildViewById(rootView, id);
                    if(action != null) {
                        return new PromoCardBinding((LinearLayout) rootView, title, message, legal, action);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PromoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromoCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pulsar_promo_card, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
