package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the two_line_text_layout layout; every public field is non-null once bind returns.
 */
public final class TwoLineTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView primaryText;

    public final TextView secondaryText;

    private TwoLineTextBinding(LinearLayout rootView, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static TwoLineTextBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.primaryText;
        TextView primaryText = ViewBindings.findChildViewById(rootView, id);
        if (primaryText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryText;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) {
            return missing(rootView, id);
        }
        return new TwoLineTextBinding((LinearLayout) rootView, primaryText, secondaryText);
    }

    private static TwoLineTextBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TwoLineTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoLineTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.two_line_text_layout, parent, false);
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
