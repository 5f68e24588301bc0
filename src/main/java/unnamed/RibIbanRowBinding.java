package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the rib_iban_row layout; every public field is non-null once bind returns.
 */
public final class RibIbanRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public final TextView value;

    private RibIbanRowBinding(LinearLayout rootView, TextView title, TextView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    public static RibIbanRowBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.value;
        TextView value = ViewBindings.findChildViewById(rootView, id);
        if (value == null) {
            return missing(rootView, id);
        }
        return new RibIbanRowBinding((LinearLayout) rootView, title, value);
    }

    private static RibIbanRowBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibIbanRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibIbanRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.rib_iban_row, parent, false);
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
