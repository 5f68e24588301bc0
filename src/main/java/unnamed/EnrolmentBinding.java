package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the enrolment layout; every public field is non-null once bind returns.
 */
public final class EnrolmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;

    private EnrolmentBinding(LinearLayout rootView, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.loader = loader;
    }

    public static EnrolmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new EnrolmentBinding((LinearLayout) rootView, loader);
    }

    private static EnrolmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EnrolmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnrolmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.enrolment, parent, false);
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
