package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds check_legal_capacity.xml: the legal capacity check: the toolbar and the loader shown while the check runs.
 */
public final class CheckLegalCapacityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private CheckLegalCapacityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loader = loader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckLegalCapacityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckLegalCapacityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.check_legal_capacity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckLegalCapacityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = unnamed.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = unnamed.R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            return new CheckLegalCapacityBinding((LinearLayout) rootView, toolbar, loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
