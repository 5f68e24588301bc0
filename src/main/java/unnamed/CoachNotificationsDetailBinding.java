package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the coach notification detail screen: its settings list, the loader shown while it loads and the toaster that reports a channel update.
 */
public final class CoachNotificationsDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView notificationsRecyclerView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final ToasterLoadingProgressBar loaderChannelUpdate;

    private CoachNotificationsDetailBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView notificationsRecyclerView, @NonNull ContentLoadingProgressBar loader, @NonNull ToasterLoadingProgressBar loaderChannelUpdate) {
        this.rootView = rootView;
        this.notificationsRecyclerView = notificationsRecyclerView;
        this.loader = loader;
        this.loaderChannelUpdate = loaderChannelUpdate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoachNotificationsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoachNotificationsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coach_notifications_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoachNotificationsDetailBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.notificationsRecyclerView;
        RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (notificationsRecyclerView != null) {
            id = R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                id = R.id.loaderChannelUpdate;
                ToasterLoadingProgressBar loaderChannelUpdate = ViewBindings.findChildViewById(rootView, id);
                if (loaderChannelUpdate != null) {
                    return new CoachNotificationsDetailBinding((FrameLayout) rootView, notificationsRecyclerView, loader, loaderChannelUpdate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
