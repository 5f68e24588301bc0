package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import fr.lantabex.pulsar.ui.widget.SafeSwitch;

/**
 * Binds the item_checkable layout; every public field is non-null once bind returns.
 */
public final class ItemCheckableBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SafeSwitch itemSwitch;

    private ItemCheckableBinding(LinearLayout rootView, SafeSwitch itemSwitch) {
        this.rootView = rootView;
        this.itemSwitch = itemSwitch;
    }

    public static ItemCheckableBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.itemSwitch;
        SafeSwitch itemSwitch = ViewBindings.findChildViewById(rootView, id);
        if (itemSwitch == null) {
            return missing(rootView, id);
        }
        return new ItemCheckableBinding((LinearLayout) rootView, itemSwitch);
    }

    private static ItemCheckableBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemCheckableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCheckableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.item_checkable, parent, false);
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
