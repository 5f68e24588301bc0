package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the item_action layout; every public field is non-null once bind returns.
 */
public final class ItemActionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleView;

    public final TextView messageView;

    public final MaterialButton actionView;

    public final ImageView closeView;

    private ItemActionBinding(LinearLayout rootView, TextView titleView, TextView messageView, MaterialButton actionView, ImageView closeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
        this.closeView = closeView;
    }

    public static ItemActionBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.messageView;
        TextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.actionView;
        MaterialButton actionView = ViewBindings.findChildViewById(rootView, id);
        if (actionView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.closeView;
        ImageView closeView = ViewBindings.findChildViewById(rootView, id);
        if (closeView == null) {
            return missing(rootView, id);
        }
        return new ItemActionBinding((LinearLayout) rootView, titleView, messageView, actionView, closeView);
    }

    private static ItemActionBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.item_action, parent, false);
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
