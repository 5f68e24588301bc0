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

/**
 * Binds the coach notifications main screen: the notification list and the service-unavailable
 * state shown instead of it.
 */
public final class CoachNotificationsMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView notificationsRecyclerView;

    @NonNull
    public final ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout;

    private CoachNotificationsMainBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView notificationsRecyclerView,
            @NonNull ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout) {
        this.rootView = rootView;
        this.notificationsRecyclerView = notificationsRecyclerView;
        this.errorGenericServiceUnavailableLayout = errorGenericServiceUnavailableLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoachNotificationsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoachNotificationsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coach_notifications_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoachNotificationsMainBinding bind(@NonNull View rootView) {
        int id = R.id.notificationsRecyclerView;
        RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (notificationsRecyclerView != null) {
            id = R.id.errorGenericServiceUnavailableLayout;
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout != null) {
                return new CoachNotificationsMainBinding((FrameLayout) rootView, notificationsRecyclerView,
                        ErrorGenericServiceUnavailableBinding.bind(errorLayout));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
