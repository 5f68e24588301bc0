package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.recyclerview.pagination.PaginatedRecyclerView;

/**
 * Binds notification_center.xml.
 */
public final class NotificationCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NotificationCenterShimmerBinding shimmering;

    @NonNull
    public final PaginatedRecyclerView recyclerView;

    @NonNull
    public final LinearLayout noNotification;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final FrameLayout dock;

    @NonNull
    public final MaterialButton readButton;

    private NotificationCenterBinding(@NonNull LinearLayout rootView, @NonNull NotificationCenterShimmerBinding shimmering, @NonNull PaginatedRecyclerView recyclerView, @NonNull LinearLayout noNotification, @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle, @NonNull TextView emptyMessage, @NonNull FrameLayout dock, @NonNull MaterialButton readButton) {
        this.rootView = rootView;
        this.shimmering = shimmering;
        this.recyclerView = recyclerView;
        this.noNotification = noNotification;
        this.emptyIcon = emptyIcon;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.dock = dock;
        this.readButton = readButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationCenterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCenterBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.shimmering;
        View shimmeringView = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringView == null) {
            return missing(rootView, id);
        }
        NotificationCenterShimmerBinding shimmering = NotificationCenterShimmerBinding.bind(shimmeringView);
        id = R.id.recyclerView;
        PaginatedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        id = R.id.noNotification;
        LinearLayout noNotification = ViewBindings.findChildViewById(rootView, id);
        if (noNotification == null) {
            return missing(rootView, id);
        }
        id = R.id.emptyIcon;
        ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
        if (emptyIcon == null) {
            return missing(rootView, id);
        }
        id = R.id.emptyTitle;
        TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
        if (emptyTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.emptyMessage;
        TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
        if (emptyMessage == null) {
            return missing(rootView, id);
        }
        id = R.id.dock;
        FrameLayout dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = R.id.readButton;
        MaterialButton readButton = ViewBindings.findChildViewById(rootView, id);
        if (readButton == null) {
            return missing(rootView, id);
        }
        return new NotificationCenterBinding((LinearLayout) rootView, shimmering, recyclerView, noNotification, emptyIcon, emptyTitle, emptyMessage, dock, readButton);
    }

    private static NotificationCenterBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
