package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the unavailable_message_layout layout; every public field is non-null once bind returns.
 */
public final class UnavailableMessageLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView illustrationView;

    public final TextView primaryTextView;

    public final TextView secondaryTextView;

    private UnavailableMessageLayoutBinding(LinearLayout rootView, ImageView illustrationView, TextView primaryTextView, TextView secondaryTextView) {
        this.rootView = rootView;
        this.illustrationView = illustrationView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    public static UnavailableMessageLayoutBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.illustrationView;
        ImageView illustrationView = ViewBindings.findChildViewById(rootView, id);
        if (illustrationView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.primaryTextView;
        TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (primaryTextView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryTextView;
        TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
        if (secondaryTextView == null) {
            return missing(rootView, id);
        }
        return new UnavailableMessageLayoutBinding((LinearLayout) rootView, illustrationView, primaryTextView, secondaryTextView);
    }

    private static UnavailableMessageLayoutBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static UnavailableMessageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnavailableMessageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.unavailable_message_layout, parent, false);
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
