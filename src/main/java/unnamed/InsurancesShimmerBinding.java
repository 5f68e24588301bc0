package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the shimmering placeholder shown while the insurances load.
 */
public final class InsurancesShimmerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmeringFrameLayout shimmeringLayout;

    private InsurancesShimmerBinding(@NonNull FrameLayout rootView, @NonNull ShimmeringFrameLayout shimmeringLayout) {
        this.rootView = rootView;
        this.shimmeringLayout = shimmeringLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsurancesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsurancesShimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.insurances_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsurancesShimmerBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.shimmeringLayout;
        ShimmeringFrameLayout shimmeringLayout = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringLayout == null) {
            return missing(rootView, id);
        }
        return new InsurancesShimmerBinding((FrameLayout) rootView, shimmeringLayout);
    }

    private static InsurancesShimmerBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
