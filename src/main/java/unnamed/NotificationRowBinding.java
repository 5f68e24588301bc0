package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds notification_row.xml.
 */
public final class NotificationRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView dateInformation;

    @NonNull
    public final View newNotification;

    private NotificationRowBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView message, @NonNull TextView dateInformation, @NonNull View newNotification) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.dateInformation = dateInformation;
        this.newNotification = newNotification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationRowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            return missing(rootView, id);
        }
        id = R.id.dateInformation;
        TextView dateInformation = ViewBindings.findChildViewById(rootView, id);
        if (dateInformation == null) {
            return missing(rootView, id);
        }
        id = R.id.newNotification;
        View newNotification = ViewBindings.findChildViewById(rootView, id);
        if (newNotification == null) {
            return missing(rootView, id);
        }
        return new NotificationRowBinding((LinearLayout) rootView, title, message, dateInformation, newNotification);
    }

    private static NotificationRowBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
