package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the shimmering_list placeholder shown while a list loads.
 */
public final class ShimmeringListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmeringFrameLayout shimmeringLayout;

    private ShimmeringListBinding(@NonNull FrameLayout rootView, @NonNull ShimmeringFrameLayout shimmeringLayout) {
        this.rootView = rootView;
        this.shimmeringLayout = shimmeringLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmeringListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmeringListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmering_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmeringListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.shimmeringLayout;
        ShimmeringFrameLayout shimmeringLayout = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringLayout != null) {
            return new ShimmeringListBinding((FrameLayout) rootView, shimmeringLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
