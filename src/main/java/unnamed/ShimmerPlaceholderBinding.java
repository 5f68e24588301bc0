package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds shimmer_placeholder.xml.
 */
public final class ShimmerPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ShimmeringFrameLayout rootView;


    private ShimmerPlaceholderBinding(@NonNull ShimmeringFrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public ShimmeringFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
        return new ShimmerPlaceholderBinding((ShimmeringFrameLayout) rootView);
    }

    private static ShimmerPlaceholderBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
