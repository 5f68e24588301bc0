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
 * Binds notification_center_shimmer.xml.
 */
public final class NotificationCenterShimmerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmeringFrameLayout shimmer;

    private NotificationCenterShimmerBinding(@NonNull FrameLayout rootView, @NonNull ShimmeringFrameLayout shimmer) {
        this.rootView = rootView;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCenterShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationCenterShimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_center_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCenterShimmerBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.shimmer;
        ShimmeringFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer == null) {
            return missing(rootView, id);
        }
        return new NotificationCenterShimmerBinding((FrameLayout) rootView, shimmer);
    }

    private static NotificationCenterShimmerBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
