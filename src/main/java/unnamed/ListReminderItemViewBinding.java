package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the list_reminder_item_view row: a card of the coach notification card choice, with its checkbox.
 */
public final class ListReminderItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView disabledMessage;

    @NonNull
    public final TextView cardDeferred;

    @NonNull
    public final CheckBox checkbox;

    private ListReminderItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView message, @NonNull TextView disabledMessage, @NonNull TextView cardDeferred, @NonNull CheckBox checkbox) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.disabledMessage = disabledMessage;
        this.cardDeferred = cardDeferred;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListReminderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListReminderItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_reminder_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListReminderItemViewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.message;
                    TextView message = ViewBindings.findChildViewById(rootView, id);
                    if (message != null) {
                        id = R.id.disabledMessage;
                        TextView disabledMessage = ViewBindings.findChildViewById(rootView, id);
                        if (disabledMessage != null) {
                            id = R.id.cardDeferred;
                            TextView cardDeferred = ViewBindings.findChildViewById(rootView, id);
                            if (cardDeferred != null) {
                                id = R.id.checkbox;
                                CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
                                if (checkbox != null) {
                                    return new ListReminderItemViewBinding((LinearLayout) rootView, avatar, title, subtitle, message, disabledMessage, cardDeferred, checkbox);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
