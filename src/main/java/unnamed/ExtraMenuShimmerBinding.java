package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds extra_menu_shimmer.xml.
 */
public final class ExtraMenuShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmeringFrameLayout rootView;


    private ExtraMenuShimmerBinding(@NonNull ShimmeringFrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public ShimmeringFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtraMenuShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExtraMenuShimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extra_menu_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraMenuShimmerBinding bind(@NonNull View rootView) {
        return new ExtraMenuShimmerBinding((ShimmeringFrameLayout) rootView);
    }

    private static ExtraMenuShimmerBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
